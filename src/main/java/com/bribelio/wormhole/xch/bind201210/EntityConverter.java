/*
 * Static helpers that turn a name string into a typed entity reference for Content, Session or
 * Store, through TX.uri, and turn any reference back into a string through its name.
 */
package com.bribelio.wormhole.xch.bind201210;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.Entities;
import com.bribelio.foundation.values.TX;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.entity.Session;
import com.bribelio.wormhole.entity.Store;

@SuppressWarnings("WeakerAccess")
public class EntityConverter {

    public static EntityReference<Content> parseContent(final String name) {
        return Entities.reference(Content.class,
                                  TX.uri(name));
    }

    public static EntityReference<Session> parseSession(final String name) {
        return Entities.reference(Session.class,
                                  TX.uri(name));
    }

    public static EntityReference<Store> parseStore(final String name) {
        return Entities.reference(Store.class,
                                  TX.uri(name));
    }


    /**
     * Takes a reference of any entity type, so one printer serves the results of all three parse
     * methods.
     */
    public static String printRef(final EntityReference<?> ref) {
        return TX.string(TX.name(ref));
    }

}

/*
 * Converts the entity attribute of a Session_201210 between its XML string form and an
 * EntityReference to a Session. JAXB calls unmarshal when reading a document and marshal when
 * writing one. Both directions hand the work to EntityConverter.
 */
package com.bribelio.wormhole.xch._201210;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.wormhole.entity.Session;
import com.bribelio.wormhole.xch.bind201210.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Entity reference adapter for session type references.
 */
public class Adapter1 extends XmlAdapter<String, EntityReference<Session>> {

    /*
     * (non-javadoc)
     * 
     * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
     */
    @Override
    public EntityReference<Session> unmarshal(final String value) {
        // Parsing is specific to sessions, so the reference comes back typed to Session.
        return EntityConverter.parseSession(value);
    }

    /*
     * (non-javadoc)
     * 
     * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
     */
    @Override
    public String marshal(final EntityReference<Session> value) {
        // Printing shares printRef with the store and content adapters; only parsing differs per
        // entity type.
        return EntityConverter.printRef(value);
    }
}

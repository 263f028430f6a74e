/*
 * Fluent editor contract for a session. It binds the session entity, opens content and store
 * editors chosen by content key, content reference or context, and links correlation ids to
 * contents.
 */
package com.bribelio.wormhole.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.entity.Session;
import com.bribelio.wormhole.model.ContentKey;
import com.bribelio.xch.platform.type.Context_201210;

public interface SessionEditor<E>
        extends Editor<E> {

    SessionEditor<E> bind(EntityReference<Session> entity);

    /**
     * Nested editors returned by content and store take this editor as their host.
     */
    ContentEditor<SessionEditor<E>> content(ContentKey key);

    ContentEditor<SessionEditor<E>> content(EntityReference<Content> content);

    SessionEditor<E> correlate(String corid,
                               ContentKey key);

    SessionEditor<E> correlate(String corid,
                               EntityReference<Content> content);


    StoreEditor<SessionEditor<E>> store(Context_201210 context);

}

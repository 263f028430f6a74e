/*
 * Fluent editor contract for one store entry: it binds the store's entity reference and opens
 * nested editors for its platform context, coordinates and credentials, each hosted by this
 * editor.
 */
package com.bribelio.wormhole.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.binding.PropertiesEditor;
import com.bribelio.platform.xch.bind201210.ContextEditor;
import com.bribelio.wormhole.entity.Store;

public interface StoreEditor<E>
        extends Editor<E> {

    StoreEditor<E> bind(EntityReference<Store> storeRef);

    ContextEditor<StoreEditor<E>> context();

    PropertiesEditor<StoreEditor<E>> coordinates();

    PropertiesEditor<StoreEditor<E>> credentials();
}

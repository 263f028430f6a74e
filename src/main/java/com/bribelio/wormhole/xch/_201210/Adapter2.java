/*
 * Converts the entity attribute of a Store_201210 between its XML string form and an
 * EntityReference to a Store. JAXB calls unmarshal on read and marshal on write, and both delegate
 * to EntityConverter.
 */
package com.bribelio.wormhole.xch._201210;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.wormhole.entity.Store;
import com.bribelio.wormhole.xch.bind201210.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Entity reference adapter for store type references.
 */
public class Adapter2 extends XmlAdapter<String, EntityReference<Store>> {

    /*
     * (non-javadoc)
     * 
     * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
     */
    @Override
    public EntityReference<Store> unmarshal(final String value) {
        // Uses the store-specific parser so the result is typed to Store.
        return EntityConverter.parseStore(value);
    }

    /*
     * (non-javadoc)
     * 
     * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
     */
    @Override
    public String marshal(final EntityReference<Store> value) {
        // Uses the same printRef as the session and content adapters.
        return EntityConverter.printRef(value);
    }
}

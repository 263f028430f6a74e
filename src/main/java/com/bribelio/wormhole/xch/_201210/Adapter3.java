/*
 * Converts the entity attribute of a Content_201210 between its XML string form and an
 * EntityReference to a Content. JAXB calls unmarshal on read and marshal on write, and both
 * delegate to EntityConverter.
 */
package com.bribelio.wormhole.xch._201210;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.xch.bind201210.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Entity reference adapter for content type references.
 */
public class Adapter3 extends XmlAdapter<String, EntityReference<Content>> {

    /*
     * (non-javadoc)
     * 
     * @see javax.xml.bind.annotation.adapters.XmlAdapter#unmarshal(java.lang.Object)
     */
    @Override
    public EntityReference<Content> unmarshal(final String value) {
        // Uses the content-specific parser so the result is typed to Content.
        return EntityConverter.parseContent(value);
    }

    /*
     * (non-javadoc)
     * 
     * @see javax.xml.bind.annotation.adapters.XmlAdapter#marshal(java.lang.Object)
     */
    @Override
    public String marshal(final EntityReference<Content> value) {
        // Uses the same printRef as the session and store adapters.
        return EntityConverter.printRef(value);
    }
}

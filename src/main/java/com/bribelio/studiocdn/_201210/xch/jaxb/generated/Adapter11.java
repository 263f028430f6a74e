/*
 * JAXB adapter between an XML string and an EntityReference to an Item, passing reading to the
 * studiocdn EntityConverter's parseItem and writing to its printRef.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.studiocdn.entity.Item;
import com.bribelio.studiocdn.xch.bind201210.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter11
        extends XmlAdapter<String, EntityReference<Item>> {

    @Override
    public EntityReference<Item> unmarshal(
            final String value) {
        return EntityConverter.parseItem(value);
    }

    @Override
    public String marshal(
            final EntityReference<Item> value) {
        return EntityConverter.printRef(value);
    }
}

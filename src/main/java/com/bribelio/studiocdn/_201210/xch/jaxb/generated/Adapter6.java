/*
 * JAXB adapter between an XML string and an EntityReference to a Center, passing reading to the
 * platform EntityConverter's parseCenter and writing to its printRef.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.binding.jaxb.EntityConverter;
import com.bribelio.platform.entity.Center;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter6
        extends XmlAdapter<String, EntityReference<Center>> {

    @Override
    public EntityReference<Center> unmarshal(
            final String value) {
        return EntityConverter.parseCenter(value);
    }

    @Override
    public String marshal(
            final EntityReference<Center> value) {
        return EntityConverter.printRef(value);
    }
}

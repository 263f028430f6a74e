/*
 * JAXB adapter between an XML string and an EntityReference to a Domain, using the platform
 * EntityConverter; Distribution_201210 applies it to its domain attribute.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.binding.jaxb.EntityConverter;
import com.bribelio.platform.entity.Domain;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter3
        extends XmlAdapter<String, EntityReference<Domain>> {

    @Override
    public EntityReference<Domain> unmarshal(
            final String value) {
        return EntityConverter.parseDomain(value);
    }

    @Override
    public String marshal(
            final EntityReference<Domain> value) {
        return EntityConverter.printRef(value);
    }
}

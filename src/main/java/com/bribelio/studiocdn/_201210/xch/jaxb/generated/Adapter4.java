/*
 * JAXB adapter between an XML string and an EntityReference to a Distribution, via the studiocdn
 * EntityConverter; Distribution_201210 applies it to both its entity and forwarded-from
 * attributes.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.studiocdn.entity.Distribution;
import com.bribelio.studiocdn.xch.bind201210.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter4
        extends XmlAdapter<String, EntityReference<Distribution>> {

    @Override
    public EntityReference<Distribution> unmarshal(
            final String value) {
        return EntityConverter.parseDistribution(value);
    }

    @Override
    public String marshal(
            final EntityReference<Distribution> value) {
        return EntityConverter.printRef(value);
    }
}

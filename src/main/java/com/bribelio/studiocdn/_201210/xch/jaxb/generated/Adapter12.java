/*
 * JAXB adapter between an XML string and an EntityReference to a ProxySender; both directions go
 * straight to the studiocdn EntityConverter, parseProxySender on reading and printRef on writing.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.studiocdn.entity.ProxySender;
import com.bribelio.studiocdn.xch.bind201210.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter12
        extends XmlAdapter<String, EntityReference<ProxySender>> {

    @Override
    public EntityReference<ProxySender> unmarshal(
            final String value) {
        return EntityConverter.parseProxySender(value);
    }

    @Override
    public String marshal(
            final EntityReference<ProxySender> value) {
        return EntityConverter.printRef(value);
    }
}

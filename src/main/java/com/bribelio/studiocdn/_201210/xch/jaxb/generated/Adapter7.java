/*
 * JAXB adapter between an XML string and an EntityReference to an ExternalSender; reading goes to
 * parseExternalSender and writing to printRef, both on the studiocdn EntityConverter.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.studiocdn.entity.ExternalSender;
import com.bribelio.studiocdn.xch.bind201210.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter7
        extends XmlAdapter<String, EntityReference<ExternalSender>> {

    @Override
    public EntityReference<ExternalSender> unmarshal(
            final String value) {
        return EntityConverter.parseExternalSender(value);
    }

    @Override
    public String marshal(
            final EntityReference<ExternalSender> value) {
        return EntityConverter.printRef(value);
    }
}

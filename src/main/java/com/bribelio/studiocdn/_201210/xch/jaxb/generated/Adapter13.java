/*
 * JAXB adapter between an XML string and an EntityReference to a NonAuthenticatedSender; JAXB
 * calls unmarshal while reading and marshal while writing, and each passes the value unchanged to
 * the studiocdn EntityConverter.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.studiocdn.entity.NonAuthenticatedSender;
import com.bribelio.studiocdn.xch.bind201210.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter13
        extends XmlAdapter<String, EntityReference<NonAuthenticatedSender>> {

    @Override
    public EntityReference<NonAuthenticatedSender> unmarshal(
            final String value) {
        return EntityConverter.parseNonAuthenticatedSender(value);
    }

    @Override
    public String marshal(
            final EntityReference<NonAuthenticatedSender> value) {
        return EntityConverter.printRef(value);
    }
}

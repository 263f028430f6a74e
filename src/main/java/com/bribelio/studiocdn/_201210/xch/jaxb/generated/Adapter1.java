/*
 * JAXB adapter between an XML string and an EntityReference to an InternalUser: reading goes
 * through parseInternalUser and writing through printRef, both on the studiocdn EntityConverter,
 * with nothing added between.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.studiocdn.entity.InternalUser;
import com.bribelio.studiocdn.xch.bind201210.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter1
        extends XmlAdapter<String, EntityReference<InternalUser>> {

    @Override
    public EntityReference<InternalUser> unmarshal(
            final String value) {
        return EntityConverter.parseInternalUser(value);
    }

    @Override
    public String marshal(
            final EntityReference<InternalUser> value) {
        return EntityConverter.printRef(value);
    }
}

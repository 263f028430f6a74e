/*
 * JAXB adapter between an XML string and an EntityReference to a MailJob, using the rowland
 * EntityConverter; Distribution_201210 applies it to its mail-job attribute.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.rowland.entity.MailJob;
import com.bribelio.rowland.xch.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter5
        extends XmlAdapter<String, EntityReference<MailJob>> {

    @Override
    public EntityReference<MailJob> unmarshal(
            final String value) {
        return EntityConverter.parseMailJob(value);
    }

    @Override
    public String marshal(
            final EntityReference<MailJob> value) {
        return EntityConverter.printRef(value);
    }
}

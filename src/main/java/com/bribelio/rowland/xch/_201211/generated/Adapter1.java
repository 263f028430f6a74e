/*
 * Converts a mail job's entity attribute between its XML string and a MailJob entity reference;
 * MailJob_201211 applies it to that attribute.
 */
package com.bribelio.rowland.xch._201211.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.rowland.entity.MailJob;
import com.bribelio.rowland.xch.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

// Adapter for entity reference attributes
public class Adapter1
    extends XmlAdapter<String, EntityReference<MailJob>> {
    @Override
    public EntityReference<MailJob> unmarshal(final String value) {
        // Parsing is MailJob-specific, while marshal uses a shared printRef.
        return EntityConverter.parseMailJob(value);
    }

    @Override
    public String marshal(final EntityReference<MailJob> value) {
        return EntityConverter.printRef(value);
    }
}

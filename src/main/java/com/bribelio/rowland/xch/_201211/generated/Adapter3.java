/*
 * Converts a message's entity attribute between its XML string and a MailMessage entity reference;
 * Message_201211 applies it to that attribute.
 */
package com.bribelio.rowland.xch._201211.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.rowland.entity.MailMessage;
import com.bribelio.rowland.xch.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

// Adapter for entity reference attributes
public class Adapter3
    extends XmlAdapter<String, EntityReference<MailMessage>> {
    @Override
    public EntityReference<MailMessage> unmarshal(final String value) {
        // Same rowland EntityConverter as Adapter1, with the MailMessage-specific parser.
        return EntityConverter.parseMailMessage(value);
    }

    @Override
    public String marshal(final EntityReference<MailMessage> value) {
        return EntityConverter.printRef(value);
    }
}

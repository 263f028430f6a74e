/*
 * Converts a mail job's domain attribute between its XML string and a Domain entity reference,
 * using the platform EntityConverter rather than the rowland one.
 */
package com.bribelio.rowland.xch._201211.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.binding.jaxb.EntityConverter;
import com.bribelio.platform.entity.Domain;

import javax.xml.bind.annotation.adapters.XmlAdapter;

// Adapter for entity reference attributes
public class Adapter2
    extends XmlAdapter<String, EntityReference<Domain>> {
    @Override
    public EntityReference<Domain> unmarshal(final String value) {
        // Only this direction depends on the Domain type.
        return EntityConverter.parseDomain(value);
    }

    @Override
    public String marshal(final EntityReference<Domain> value) {
        return EntityConverter.printRef(value);
    }
}

/*
 * Lets JAXB map the facility attribute of MaterialEntry_201210, the only Facility field in these
 * types, between XML text and Facility entity references through EntityConverter.
 */
package com.bribelio.xch.platform.type;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.binding.jaxb.EntityConverter;
import com.bribelio.platform.entity.Facility;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Use to convert between an entity reference and its XML exchange
 * representation.<br>
 *
 */
public class Adapter4
    extends XmlAdapter<String, EntityReference<Facility>> {

    @Override
    public EntityReference<Facility> unmarshal(final String v) {
        return EntityConverter.parseFacility(v);
    }

    @Override
    public String marshal(final EntityReference<Facility> v) {
        // All four adapters share printRef; only unmarshal differs by entity class.
        return EntityConverter.printRef(v);
    }

}

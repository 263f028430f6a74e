/*
 * Lets JAXB map the domain and name attributes of Context_201210, Domain_201210 and
 * MaterialEntry_201210 between XML text and Domain entity references, with EntityConverter doing
 * both conversions.
 */
package com.bribelio.xch.platform.type;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.binding.jaxb.EntityConverter;
import com.bribelio.platform.entity.Domain;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Use to convert between an entity reference and its XML exchange
 * representation.<br>
 *
 */
public class Adapter1
    extends XmlAdapter<String, EntityReference<Domain>> {

    @Override
    public EntityReference<Domain> unmarshal(final String v) {
        // TX.uri turns the text into a URI before a Domain reference is built.
        return EntityConverter.parseDomain(v);
    }

    @Override
    public String marshal(final EntityReference<Domain> v) {
        return EntityConverter.printRef(v);
    }

}

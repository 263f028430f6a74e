/*
 * Lets JAXB map the application and name attributes of Context_201210, Application_201210 and
 * MaterialEntry_201210 between XML text and Application entity references through EntityConverter.
 */
package com.bribelio.xch.platform.type;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.binding.jaxb.EntityConverter;
import com.bribelio.platform.entity.Application;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Use to convert between an entity reference and its XML exchange
 * representation.<br>
 *
 */
public class Adapter2
    extends XmlAdapter<String, EntityReference<Application>> {

    @Override
    public EntityReference<Application> unmarshal(final String v) {
        return EntityConverter.parseApplication(v);
    }

    @Override
    public String marshal(final EntityReference<Application> v) {
        // Printing reads the reference's name with TX.name and renders it with TX.string, so the
        // attribute holds the URI form.
        return EntityConverter.printRef(v);
    }

}

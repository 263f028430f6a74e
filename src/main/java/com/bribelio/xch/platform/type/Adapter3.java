/*
 * Lets JAXB map the center and name attributes of Context_201210, Center_201210 and
 * MaterialEntry_201210 between XML text and Center entity references through EntityConverter.
 */
package com.bribelio.xch.platform.type;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.binding.jaxb.EntityConverter;
import com.bribelio.platform.entity.Center;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * Use to convert between an entity reference and its XML exchange
 * representation.<br>
 *
 */
public class Adapter3
    extends XmlAdapter<String, EntityReference<Center>> {

    @Override
    public EntityReference<Center> unmarshal(final String v) {
        // The Center type here keeps a center attribute from yielding a reference to another
        // entity class.
        return EntityConverter.parseCenter(v);
    }

    @Override
    public String marshal(final EntityReference<Center> v) {
        return EntityConverter.printRef(v);
    }

}

package com.bribelio.tesseract.xch.bind201212.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.binding.jaxb.EntityConverter;
import com.bribelio.platform.entity.Center;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * String-type adapter for Center entity references.
 */
public class Adapter1
    extends XmlAdapter<String, EntityReference<Center>>
{


    /**
     * 
     * @param xml 
     *         the Center ref string
     * @return 
     *         the entity reference
     */
    @Override
    public EntityReference<Center> unmarshal(String xml) {
        // Parsing uses the platform EntityConverter. The same class's printRef writes the value in
        // marshal, so both directions follow that converter's format.
        return EntityConverter.parseCenter(xml);
    }

    /**
     * 
     * @param ref 
     *         the entity reference
     * @return 
     *         the Center ref string
     */
    @Override
    public String marshal(EntityReference<Center> ref) {
        return EntityConverter.printRef(ref);
    }

}

package com.bribelio.tesseract.xch.bind201212.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.binding.jaxb.EntityConverter;
import com.bribelio.platform.entity.Application;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * String-type adapter for Application entity references.
 */
public class Adapter6
    extends XmlAdapter<String, EntityReference<Application>>
{


    /**
     * 
     * @param xml 
     *         the Application ref string
     * @return 
     *         the entity reference
     */
    @Override
    public EntityReference<Application> unmarshal(String xml) {
        // This uses the platform EntityConverter. It converts the application attribute of
        // Metadata_201212, so it also applies to every subclass of that type.
        return EntityConverter.parseApplication(xml);
    }

    /**
     * 
     * @param ref 
     *         the entity reference
     * @return 
     *         the Application ref string
     */
    @Override
    public String marshal(EntityReference<Application> ref) {
        return EntityConverter.printRef(ref);
    }

}

package com.bribelio.tesseract.xch.bind201212.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.binding.jaxb.EntityConverter;
import com.bribelio.platform.entity.Domain;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * String-type adapter for Domain entity references.
 */
public class Adapter3
    extends XmlAdapter<String, EntityReference<Domain>>
{


    /**
     * 
     * @param xml 
     *         the Domain ref string
     * @return 
     *         the entity reference
     */
    @Override
    public EntityReference<Domain> unmarshal(String xml) {
        // This uses the platform EntityConverter, like Adapter1. It converts the domain attribute
        // of AbstractAsset_201212 and of AssetPool_201212.
        return EntityConverter.parseDomain(xml);
    }

    /**
     * 
     * @param ref 
     *         the entity reference
     * @return 
     *         the Domain ref string
     */
    @Override
    public String marshal(EntityReference<Domain> ref) {
        return EntityConverter.printRef(ref);
    }

}

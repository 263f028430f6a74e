package com.bribelio.tesseract.xch.bind201212.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.tesseract.entity.AssetPool;
import com.bribelio.tesseract.xch.binding201212.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * String-type adapter for AssetPool entity references.
 */
public class Adapter2
    extends XmlAdapter<String, EntityReference<AssetPool>>
{

    /**
     * 
     * @param xml the AssetPool ref string
     * @return    the entity reference
     */
    @Override
    public EntityReference<AssetPool> unmarshal(String xml) {
        // This uses the tesseract binding201212 EntityConverter, not the platform one that the
        // Center and Domain adapters use. printRef below comes from the same class.
        return EntityConverter.parsePool(xml);
    }

    /**
     * 
     * @param ref the entity reference
     * @return    the AssetPool ref string
     */
    @Override
    public String marshal(EntityReference<AssetPool> ref) {
        return EntityConverter.printRef(ref);
    }

}

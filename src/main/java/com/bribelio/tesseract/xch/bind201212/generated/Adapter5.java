package com.bribelio.tesseract.xch.bind201212.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.tesseract.entity.Asset;
import com.bribelio.tesseract.xch.binding201212.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * String-type adapter for Asset entity references.
 */
public class Adapter5
    extends XmlAdapter<String, EntityReference<Asset>>
{


    /**
     * 
     * @param xml 
     *         the Asset ref string
     * @return 
     *         the entity reference
     */
    @Override
    public EntityReference<Asset> unmarshal(String xml) {
        // This uses the tesseract binding201212 EntityConverter. It converts the entity attribute
        // of AssetInfo_201212, and so also of its asset root element.
        return EntityConverter.parseAsset(xml);
    }

    /**
     * 
     * @param ref 
     *         the entity reference
     * @return 
     *         the Asset ref string
     */
    @Override
    public String marshal(EntityReference<Asset> ref) {
        return EntityConverter.printRef(ref);
    }

}

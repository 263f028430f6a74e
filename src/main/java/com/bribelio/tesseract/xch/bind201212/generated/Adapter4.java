package com.bribelio.tesseract.xch.bind201212.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.tesseract.entity.Image;
import com.bribelio.tesseract.xch.binding201212.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * String-type adapter for Image entity references.
 */
public class Adapter4
    extends XmlAdapter<String, EntityReference<Image>>
{


    /**
     * 
     * @param xml 
     *         the Image ref string
     * @return 
     *         the entity reference
     */
    @Override
    public EntityReference<Image> unmarshal(String xml) {
        // This uses the tesseract binding201212 EntityConverter. It converts the image attribute
        // of AssetInfo_201212 and of PublishRequest_201212.
        return EntityConverter.parseImage(xml);
    }

    /**
     * 
     * @param ref 
     *         the entity reference
     * @return 
     *         the Image ref string
     */
    @Override
    public String marshal(EntityReference<Image> ref) {
        return EntityConverter.printRef(ref);
    }

}

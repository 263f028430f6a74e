package com.bribelio.tesseract.xch.bind201212.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.xch.bind201210.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

/**
 * String-type adapter for Content entity references.
 */
public class Adapter7
    extends XmlAdapter<String, EntityReference<Content>>
{


    /**
     * 
     * @param xml 
     *         the Content ref string
     * @return 
     *         the entity reference
     */
    @Override
    public EntityReference<Content> unmarshal(String xml) {
        // This uses the EntityConverter from the wormhole bind201210 package, not a tesseract or
        // platform one. Content references therefore follow that package's parse and print rules.
        return EntityConverter.parseContent(xml);
    }

    /**
     * 
     * @param ref 
     *         the entity reference
     * @return 
     *         the Content ref string
     */
    @Override
    public String marshal(EntityReference<Content> ref) {
        return EntityConverter.printRef(ref);
    }

}

/*
 * JAXB adapter between an XML string and an EntityReference to an Asset, using the tesseract
 * binding EntityConverter; Cover_201210 applies it to its cover-art-preview-asset element.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.tesseract.entity.Asset;
import com.bribelio.tesseract.xch.binding201212.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter9
        extends XmlAdapter<String, EntityReference<Asset>> {

    @Override
    public EntityReference<Asset> unmarshal(
            final String value) {
        return EntityConverter.parseAsset(value);
    }

    @Override
    public String marshal(
            final EntityReference<Asset> value) {
        return EntityConverter.printRef(value);
    }
}

/*
 * JAXB adapter between an XML string and an EntityReference to an AssetPool, using the tesseract
 * binding EntityConverter rather than the studiocdn one: parsePool when reading, printRef when
 * writing.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.tesseract.entity.AssetPool;
import com.bribelio.tesseract.xch.binding201212.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter10
        extends XmlAdapter<String, EntityReference<AssetPool>> {

    @Override
    public EntityReference<AssetPool> unmarshal(
            final String value) {
        return EntityConverter.parsePool(value);
    }

    @Override
    public String marshal(
            final EntityReference<AssetPool> value) {
        return EntityConverter.printRef(value);
    }
}

/*
 * JAXB adapter between an XML string and an EntityReference to a Parcel, passing reading to the
 * studiocdn EntityConverter's parseParcel and writing to its printRef.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.studiocdn.entity.Parcel;
import com.bribelio.studiocdn.xch.bind201210.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter2
        extends XmlAdapter<String, EntityReference<Parcel>> {

    @Override
    public EntityReference<Parcel> unmarshal(
            final String value) {
        return EntityConverter.parseParcel(value);
    }

    @Override
    public String marshal(
            final EntityReference<Parcel> value) {
        return EntityConverter.printRef(value);
    }
}

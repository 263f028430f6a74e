/*
 * JAXB adapter between an XML string and an EntityReference to an IdentityAuthority; reading goes
 * to parseIdentityAuthority and writing to printRef on the studiocdn EntityConverter.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.studiocdn.entity.IdentityAuthority;
import com.bribelio.studiocdn.xch.bind201210.EntityConverter;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter8
        extends XmlAdapter<String, EntityReference<IdentityAuthority>> {

    @Override
    public EntityReference<IdentityAuthority> unmarshal(
            final String value) {
        return EntityConverter.parseIdentityAuthority(value);
    }

    @Override
    public String marshal(
            final EntityReference<IdentityAuthority> value) {
        return EntityConverter.printRef(value);
    }
}

/*
 * Root-element form of Cover_201210, bound to <cover>, which adds a fixed version attribute and no
 * other state.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.foundation.xml.adapter.URIAdapter;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "cover")
public class Cover_201210_XO
        extends Cover_201210
        implements Serializable {

    private static final long serialVersionUID = 20120401;

    /**
     * Built once when the class loads, by passing the literal through URIAdapter.unmarshal, so an
     * error there stops the class from loading. Being static final, it is the same for every
     * instance and has no setter.
     */
    @XmlAttribute(name = "version", required = true)
    @XmlJavaTypeAdapter(URIAdapter.class)
    @XmlSchemaType(name = "anyURI")
    public static final URI VERSION =
            new URIAdapter().unmarshal(
                    "msi:version:studiocdn:201210");


    public Cover_201210_XO() {
        super();
    }
}

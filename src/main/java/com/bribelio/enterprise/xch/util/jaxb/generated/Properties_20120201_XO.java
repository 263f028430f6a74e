/*
 * Root-element form of the property list. It adds the element name "properties" and a required
 * version attribute to the inherited entries.
 */
package com.bribelio.enterprise.xch.util.jaxb.generated;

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
@XmlRootElement(name = "properties")
public class Properties_20120201_XO
    extends Properties_20120201
    implements Serializable
{

    /**
     * Serial version identifier
     */
    private static final long serialVersionUID = 20120201L;

    /**
     * The URI is built once, when the class loads, by running the joined string through
     * URIAdapter. As a static constant it is the same for every instance.
     */
    @XmlAttribute(name = "version", required = true)
    @XmlJavaTypeAdapter(URIAdapter.class)
    @XmlSchemaType(name = "anyURI")
    public final static URI VERSION = new URIAdapter().unmarshal("msi:version:util" +
            ":" + "20120201");
}

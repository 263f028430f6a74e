/*
 * Binds the root element external-sender to the inherited ExternalSender_201210 content: the
 * properties child and the entity, authority and external-id attributes. The base class names this
 * class in @XmlSeeAlso, so a JAXBContext built from the base also knows this root. The static
 * VERSION URI is built once through URIAdapter and shared by all instances.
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

/**
 * An external sender.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "external-sender")
public class ExternalSender_201210_XO
  extends ExternalSender_201210
  implements Serializable
{


    /**
     * The version of this schema.
     */
    @XmlAttribute(name = "version", required = true)
    @XmlJavaTypeAdapter(URIAdapter.class)
    @XmlSchemaType(name = "anyURI")
    public final static URI VERSION =
            new URIAdapter().unmarshal("msi:version:studiocdn:201210");

    /**
     * Matches the base class's value. Changing it makes earlier serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 20120401L;

}

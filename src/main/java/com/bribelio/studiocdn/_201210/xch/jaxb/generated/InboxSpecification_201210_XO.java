/*
 * Binds the root element inbox-specification to the inherited session child and display-name
 * attribute of InboxSpecification_201210. The base class lists this class in @XmlSeeAlso, so a
 * context created from the base also binds this root. The only member added here is the required
 * version attribute, a static URI that URIAdapter builds once at class initialization.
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
 * An inbox.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "inbox-specification")
public class InboxSpecification_201210_XO
  extends InboxSpecification_201210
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
     * Equals the base class's value. Changing it makes earlier serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 20120401L;

}

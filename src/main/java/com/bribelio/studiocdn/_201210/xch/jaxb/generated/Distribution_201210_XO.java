/*
 * Binds the root XML element named distribution to the Distribution_201210 content without adding
 * instance fields. Its only addition is a static VERSION URI declared as a required version
 * attribute. URIAdapter builds that URI once, when the class is initialized, so every instance
 * shares the same value and no caller can set it.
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
 * A manifest or broadcast.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "distribution")
public class Distribution_201210_XO
  extends Distribution_201210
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
     * Because VERSION is static, it is not part of the serialized state. Changing this number
     * makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 20120401L;

}

package com.bribelio.wormhole.xch._201210;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Session complex type, augmented for use as XML root element.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "session")
public class Session_201210_XO extends Session_201210 implements Serializable {

    /**
     * Standard serialization version constant.
     */
    private static final long serialVersionUID = 20120305L;

    /**
     * Being static final, this is the same for every instance. Each marshalled session carries it,
     * and a version attribute on input cannot change it.
     */
    @XmlAttribute(name = "version", required = true)
    @XmlSchemaType(name = "anyURI")
    public static final String VERSION = "msi:version:wormhole:201210";

}

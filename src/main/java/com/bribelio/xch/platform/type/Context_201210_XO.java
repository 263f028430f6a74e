package com.bribelio.xch.platform.type;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Public {@code XML} representation of exchange objects.<br>
 * <br>
 *
 */
@XmlType(name = "")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlRootElement(name = "context")
public class Context_201210_XO
    extends Context_201210
    implements Serializable {

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 20121006L;

    /**
     * Version string.
     */
    @XmlAttribute(name = "version", required = true)
    @XmlSchemaType(name = "anyURI")
    public static final String VERSION = "msi:version:platform:201210";

}

/*
 * Root mail-job element that inherits all mail job content and adds only the required version
 * attribute, so unmarshalling a mail-job document yields this subclass.
 */
package com.bribelio.rowland.xch._201211.generated;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "mail-job")
public class MailJob_201211_XO
        extends MailJob_201211
        implements Serializable {

    private static final long serialVersionUID = 201211L;

    /**
     * A static final constant, so every instance writes the same version and there is no setter.
     */
    @XmlAttribute(name = "version", required = true)
    @XmlSchemaType(name = "anyURI")
    public static final String VERSION = "msi:version:rowland:201211";
}

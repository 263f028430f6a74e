package com.bribelio.xch.platform.type;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.<br>
 *
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;extension base="MaterialMap">
 *       &lt;attribute name="version" use="required" type="{http://www.w3.org/2001/XMLSchema}anyURI" fixed="msi:version:platform:201210" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "material-map")
public class MaterialMap_201210_XO
    extends MaterialMap_201210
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

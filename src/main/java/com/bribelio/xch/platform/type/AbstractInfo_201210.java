package com.bribelio.xch.platform.type;

import com.bribelio.enterprise.xch.util.jaxb.generated.Properties_20120201;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for AbstractInfo complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType name="AbstractInfo">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="properties" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractInfo", propOrder = {
})
@XmlSeeAlso({ Domain_201210.class, Application_201210.class,
        Center_201210.class })
public abstract class AbstractInfo_201210
    implements Serializable {

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 20121006L;

    // This element is optional (minOccurs 0), and a null value means no properties element is
    // written. Domain, Application and Center inherit it, and @XmlSeeAlso makes them known to the
    // context.
    protected Properties_20120201 properties;

    /**
     * Gets the value of the properties property.
     * <p>
     *
     * @return possible object is {@link Properties_20120201 }
     */
    public Properties_20120201 getProperties() {
        // Returns the stored object itself, not a copy.
        return properties;
    }

    /**
     * Sets the value of the properties property.
     * <p>
     *
     * @param value
     *            allowed object is {@link Properties_20120201 }
     */
    public void setProperties(final Properties_20120201 value) {
        // Stored as given, and null removes the element from the output.
        this.properties = value;
    }

}

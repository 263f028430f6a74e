package com.bribelio.studiocdn.xch.jaxb.generated.antipiracy;

import com.bribelio.foundation.xml.adapter.URIAdapter;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Recipient
 * 
 * 
 * <p>
 * Java class for Recipient complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Recipient">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="info" type="PropertyList"/>
 *         &lt;element name="redeemed" type="{http://www.w3.org/2001/XMLSchema}boolean"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Recipient", propOrder = {
  "info",
  "redeemed"
})
public class Recipient_20121009
    implements Serializable
{

    // Java serialization checks this value, so changing it makes instances serialized earlier fail
    // to deserialize with InvalidClassException.
    private final static long serialVersionUID = 20120401L;
    // The schema requires the info element, but this class accepts and returns null as it stands.
    @XmlElement(required = true)
    protected PropertyList_20121009 info;
    // A primitive boolean is always written on marshalling, and an absent redeemed element reads
    // back as false.
    protected boolean redeemed;
    // The required id attribute is converted between text and URI by URIAdapter in both
    // directions.
    @XmlAttribute(name = "id", required = true)
    @XmlJavaTypeAdapter(URIAdapter.class)
    @XmlSchemaType(name = "anyURI")
    protected URI id;

    /**
     * Gets the value of the info property.
     * 
     * @return
     *         possible object is
     *         {@link PropertyList_20121009 }
     * 
     */
    public PropertyList_20121009 getInfo() {
        return info;
    }

    /**
     * Sets the value of the info property.
     * 
     * @param value
     *            allowed object is
     *            {@link PropertyList_20121009 }
     * 
     */
    public void setInfo(PropertyList_20121009 value) {
        this.info = value;
    }

    /**
     * Gets the value of the redeemed property.
     * 
     */
    public boolean isRedeemed() {
        return redeemed;
    }

    /**
     * Sets the value of the redeemed property.
     * 
     */
    public void setRedeemed(boolean value) {
        this.redeemed = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return
     *         possible object is
     *         {@link URI }
     * 
     */
    public URI getId() {
        return id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *            allowed object is
     *            {@link URI }
     * 
     */
    public void setId(URI value) {
        this.id = value;
    }

}

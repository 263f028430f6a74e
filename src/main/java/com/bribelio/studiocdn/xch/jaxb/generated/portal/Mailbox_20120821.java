package com.bribelio.studiocdn.xch.jaxb.generated.portal;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Mailbox
 * 
 * 
 * <p>
 * Java class for Mailbox complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Mailbox">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="address" type="{http://www.w3.org/2001/XMLSchema}normalizedString"/>
 *         &lt;element name="friendly" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Mailbox", propOrder = {

})
public class Mailbox_20120821
    implements Serializable
{

    // propOrder is empty because the schema uses xs:all, so address and friendly may appear in
    // either order.
    private final static long serialVersionUID = 20120401L;
    // The schema requires address, but this class accepts and returns null. On reading, tabs and
    // line breaks become spaces.
    @XmlElement(required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String address;
    // With no @XmlElement, the element name defaults to the field name, friendly. It is optional
    // and null when absent.
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String friendly;

    /**
     * Gets the value of the address property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setAddress(String value) {
        this.address = value;
    }

    /**
     * Gets the value of the friendly property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getFriendly() {
        return friendly;
    }

    /**
     * Sets the value of the friendly property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setFriendly(String value) {
        this.friendly = value;
    }

}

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
 * Delivery
 * 
 * <p>
 * Java class for Delivery complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Delivery">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="recipient" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *         &lt;element name="date-delivered" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *         &lt;element name="file-name" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *         &lt;element name="recipient-ip" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *         &lt;element name="delivery-type" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Delivery", propOrder = {

})
public class Delivery_20120821
    implements Serializable
{

    // propOrder is empty because the schema uses xs:all, so the child elements may appear in any
    // order. Naming fields in propOrder would impose an order the schema does not require.
    private final static long serialVersionUID = 20120401L;
    // With no @XmlElement, the element name defaults to the field name, recipient. Every field in
    // this class is optional and stays null when its element is absent.
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String recipient;
    // The delivery date is kept as normalized text. Nothing here parses it or checks its format.
    @XmlElement(name = "date-delivered")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String dateDelivered;
    // File name is plain normalized text. Tabs and line breaks read as spaces.
    @XmlElement(name = "file-name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String fileName;
    // The IP address is stored as text, and no address syntax is checked.
    @XmlElement(name = "recipient-ip")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String recipientIp;
    // Delivery type is free text and is not limited to a fixed set of values.
    @XmlElement(name = "delivery-type")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String deliveryType;

    /**
     * Gets the value of the recipient property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getRecipient() {
        return recipient;
    }

    /**
     * Sets the value of the recipient property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setRecipient(String value) {
        this.recipient = value;
    }

    /**
     * Gets the value of the dateDelivered property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getDateDelivered() {
        return dateDelivered;
    }

    /**
     * Sets the value of the dateDelivered property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setDateDelivered(String value) {
        this.dateDelivered = value;
    }

    /**
     * Gets the value of the fileName property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * Gets the value of the recipientIp property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getRecipientIp() {
        return recipientIp;
    }

    /**
     * Sets the value of the recipientIp property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setRecipientIp(String value) {
        this.recipientIp = value;
    }

    /**
     * Gets the value of the deliveryType property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getDeliveryType() {
        return deliveryType;
    }

    /**
     * Sets the value of the deliveryType property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setDeliveryType(String value) {
        this.deliveryType = value;
    }

}

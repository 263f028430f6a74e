package com.bribelio.studiocdn.xch.jaxb.generated.portal;

import com.bribelio.rowland.xch._201211.generated.Mailbox_201211;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Details of activity related to a particular mailbox.
 * 
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sender" type="Sender" minOccurs="0"/>
 *         &lt;element name="distributions" type="Distributions" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="parcels" type="Parcels" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="items" type="Items" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="deliveries" type="Deliveries" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="proxy-sender" type="Mailbox" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="principal-name" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
  "sender",
  "distributions",
  "parcels",
  "items",
  "deliveries",
  "proxySender"
})
@XmlRootElement(name = "activity-details")
public class ActivityDetails_20120821_XO
    implements Serializable
{

    // Java serialization checks this value, so changing it makes instances serialized earlier fail
    // to deserialize with InvalidClassException.
    private final static long serialVersionUID = 20120401L;
    // Sender is optional and stays null when the element is absent.
    protected Sender_20120821 sender;
    // The repeated wrapper elements are held in lists. propOrder fixes the output order as sender,
    // distributions, parcels, items, deliveries, proxy-sender. Reordering it breaks the sequence
    // the schema requires.
    protected List<Distributions_20120821> distributions;
    protected List<Parcels_20120821> parcels;
    protected List<Items_20120821> items;
    protected List<Deliveries_20120821> deliveries;
    // The proxy sender uses Mailbox_201211 from another package, not Mailbox_20120821 from this
    // package. The two types cannot be swapped.
    @XmlElement(name = "proxy-sender")
    protected Mailbox_201211 proxySender;
    // On reading, NormalizedStringAdapter replaces tab, carriage return and line feed with spaces.
    // On writing, the value passes through unchanged.
    @XmlAttribute(name = "principal-name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String principalName;

    /**
     * Gets the value of the sender property.
     * 
     * @return
     *         possible object is
     *         {@link Sender_20120821 }
     * 
     */
    public Sender_20120821 getSender() {
        return sender;
    }

    /**
     * Sets the value of the sender property.
     * 
     * @param value
     *            allowed object is
     *            {@link Sender_20120821 }
     * 
     */
    public void setSender(Sender_20120821 value) {
        this.sender = value;
    }

    /**
     * Gets the value of the distributions property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the distributions property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDistributions().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Distributions_20120821 }
     * 
     * 
     */
    public List<Distributions_20120821> getDistributions() {
        // Created on first use, so this getter never returns null, even when no distributions
        // element was present. Changes to the returned list are marshalled.
        if (distributions == null) {
            distributions = new ArrayList<Distributions_20120821>();
        }
        return this.distributions;
    }

    /**
     * Gets the value of the parcels property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the parcels property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getParcels().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Parcels_20120821 }
     * 
     * 
     */
    public List<Parcels_20120821> getParcels() {
        // Created on first use, so this getter never returns null. The returned list is the one
        // that is marshalled.
        if (parcels == null) {
            parcels = new ArrayList<Parcels_20120821>();
        }
        return this.parcels;
    }

    /**
     * Gets the value of the items property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the items property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getItems().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Items_20120821 }
     * 
     * 
     */
    public List<Items_20120821> getItems() {
        // Created on first use, so this getter never returns null. The returned list is the one
        // that is marshalled.
        if (items == null) {
            items = new ArrayList<Items_20120821>();
        }
        return this.items;
    }

    /**
     * Gets the value of the deliveries property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deliveries property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDeliveries().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Deliveries_20120821 }
     * 
     * 
     */
    public List<Deliveries_20120821> getDeliveries() {
        // Created on first use, so this getter never returns null. The returned list is the one
        // that is marshalled.
        if (deliveries == null) {
            deliveries = new ArrayList<Deliveries_20120821>();
        }
        return this.deliveries;
    }

    /**
     * Gets the value of the proxySender property.
     * 
     * @return
     *         possible object is
     *         {@link Mailbox_201211 }
     * 
     */
    public Mailbox_201211 getProxySender() {
        return proxySender;
    }

    /**
     * Sets the value of the proxySender property.
     * 
     * @param value
     *            allowed object is
     *            {@link Mailbox_201211 }
     * 
     */
    public void setProxySender(Mailbox_201211 value) {
        this.proxySender = value;
    }

    /**
     * Gets the value of the principalName property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getPrincipalName() {
        return principalName;
    }

    /**
     * Sets the value of the principalName property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setPrincipalName(String value) {
        this.principalName = value;
    }

}

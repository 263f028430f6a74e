package com.bribelio.studiocdn.xch.jaxb.generated.portal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Deliveries
 * 
 * <p>
 * Java class for Deliveries complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Deliveries">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="delivery-list" type="Delivery" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Deliveries", propOrder = {
  "deliveryLists"
})
public class Deliveries_20120821
    implements Serializable
{

    // Java serialization checks this value, so changing it makes instances serialized earlier fail
    // to deserialize with InvalidClassException.
    private final static long serialVersionUID = 20120401L;
    // Each entry is written as its own delivery-list element. The plural field name does not
    // change the XML name.
    @XmlElement(name = "delivery-list")
    protected List<Delivery_20120821> deliveryLists;

    /**
     * Gets the value of the deliveryLists property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the deliveryLists property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDeliveryLists().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Delivery_20120821 }
     * 
     * 
     */
    public List<Delivery_20120821> getDeliveryLists() {
        // Created on first use, so this getter never returns null. Having no delivery-list
        // elements reads as an empty list.
        if (deliveryLists == null) {
            deliveryLists = new ArrayList<Delivery_20120821>();
        }
        return this.deliveryLists;
    }

}

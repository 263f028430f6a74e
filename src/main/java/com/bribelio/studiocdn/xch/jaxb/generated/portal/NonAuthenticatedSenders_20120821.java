package com.bribelio.studiocdn.xch.jaxb.generated.portal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Non-Authenticated Senders
 * 
 * 
 * <p>
 * Java class for NonAuthenticatedSenders complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="NonAuthenticatedSenders">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="sender-list" type="NonAuthenticatedSender" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonAuthenticatedSenders", propOrder = {
  "senderLists"
})
public class NonAuthenticatedSenders_20120821
    implements Serializable
{

    // Java serialization checks this value, so changing it makes instances serialized earlier fail
    // to deserialize with InvalidClassException.
    private final static long serialVersionUID = 20120401L;
    // Each entry is written as its own sender-list element, even though the field name is plural.
    @XmlElement(name = "sender-list")
    protected List<NonAuthenticatedSender_20120821> senderLists;

    /**
     * Gets the value of the senderLists property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the senderLists property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getSenderLists().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link NonAuthenticatedSender_20120821 }
     * 
     * 
     */
    public List<NonAuthenticatedSender_20120821> getSenderLists() {
        // Created on first use, so this getter never returns null. Having no sender-list elements
        // reads as an empty list, and changes to the returned list are marshalled.
        if (senderLists == null) {
            senderLists = new ArrayList<NonAuthenticatedSender_20120821>();
        }
        return this.senderLists;
    }

}

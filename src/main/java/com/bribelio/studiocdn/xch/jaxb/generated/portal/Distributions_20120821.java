package com.bribelio.studiocdn.xch.jaxb.generated.portal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Distributions
 * 
 * <p>
 * Java class for Distributions complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Distributions">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="distribution-list" type="Distribution" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Distributions", propOrder = {
  "distributionLists"
})
public class Distributions_20120821
    implements Serializable
{

    // Java serialization checks this value, so changing it makes instances serialized earlier fail
    // to deserialize with InvalidClassException.
    private final static long serialVersionUID = 20120401L;
    // Each entry is written as its own distribution-list element. The plural field name does not
    // change the XML name.
    @XmlElement(name = "distribution-list")
    protected List<Distribution_20120821> distributionLists;

    /**
     * Gets the value of the distributionLists property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the distributionLists property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getDistributionLists().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Distribution_20120821 }
     * 
     * 
     */
    public List<Distribution_20120821> getDistributionLists() {
        // Created on first use, so this getter never returns null. Having no distribution-list
        // elements reads as an empty list, and changes to the returned list are marshalled.
        if (distributionLists == null) {
            distributionLists = new ArrayList<Distribution_20120821>();
        }
        return this.distributionLists;
    }

}

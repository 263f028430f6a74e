package com.bribelio.studiocdn.xch.jaxb.generated.portal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * List of relationships under Sender
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Relationships", propOrder = {
    "relationshipLists",
    "reverseSendHome"
})
public class Relationships_20120821
    implements Serializable
{

    private static final long serialVersionUID = 20120401L;
    // propOrder writes every relationship-list entry before reverse-send-home on marshal. Renaming
    // either field means updating propOrder, or building the JAXBContext fails.
    @XmlElement(name = "relationship-list")
    protected List<Relationship_20120821> relationshipLists;
    // This single optional element follows the list. It is null when absent and left out on
    // marshal when null.
    @XmlElement(name = "reverse-send-home")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String reverseSendHome;

    /**
     * Gets the value of the relationshipLists property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the relationshipLists property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getRelationshipLists().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Relationship_20120821 }
     * 
     * 
     */
    public List<Relationship_20120821> getRelationshipLists() {
        // Created on first access, so this getter never returns null. Entries added to the
        // returned list are marshalled with this object.
        if (relationshipLists == null) {
            relationshipLists = new ArrayList<Relationship_20120821>();
        }
        return this.relationshipLists;
    }

    /**
     * Gets the value of the reverseSendHome property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getReverseSendHome() {
        return reverseSendHome;
    }

    /**
     * Sets the value of the reverseSendHome property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setReverseSendHome(String value) {
        this.reverseSendHome = value;
    }

}

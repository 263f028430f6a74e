package com.bribelio.studiocdn.xch.jaxb.generated.portal;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Parcels
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Parcels", propOrder = {
    "parcelLists"
})
public class Parcels_20120821
    implements Serializable
{

    private static final long serialVersionUID = 20120401L;
    // Each repeated parcel-list element becomes one Parcel entry. The field stays null until the
    // unmarshaller adds an entry or the getter is called.
    @XmlElement(name = "parcel-list")
    protected List<Parcel_20120821> parcelLists;

    /**
     * Gets the value of the parcelLists property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the parcelLists property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getParcelLists().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Parcel_20120821 }
     * 
     * 
     */
    public List<Parcel_20120821> getParcelLists() {
        // Created on first access, so this getter never returns null. When parcel-list is absent,
        // the result is an empty list that belongs to this object.
        if (parcelLists == null) {
            parcelLists = new ArrayList<Parcel_20120821>();
        }
        return this.parcelLists;
    }

}

package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.studiocdn.entity.Parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Binds the "NodeLockRequest" type. The credentials strings are its only child content, and the
 * parcel reference is an attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NodeLockRequest", propOrder = {"credentials"})
@XmlSeeAlso({ NodeLockRequest_201210_XO.class })
public class NodeLockRequest_201210 implements Serializable {

    private final static long serialVersionUID = 20120401L;
    // Each credential string is written as a repeated "credentials" element, in list order.
    protected List<String> credentials;
    @XmlAttribute(name = "parcel")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected EntityReference<Parcel> parcel;

    /**
     * Gets the value of the credentials property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the credentials property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCredentials().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link String }
     * 
     * 
     */
    public List<String> getCredentials() {
        // The list is created on first access and never returned as null. Callers fill it in
        // place, since there is no setter.
        if (credentials == null) {
            credentials = new ArrayList<String>();
        }
        return this.credentials;
    }

    /**
     * Gets the value of the parcel property.
     * 
     * @return possible object is {@link EntityReference <Parcel>}
     * 
     */
    public EntityReference<Parcel> getParcel() {
        return parcel;
    }

    /**
     * Sets the value of the parcel property.
     * 
     * @param value
     *            allowed object is {@link EntityReference <Parcel>}
     * 
     */
    public void setParcel(EntityReference<Parcel> value) {
        this.parcel = value;
    }

}

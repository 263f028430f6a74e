package com.bribelio.studiocdn.xch.jaxb.generated.portal;

import com.bribelio.foundation.xml.adapter.URIAdapter;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Parcel
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Parcel", propOrder = {

})
public class Parcel_20120821
    implements Serializable
{

    // Every class here shares this serialVersionUID. Adding, removing or retyping a field does not
    // change it, so Java-serialized copies of an older shape still deserialize, with missing
    // fields left null.
    private static final long serialVersionUID = 20120401L;
    // The empty propOrder makes the child elements unordered, so recipient and friendly may appear
    // in either order. Their element names are the field names. On unmarshal,
    // NormalizedStringAdapter turns tab, CR and LF into spaces; on marshal the string is written
    // unchanged.
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String recipient;
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String friendly;
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(URIAdapter.class)
    protected URI name;
    // Boolean rather than boolean, so an absent attribute stays null and a null value is left out
    // on marshal.
    @XmlAttribute(name = "recalled")
    protected Boolean recalled;
    @XmlAttribute(name = "dist-name")
    @XmlJavaTypeAdapter(URIAdapter.class)
    protected URI distName;
    @XmlAttribute(name = "dist-recalled")
    protected Boolean distRecalled;
    // The redeemed status is kept as free text. No set of allowed values is checked here.
    @XmlAttribute(name = "redeemed-status")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String redeemedStatus;
    @XmlAttribute(name = "link-protection-override")
    protected Boolean linkProtectionOverride;

    /**
     * Gets the value of the recipient property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRecipient() {
        return recipient;
    }

    /**
     * Sets the value of the recipient property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRecipient(String value) {
        this.recipient = value;
    }

    /**
     * Gets the value of the friendly property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFriendly() {
        return friendly;
    }

    /**
     * Sets the value of the friendly property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFriendly(String value) {
        this.friendly = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link URI }
     *     
     */
    public URI getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link URI }
     *     
     */
    public void setName(URI value) {
        this.name = value;
    }

    /**
     * Gets the value of the recalled property, false when unset.
     * 
     */
    public boolean isRecalled() {
        // Only this getter maps an absent attribute to false. isDistRecalled and
        // isLinkProtectionOverride return null instead.
        if (recalled == null) {
            return false;
        } else {
            return recalled;
        }
    }

    /**
     * Sets the value of the recalled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRecalled(Boolean value) {
        this.recalled = value;
    }

    /**
     * Gets the value of the distName property.
     * 
     * @return
     *     possible object is
     *     {@link URI }
     *     
     */
    public URI getDistName() {
        return distName;
    }

    /**
     * Sets the value of the distName property.
     * 
     * @param value
     *     allowed object is
     *     {@link URI }
     *     
     */
    public void setDistName(URI value) {
        this.distName = value;
    }

    /**
     * Gets the value of the distRecalled property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isDistRecalled() {
        // This returns null when dist-recalled is absent. Using it directly in a condition unboxes
        // it and throws NullPointerException.
        return distRecalled;
    }

    /**
     * Sets the value of the distRecalled property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDistRecalled(Boolean value) {
        this.distRecalled = value;
    }

    /**
     * Gets the value of the redeemedStatus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRedeemedStatus() {
        return redeemedStatus;
    }

    /**
     * Sets the value of the redeemedStatus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRedeemedStatus(String value) {
        this.redeemedStatus = value;
    }

    /**
     * Gets the value of the linkProtectionOverride property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean isLinkProtectionOverride() {
        // Like isDistRecalled, this may return null, so check for null before unboxing.
        return linkProtectionOverride;
    }

    /**
     * Sets the value of the linkProtectionOverride property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setLinkProtectionOverride(Boolean value) {
        this.linkProtectionOverride = value;
    }

}

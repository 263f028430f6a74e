package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.util.jaxb.generated.Properties_20120201;
import com.bribelio.studiocdn.entity.Item;
import com.bribelio.studiocdn.entity.Parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Binds "RecipientRequest". Child elements are written in the order credentials, range, then
 * client-info. The parcel and item references and the four flags are attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecipientRequest", propOrder = {"credentials", "range",
    "clientInfo"})
@XmlSeeAlso({ RecipientRequest_201210_XO.class })
public class RecipientRequest_201210 implements Serializable {

    private final static long serialVersionUID = 20120401L;
    // Each credential string is written as a repeated "credentials" element, in list order.
    protected List<String> credentials;
    protected ContentRange_201210 range;
    // The Java name clientInfo maps to the hyphenated element "client-info".
    @XmlElement(name = "client-info")
    protected Properties_20120201 clientInfo;
    @XmlAttribute(name = "parcel")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected EntityReference<Parcel> parcel;
    // Converted by Adapter11, separately from the parcel reference, which uses Adapter2.
    @XmlAttribute(name = "item")
    @XmlJavaTypeAdapter(Adapter11 .class)
    protected EntityReference<Item> item;
    // The four flags are kept as Boolean so that an absent attribute stays absent when the object
    // is written again.
    @XmlAttribute(name = "ranged")
    protected Boolean ranged;
    @XmlAttribute(name = "preview")
    protected Boolean preview;
    @XmlAttribute(name = "download")
    protected Boolean download;
    @XmlAttribute(name = "convey")
    protected Boolean convey;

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
     * Gets the value of the range property.
     * 
     * @return possible object is {@link ContentRange_201210 }
     * 
     */
    public ContentRange_201210 getRange() {
        return range;
    }

    /**
     * Sets the value of the range property.
     * 
     * @param value
     *            allowed object is {@link ContentRange_201210 }
     * 
     */
    public void setRange(ContentRange_201210 value) {
        this.range = value;
    }

    /**
     * Gets the value of the clientInfo property.
     * 
     * @return possible object is {@link Properties_20120201 }
     * 
     */
    public Properties_20120201 getClientInfo() {
        return clientInfo;
    }

    /**
     * Sets the value of the clientInfo property.
     * 
     * @param value
     *            allowed object is {@link Properties_20120201 }
     * 
     */
    public void setClientInfo(Properties_20120201 value) {
        this.clientInfo = value;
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

    /**
     * Gets the value of the item property.
     * 
     * @return possible object is {@link EntityReference <Item>}
     * 
     */
    public EntityReference<Item> getItem() {
        return item;
    }

    /**
     * Sets the value of the item property.
     * 
     * @param value
     *            allowed object is {@link EntityReference <Item>}
     * 
     */
    public void setItem(EntityReference<Item> value) {
        this.item = value;
    }

    /**
     * Gets the value of the ranged property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isRanged() {
        // A missing ranged attribute reads as false. This getter does not look at whether a range
        // element is present.
        if (ranged == null) {
            return false;
        } else {
            return ranged;
        }
    }

    /**
     * Sets the value of the ranged property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setRanged(Boolean value) {
        this.ranged = value;
    }

    /**
     * Gets the value of the preview property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isPreview() {
        // A missing preview attribute reads as false.
        if (preview == null) {
            return false;
        } else {
            return preview;
        }
    }

    /**
     * Sets the value of the preview property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setPreview(Boolean value) {
        this.preview = value;
    }

    /**
     * Gets the value of the download property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isDownload() {
        // A missing download attribute reads as false.
        if (download == null) {
            return false;
        } else {
            return download;
        }
    }

    /**
     * Sets the value of the download property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setDownload(Boolean value) {
        this.download = value;
    }

    /**
     * Gets the value of the convey property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public boolean isConvey() {
        // A missing convey attribute reads as false. All four flags therefore read false on a
        // request that has none of these attributes.
        if (convey == null) {
            return false;
        } else {
            return convey;
        }
    }

    /**
     * Sets the value of the convey property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setConvey(Boolean value) {
        this.convey = value;
    }

}

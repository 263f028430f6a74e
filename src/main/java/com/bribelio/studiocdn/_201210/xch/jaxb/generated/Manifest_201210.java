package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.xml.adapter.DateAdapter;
import com.bribelio.platform.entity.Domain;
import com.bribelio.rowland.xch._201211.generated.Mailbox_201211;
import com.bribelio.studiocdn.entity.Parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Binds the "Manifest" schema type by field rather than by getter, so annotations belong on
 * fields. propOrder fixes the child element sequence: sender, recipient, notification, cover, then
 * the item list. Reordering it changes the XML that is written. XmlSeeAlso makes the root-element
 * subclass known whenever a context is built from this class.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Manifest",
    propOrder = {"sender", "recipient", "notification", "cover", "items"})
@XmlSeeAlso({ Manifest_201210_XO.class })
public class Manifest_201210 implements Serializable {

    // Changing this value makes instances serialized earlier fail to deserialize.
    private final static long serialVersionUID = 20120401L;
    protected Mailbox_201211 sender;
    protected Mailbox_201211 recipient;
    protected Notification_201210 notification;
    protected Cover_201210 cover;
    // Each list entry is written as its own repeated "item" element, with no wrapper element
    // around them.
    @XmlElement(name = "item")
    protected List<ManifestItem_201210> items;
    // The attribute text is converted by Adapter2, the same adapter used for every Parcel
    // reference in this package.
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected EntityReference<Parcel> entity;
    // Written as an xs:dateTime attribute. A null value leaves the attribute out.
    @XmlAttribute(name = "expires")
    @XmlJavaTypeAdapter(DateAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected Date expires;
    // The flags are kept as Boolean so that a missing attribute stays null. Null is also written
    // back as no attribute, not as "false".
    @XmlAttribute(name = "authorized")
    protected Boolean authorized;
    @XmlAttribute(name = "forwardable")
    protected Boolean forwardable;
    @XmlAttribute(name = "domain")
    @XmlJavaTypeAdapter(Adapter3 .class)
    protected EntityReference<Domain> domain;
    @XmlAttribute(name = "nodeLock")
    protected NodeLockStatus_201210 nodeLock;
    @XmlAttribute(name = "skip-watermarking")
    protected Boolean skipWatermarking;

    /**
     * Gets the value of the sender property.
     * 
     * @return possible object is {@link Mailbox_201211 }
     * 
     */
    public Mailbox_201211 getSender() {
        return sender;
    }

    /**
     * Sets the value of the sender property.
     * 
     * @param value
     *            allowed object is {@link Mailbox_201211 }
     * 
     */
    public void setSender(Mailbox_201211 value) {
        this.sender = value;
    }

    /**
     * Gets the value of the recipient property.
     * 
     * @return possible object is {@link Mailbox_201211 }
     * 
     */
    public Mailbox_201211 getRecipient() {
        return recipient;
    }

    /**
     * Sets the value of the recipient property.
     * 
     * @param value
     *            allowed object is {@link Mailbox_201211 }
     * 
     */
    public void setRecipient(Mailbox_201211 value) {
        this.recipient = value;
    }

    /**
     * Gets the value of the notification property.
     * 
     * @return possible object is {@link Notification_201210 }
     * 
     */
    public Notification_201210 getNotification() {
        return notification;
    }

    /**
     * Sets the value of the notification property.
     * 
     * @param value
     *            allowed object is {@link Notification_201210 }
     * 
     */
    public void setNotification(Notification_201210 value) {
        this.notification = value;
    }

    /**
     * Gets the value of the cover property.
     * 
     * @return possible object is {@link Cover_201210 }
     * 
     */
    public Cover_201210 getCover() {
        return cover;
    }

    /**
     * Sets the value of the cover property.
     * 
     * @param value
     *            allowed object is {@link Cover_201210 }
     * 
     */
    public void setCover(Cover_201210 value) {
        this.cover = value;
    }

    /**
     * Gets the value of the items property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the items property.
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
     * Objects of the following type(s) are allowed in the list {@link ManifestItem_201210 }
     * 
     * 
     */
    public List<ManifestItem_201210> getItems() {
        // The list is created on first access, so this getter never returns null. An empty list
        // writes no item elements. Callers add to the returned list, since there is no setter.
        if (items == null) {
            items = new ArrayList<ManifestItem_201210>();
        }
        return this.items;
    }

    /**
     * Gets the value of the entity property.
     * 
     * @return possible object is {@link EntityReference <Parcel>}
     * 
     */
    public EntityReference<Parcel> getEntity() {
        return entity;
    }

    /**
     * Sets the value of the entity property.
     * 
     * @param value
     *            allowed object is {@link EntityReference <Parcel>}
     * 
     */
    public void setEntity(EntityReference<Parcel> value) {
        this.entity = value;
    }

    /**
     * Gets the value of the expires property.
     * 
     * @return possible object is {@link Date}
     * 
     */
    public Date getExpires() {
        return expires;
    }

    /**
     * Sets the value of the expires property.
     * 
     * @param value
     *            allowed object is {@link Date}
     * 
     */
    public void setExpires(Date value) {
        this.expires = value;
    }

    /**
     * Gets the value of the authorized property.
     * 
     * @return possible object is {@link Boolean}
     * 
     */
    public boolean isAuthorized() {
        // A missing authorized attribute reads as false.
        if (authorized == null) {
            return false;
        } else {
            return authorized;
        }
    }

    /**
     * Sets the value of the authorized property.
     * 
     * @param value
     *            allowed object is {@link Boolean}
     * 
     */
    public void setAuthorized(Boolean value) {
        this.authorized = value;
    }

    /**
     * Gets the value of the forwardable property.
     * 
     * @return possible object is {@link Boolean}
     * 
     */
    public boolean isForwardable() {
        // Unlike the other flags, a missing forwardable attribute reads as true. Setting null
        // therefore means forwardable, not the opposite.
        if (forwardable == null) {
            return true;
        } else {
            return forwardable;
        }
    }

    /**
     * Sets the value of the forwardable property.
     * 
     * @param value
     *            allowed object is {@link Boolean}
     * 
     */
    public void setForwardable(Boolean value) {
        this.forwardable = value;
    }

    /**
     * Gets the value of the domain property.
     * 
     * @return possible object is {@link EntityReference <Domain>}
     * 
     */
    public EntityReference<Domain> getDomain() {
        return domain;
    }

    /**
     * Sets the value of the domain property.
     * 
     * @param value
     *            allowed object is {@link EntityReference <Domain>}
     * 
     */
    public void setDomain(EntityReference<Domain> value) {
        this.domain = value;
    }

    /**
     * Gets the value of the nodeLock property.
     * 
     * @return possible object is {@link NodeLockStatus_201210 }
     * 
     */
    public NodeLockStatus_201210 getNodeLock() {
        return nodeLock;
    }

    /**
     * Sets the value of the nodeLock property.
     * 
     * @param value
     *            allowed object is {@link NodeLockStatus_201210 }
     * 
     */
    public void setNodeLock(NodeLockStatus_201210 value) {
        this.nodeLock = value;
    }

    /**
     * Gets the value of the skipWatermarking property.
     * 
     * @return possible object is {@link Boolean}
     * 
     */
    public boolean isSkipWatermarking() {
        // A missing skip-watermarking attribute reads as false.
        if (skipWatermarking == null) {
            return false;
        } else {
            return skipWatermarking;
        }
    }

    /**
     * Sets the value of the skipWatermarking property.
     * 
     * @param value
     *            allowed object is {@link Boolean}
     * 
     */
    public void setSkipWatermarking(Boolean value) {
        this.skipWatermarking = value;
    }

}

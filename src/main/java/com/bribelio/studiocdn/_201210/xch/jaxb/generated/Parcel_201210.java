package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.rowland.xch._201211.generated.Mailbox_201211;
import com.bribelio.studiocdn.entity.Parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Binds "Parcel" with the recipient first, then the items. There is no root element or XmlSeeAlso,
 * so it is written only inside another element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Parcel", propOrder = {"recipient", "items"})
public class Parcel_201210 implements Serializable {

    private final static long serialVersionUID = 20120401L;
    protected Mailbox_201211 recipient;
    // Each list entry is written as its own repeated "item" element, with no wrapper element
    // around them.
    @XmlElement(name = "item")
    protected List<Item_201210> items;
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter2 .class)
    protected EntityReference<Parcel> entity;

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
     * Objects of the following type(s) are allowed in the list {@link Item_201210 }
     * 
     * 
     */
    public List<Item_201210> getItems() {
        // The list is created on first access, so this getter never returns null. An empty list
        // writes no item elements. Callers add to the returned list, since there is no setter.
        if (items == null) {
            items = new ArrayList<Item_201210>();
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

}

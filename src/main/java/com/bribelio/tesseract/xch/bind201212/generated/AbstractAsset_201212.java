package com.bribelio.tesseract.xch.bind201212.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.xml.adapter.DateAdapter;
import com.bribelio.platform.entity.Center;
import com.bribelio.platform.entity.Domain;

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
 * Asset type shared by ReserveRequest and AssetInfo.
 *
 * <p>Java class for {@code AbstractAsset}.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractAsset", propOrder = {
    "centers"
})
@XmlSeeAlso({
    // Listing the subclasses lets a context built from this base type also bind
    // ReserveRequest_201212 and AssetInfo_201212. A subtype dropped from this list stays unknown
    // unless it is registered elsewhere.
    ReserveRequest_201212.class,
    AssetInfo_201212.class
})
public abstract class AbstractAsset_201212
    implements Serializable
{

    // Every class in this package uses 201212L. Changing it makes instances serialized earlier
    // unreadable.
    private static final long serialVersionUID = 201212L;
    // Each center element is converted on its own through Adapter1, so the XML holds strings and
    // the list holds references. This is the only element here, so subclass elements are written
    // after it.
    @XmlElement(name = "center", type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    protected List<EntityReference<Center>> centers;
    @XmlAttribute(name = "expires")
    @XmlJavaTypeAdapter(DateAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected Date expires;
    @XmlAttribute(name = "domain")
    @XmlJavaTypeAdapter(Adapter3.class)
    protected EntityReference<Domain> domain;
    // Kept as a Boolean so an unset value stays null and is left out of the XML, rather than being
    // written as false.
    @XmlAttribute(name = "permanent")
    protected Boolean permanent;

    /**
     * Gets the value of the centers property.
     *
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the centers property.
     *
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getCenters().add(newItem);
     * </pre>
     *
     *
     * <p>Objects of the following type(s) are allowed in the list
     * {@link EntityReference<Center> }
     *
     *
     * @return live list
     */
    public List<EntityReference<Center>> getCenters() {
        // The list is created on first access, so callers never get null. No center elements and
        // an empty list read the same.
        if (centers == null) {
            centers = new ArrayList<EntityReference<Center>>();
        }
        return this.centers;
    }

    /**
     * The time that this object will expire.
     *
     * @return
     *     possible object is
     *     {@link Date }
     */
    public Date getExpires() {
        return expires;
    }

    /**
     * Sets the value of the expires property.
     *
     * @param value
     *     allowed object is
     *     {@link Date }
     */
    public void setExpires(Date value) {
        this.expires = value;
    }

    /**
     * The domain to which this object belongs.
     *
     * @return
     *     possible object is
     *     {@link EntityReference }
     */
    public EntityReference<Domain> getDomain() {
        return domain;
    }

    /**
     * Sets the value of the domain property.
     *
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     */
    public void setDomain(EntityReference<Domain> value) {
        this.domain = value;
    }

    /**
     * Gets the value of the permanent property.
     *
     */
    public boolean isPermanent() {
        // A missing attribute reads as false, so this getter cannot tell an unset value from an
        // explicit false.
        if (permanent == null) {
            return false;
        } else {
            return permanent;
        }
    }

    /**
     * Sets the value of the permanent property.
     *
     * @param value
     *     allowed object is
     *     {@link Boolean }
     */
    public void setPermanent(Boolean value) {
        // Passing null removes the attribute from the output, and isPermanent then returns false.
        this.permanent = value;
    }

}

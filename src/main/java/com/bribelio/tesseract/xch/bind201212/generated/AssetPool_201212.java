package com.bribelio.tesseract.xch.bind201212.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.xml.adapter.DateAdapter;
import com.bribelio.platform.entity.Center;
import com.bribelio.platform.entity.Domain;
import com.bribelio.tesseract.entity.AssetPool;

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
 * 
 *             Asset pool transfer data type.
 *          
 * 
 * <p>Java class for AssetPool complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssetPool", propOrder = {
    "centers"
})
@XmlSeeAlso({
    // This registers the asset-pool root element, so a context built from this type also handles
    // it.
    AssetPool_201212_XO.class
})
public class AssetPool_201212
    implements Serializable
{

    // This is the same serialVersionUID as every class here. Altering it breaks deserialization of
    // instances stored earlier.
    private static final long serialVersionUID = 201212L;
    // This class repeats the centers, expires and domain fields of AbstractAsset_201212 but does
    // not extend it. A change made there has to be made here as well.
    @XmlElement(name = "center", type = String.class)
    @XmlJavaTypeAdapter(Adapter1.class)
    protected List<EntityReference<Center>> centers;
    // The entity attribute is converted with Adapter2. Attributes do not take part in propOrder,
    // which names only centers.
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter2.class)
    protected EntityReference<AssetPool> entity;
    // DateAdapter handles the text form of this value, and the schema type is recorded as
    // dateTime.
    @XmlAttribute(name = "expires")
    @XmlJavaTypeAdapter(DateAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected Date expires;
    @XmlAttribute(name = "domain")
    @XmlJavaTypeAdapter(Adapter3.class)
    protected EntityReference<Domain> domain;

    /**
     * Gets the value of the centers property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the centers property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCenters().add(newItem);
     * </pre>
     * </p>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link EntityReference<Center> }
     * </p>
     * 
     * 
     * @return
     *     The modifiable center list.
     */
    public List<EntityReference<Center>> getCenters() {
        // The list is created on first access, so callers can add centers directly. A missing
        // element and an empty list read the same.
        if (centers == null) {
            centers = new ArrayList<EntityReference<Center>>();
        }
        return this.centers;
    }

    /**
     * The asset pool entity reference.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference<AssetPool> }
     *     
     */
    public EntityReference<AssetPool> getEntity() {
        return entity;
    }

    /**
     * Sets the value of the entity property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference<AssetPool> }
     *     
     */
    public void setEntity(EntityReference<AssetPool> value) {
        this.entity = value;
    }

    /**
     * The time that this object will expire.
     * 
     * @return
     *     possible object is
     *     {@link Date }
     *     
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
     *     
     */
    public void setExpires(Date value) {
        this.expires = value;
    }

    /**
     * The domain to which this object belongs.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference<Domain> }
     *     
     */
    public EntityReference<Domain> getDomain() {
        return domain;
    }

    /**
     * Sets the value of the domain property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference<Domain> }
     *     
     */
    public void setDomain(EntityReference<Domain> value) {
        this.domain = value;
    }

}

package com.bribelio.tesseract.xch.bind201212.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.entity.Center;
import com.bribelio.wormhole.entity.Content;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Content with location.
 * 
 * <p>
 * Java class for PublishedContent complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="PublishedContent">
 *   &lt;attribute name="entity" use="required" type="Content" />
 *   &lt;attribute name="center" use="required" type="Center" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@SuppressWarnings("all")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishedContent")
public class PublishedContent_201212 implements Serializable {

    /** UID. */
    private static final long serialVersionUID = 201212L;

    /** Entity. */
    @XmlAttribute(name = "entity", required = true)
    @XmlJavaTypeAdapter(Adapter7.class)
    protected EntityReference<Content> entity;

    /** Center the content is published at. */
    @XmlAttribute(name = "center", required = true)
    @XmlJavaTypeAdapter(Adapter1.class)
    protected EntityReference<Center> center;

    /**
     * Gets the value of the entity property.
     * 
     * @return possible object is {@link EntityReference }
     * 
     */
    public EntityReference<Content> getEntity() {
        // Returns null when the entity attribute was never set or read; the schema marks it
        // required, but this getter does not enforce that.
        return entity;
    }

    /**
     * Sets the value of the entity property.
     * 
     * @param value
     *            allowed object is {@link EntityReference }
     * 
     */
    public void setEntity(EntityReference<Content> value) {
        // The value is stored as given, null included; Adapter7 converts between this reference
        // and the entity attribute text.
        this.entity = value;
    }

    /**
     * Gets the value of the center property.
     * 
     * @return possible object is {@link EntityReference }
     * 
     */
    public EntityReference<Center> getCenter() {
        // Returns null when the center attribute was never set or read, even though the schema
        // marks it required.
        return center;
    }

    /**
     * Sets the value of the center property.
     * 
     * @param value
     *            allowed object is {@link EntityReference }
     * 
     */
    public void setCenter(EntityReference<Center> value) {
        // The value is stored as given; Adapter1 converts between this reference and the center
        // attribute text.
        this.center = value;
    }

}

package com.bribelio.wormhole.xch._201210;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.util.jaxb.generated.Properties_20120201;
import com.bribelio.wormhole.entity.Store;
import com.bribelio.xch.platform.type.Context_201210;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for Store complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Store", propOrder = {
        "context",
        "coordinates",
        "credentials"
})
public class Store_201210 implements Serializable {

    /**
     * Standard serialization version constant.
     */
    private static final long serialVersionUID = 20120305L;

    // Written as child elements in propOrder: context, coordinates, credentials. Content_201210
    // places credentials before coordinates.
    protected Context_201210 context;

    protected Properties_20120201 coordinates;

    protected Properties_20120201 credentials;

    // Content_201210.store resolves against this value. It must be non-null and unique in the
    // document whenever a content points at this store, and whitespace is collapsed on read.
    @XmlAttribute(name = "id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    // Read and written through Adapter2, so the text must parse as a store reference.
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter2.class)
    protected EntityReference<Store> entity;

    /**
     * Gets the value of the context property.
     * 
     * @return possible object is {@link Context_201210}
     * 
     */
    public Context_201210 getContext() {
        return this.context;
    }

    /**
     * Sets the value of the context property.
     * 
     * @param value allowed object is {@link Context_201210}
     * 
     */
    public void setContext(final Context_201210 value) {
        this.context = value;
    }

    /**
     * Gets the value of the coordinates property.
     * 
     * @return possible object is {@link Properties_20120201}
     * 
     */
    public Properties_20120201 getCoordinates() {
        return this.coordinates;
    }

    /**
     * Sets the value of the coordinates property.
     * 
     * @param value allowed object is {@link Properties_20120201}
     * 
     */
    public void setCoordinates(final Properties_20120201 value) {
        this.coordinates = value;
    }

    /**
     * Gets the value of the credentials property.
     * 
     * @return possible object is {@link Properties_20120201}
     * 
     */
    public Properties_20120201 getCredentials() {
        return this.credentials;
    }

    /**
     * Sets the value of the credentials property.
     * 
     * @param value allowed object is {@link Properties_20120201}
     * 
     */
    public void setCredentials(final Properties_20120201 value) {
        this.credentials = value;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link String}
     * 
     */
    public String getId() {
        return this.id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value allowed object is {@link String}
     * 
     */
    public void setId(final String value) {
        this.id = value;
    }

    /**
     * Gets the value of the entity property.
     * 
     * @return possible object is {@link EntityReference}
     * 
     */
    public EntityReference<Store> getEntity() {
        return this.entity;
    }

    /**
     * Sets the value of the entity property.
     * 
     * @param value allowed object is {@link EntityReference}
     * 
     */
    public void setEntity(final EntityReference<Store> value) {
        this.entity = value;
    }

}

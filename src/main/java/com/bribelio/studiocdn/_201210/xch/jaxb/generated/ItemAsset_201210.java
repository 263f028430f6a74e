package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.util.jaxb.generated.Properties_20120201;
import com.bribelio.foundation.xml.adapter.URIAdapter;
import com.bribelio.tesseract.entity.Asset;
import com.bribelio.tesseract.entity.AssetPool;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * An item relationship.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ItemAsset", propOrder = {
        "pool", "asset", "properties"
})
public class ItemAsset_201210
  implements Serializable
{


    // Elements are written in propOrder (pool, asset, properties), not in field order. A new
    // element field must also be listed there, or creating the JAXB context fails. type =
    // String.class makes the element content text, which Adapter10 turns into the reference.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter10.class)
    protected EntityReference<AssetPool> pool;
    // Uses the same Adapter9 as the entity attribute below, so both hold an EntityReference<Asset>
    // converted the same way.
    @XmlElement(type = String.class)
    @XmlJavaTypeAdapter(Adapter9.class)
    protected EntityReference<Asset> asset;
    protected Properties_20120201 properties;
    // required = true only marks the attribute as required in the schema. Without schema
    // validation, an unmarshal can still leave this null, and a null key is omitted on marshal.
    @XmlAttribute(name = "key", required = true)
    @XmlJavaTypeAdapter(URIAdapter.class)
    @XmlSchemaType(name = "anyURI")
    protected URI key;
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter9.class)
    protected EntityReference<Asset> entity;

    /**
     * Gets the value of the pool property.
     *
     * @return possible object is {@link AssetPool }
     */
    public EntityReference<AssetPool> getPool() {
        return pool;
    }

    /**
     * Sets the value of the pool property.
     *
     * @param value allowed object is {@link AssetPool }
     */
    public void setPool(EntityReference<AssetPool> value) {
        this.pool = value;
    }

    /**
     * Gets the value of the asset property.
     *
     * @return possible object is {@link Asset }
     */
    public EntityReference<Asset> getAsset() {
        return asset;
    }

    /**
     * Sets the value of the asset property.
     *
     * @param value allowed object is {@link Asset }
     */
    public void setAsset(EntityReference<Asset> value) {
        this.asset = value;
    }

    /**
     * Gets the value of the properties property.
     *
     * @return possible object is {@link Properties_20120201 }
     */
    public Properties_20120201 getProperties() {
        return properties;
    }

    /**
     * Sets the value of the properties property.
     *
     * @param value allowed object is {@link Properties_20120201 }
     */
    public void setProperties(Properties_20120201 value) {
        this.properties = value;
    }

    /**
     * Gets the value of the key property.
     *
     * @return possible object is {@link URI }
     */
    public URI getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     *
     * @param value allowed object is {@link URI }
     */
    public void setKey(URI value) {
        this.key = value;
    }

    /**
     * Gets the value of the entity property.
     *
     * @return possible object is {@link Asset }
     */
    public EntityReference<Asset> getEntity() {
        return entity;
    }

    /**
     * Sets the value of the entity property.
     *
     * @param value allowed object is {@link Asset }
     */
    public void setEntity(EntityReference<Asset> value) {
        this.entity = value;
    }

    private static final long serialVersionUID = 20120401L;

}

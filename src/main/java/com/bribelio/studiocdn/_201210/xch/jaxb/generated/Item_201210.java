package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.util.jaxb.generated.Properties_20120201;
import com.bribelio.studiocdn.entity.Item;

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
 * An item.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Item", propOrder = {
        "assets", "properties"
})
@XmlSeeAlso({ Item_201210_XO.class })
public class Item_201210
  implements Serializable
{


    // Each entry is a repeated asset element with no wrapper element. There is no setter; callers
    // change the list returned by getAssets().
    @XmlElement(name = "asset")
    protected List<ItemAsset_201210> assets;
    protected Properties_20120201 properties;
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter11.class)
    protected EntityReference<Item> entity;

    /**
     * Gets the current {@code assets} value.
     *
     * <p>the {@link List} value will be non-null, but may be empty</p>
     *
     * @return the current {@code assets} value
     */
    public List<ItemAsset_201210> getAssets() {
        // The field may be null, for example on a fresh instance, so the list is created on first
        // read. The list itself is returned, not a copy, so additions stay in this object. An
        // empty list marshals no asset elements.
        if (assets == null) {
            assets = new ArrayList<>();
        }
        return assets;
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
     * Gets the value of the entity property.
     *
     * @return possible object is {@link Item }
     */
    public EntityReference<Item> getEntity() {
        return entity;
    }

    /**
     * Sets the value of the entity property.
     *
     * @param value allowed object is {@link Item }
     */
    public void setEntity(EntityReference<Item> value) {
        this.entity = value;
    }

    private static final long serialVersionUID = 20120401L;

}

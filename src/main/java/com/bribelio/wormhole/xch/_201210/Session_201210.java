package com.bribelio.wormhole.xch._201210;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.wormhole.entity.Session;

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
 * <p>
 * Java class for Session complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Session", propOrder = {
        "stores",
        "contents",
        "correlations"
})
@XmlSeeAlso(Session_201210_XO.class)
public class Session_201210 implements Serializable {

    /**
     * Standard serialization version constant.
     */
    private static final long serialVersionUID = 20120305L;

    // All store elements are written first, then all content, then all correlation elements, each
    // repeated directly without a wrapper element. Stores and contents are written ahead of the
    // correlations that refer to them.
    @XmlElement(name = "store")
    protected List<Store_201210> stores;

    @XmlElement(name = "content")
    protected List<Content_201210> contents;

    @XmlElement(name = "correlation")
    protected List<Correlation_201210> correlations;

    // This is read and written through Adapter1, so the text must parse as a session reference.
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter1.class)
    protected EntityReference<Session> entity;

    /**
     * Gets the value of the stores property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
     * is not a <CODE>set</CODE> method for the stores property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getStores().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Store_201210 }
     * 
     * 
     */
    public List<Store_201210> getStores() {
        // A session read with no store elements gets an empty mutable list here, never null. An
        // empty list writes no store elements.
        if (this.stores == null) {
            this.stores = new ArrayList<Store_201210>();
        }
        return this.stores;
    }

    /**
     * Gets the value of the contents property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
     * is not a <CODE>set</CODE> method for the contents property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getContents().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Content_201210 }
     * 
     * 
     */
    public List<Content_201210> getContents() {
        // Created on first access like the stores list, so a session read without content elements
        // returns empty, not null.
        if (this.contents == null) {
            this.contents = new ArrayList<Content_201210>();
        }
        return this.contents;
    }

    /**
     * Gets the value of the correlations property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside the JAXB object. This is why there
     * is not a <CODE>set</CODE> method for the correlations property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getCorrelations().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Correlation_201210 }
     * 
     * 
     */
    public List<Correlation_201210> getCorrelations() {
        // Created on first access like the stores list, so a session read without correlation
        // elements returns empty, not null.
        if (this.correlations == null) {
            this.correlations = new ArrayList<Correlation_201210>();
        }
        return this.correlations;
    }

    /**
     * Gets the value of the entity property.
     * 
     * @return possible object is {@link EntityReference}
     * 
     */
    public EntityReference<Session> getEntity() {
        return this.entity;
    }

    /**
     * Sets the value of the entity property.
     * 
     * @param value allowed object is {@link EntityReference}
     * 
     */
    public void setEntity(final EntityReference<Session> value) {
        this.entity = value;
    }

}

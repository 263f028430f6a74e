package com.bribelio.wormhole.xch._201210;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.util.jaxb.generated.Properties_20120201;
import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.foundation.xml.adapter.DigestURIAdapter;
import com.bribelio.wormhole.entity.Content;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for Content complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Content", propOrder = {
        "credentials",
        "coordinates"
})
public class Content_201210 implements Serializable {

    /**
     * Standard serialization version constant.
     */
    private static final long serialVersionUID = 20120305L;

    // These are written as child elements in propOrder, credentials before coordinates. This is
    // the reverse of Store_201210's order, so the two types must not be assumed interchangeable.
    protected Properties_20120201 credentials;

    protected Properties_20120201 coordinates;

    // Correlation_201210.content resolves against this value. It must be non-null and unique in
    // the document whenever a correlation names this content. Surrounding whitespace and inner
    // runs of spaces are collapsed on read.
    @XmlAttribute(name = "id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;

    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter3.class)
    protected EntityReference<Content> entity;

    // unsignedLong can exceed Long.MAX_VALUE, which is why the type is BigInteger. Negative values
    // do not fit the schema type, although the setter accepts them.
    @XmlAttribute(name = "length")
    @XmlSchemaType(name = "unsignedLong")
    protected BigInteger length;

    @XmlAttribute(name = "type")
    protected String type;

    // The value goes through DigestURIAdapter in both directions, not through plain text
    // conversion.
    @XmlAttribute(name = "sha256")
    @XmlJavaTypeAdapter(DigestURIAdapter.class)
    protected DigestSHA256 sha256;

    // This is written as the id of the referenced store rather than as a nested element. That
    // store must be in the same document with a non-null id. On read it resolves to that same
    // Store_201210 instance.
    @XmlAttribute(name = "store")
    @XmlIDREF
    protected Store_201210 store;

    // When the attribute is absent this stays null. Only null omits the attribute on output, while
    // an explicit false writes it.
    @XmlAttribute(name = "fold")
    protected Boolean fold;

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
    public EntityReference<Content> getEntity() {
        return this.entity;
    }

    /**
     * Sets the value of the entity property.
     * 
     * @param value allowed object is {@link EntityReference}
     * 
     */
    public void setEntity(final EntityReference<Content> value) {
        this.entity = value;
    }

    /**
     * Gets the value of the length property.
     * 
     * @return possible object is {@link BigInteger}
     * 
     */
    public BigInteger getLength() {
        return this.length;
    }

    /**
     * Sets the value of the length property.
     * 
     * @param value allowed object is {@link BigInteger}
     * 
     */
    public void setLength(final BigInteger value) {
        this.length = value;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return possible object is {@link String}
     * 
     */
    public String getType() {
        return this.type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value allowed object is {@link String}
     * 
     */
    public void setType(final String value) {
        this.type = value;
    }

    /**
     * Gets the value of the sha256 property.
     * 
     * @return possible object is {@link DigestSHA256}
     * 
     */
    public DigestSHA256 getSha256() {
        return this.sha256;
    }

    /**
     * Sets the value of the sha256 property.
     * 
     * @param value allowed object is {@link DigestSHA256}
     * 
     */
    public void setSha256(final DigestSHA256 value) {
        this.sha256 = value;
    }

    /**
     * Gets the value of the store property.
     * 
     * @return possible object is {@link Store_201210}
     * 
     */
    public Store_201210 getStore() {
        return this.store;
    }

    /**
     * Sets the value of the store property.
     * 
     * @param value allowed object is {@link Store_201210}
     * 
     */
    public void setStore(final Store_201210 value) {
        this.store = value;
    }

    /**
     * Gets the value of the fold property.
     * 
     * @return the fold flag, false when not set
     * 
     */
    public boolean isFold() {
        // An absent attribute reads the same as false.
        if (this.fold == null) {
            return false;
        } else {
            return this.fold;
        }
    }

    /**
     * Sets the value of the fold property.
     * 
     * @param value allowed object is {@link Boolean}
     * 
     */
    public void setFold(final Boolean value) {
        this.fold = value;
    }

}

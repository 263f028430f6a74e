package com.bribelio.enterprise.xch.util.jaxb.generated;

import com.bribelio.foundation.xml.adapter.URIAdapter;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyEntry", propOrder = { "key", "value" })
public class PropertyEntry_20120201
    implements Serializable
{

    /**
     * Serial version identifier
     */
    private static final long serialVersionUID = 20120201L;

    // Marshalled as the URI's string form through URIAdapter. The schema requires a key on every
    // entry.
    @XmlElement(required = true, type = String.class)
    @XmlJavaTypeAdapter(URIAdapter.class)
    @XmlSchemaType(name = "anyURI")
    protected URI key;

    // Null omits the element. Such an entry marks its key for removal, not a set value.
    protected String value;

    /**
     * Gets the value of the key property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public URI getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setKey(URI value) {
        this.key = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setValue(String value) {
        this.value = value;
    }
}

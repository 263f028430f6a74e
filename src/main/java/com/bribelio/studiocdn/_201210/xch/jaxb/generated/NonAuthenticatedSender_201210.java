package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.xml.adapter.URIAdapter;
import com.bribelio.studiocdn.entity.NonAuthenticatedSender;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Binds "NonAuthenticatedSender" purely as attributes, with no child elements. The hyphenated XML
 * names differ from the field names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "NonAuthenticatedSender")
public class NonAuthenticatedSender_201210 implements Serializable {

    private final static long serialVersionUID = 20120401L;
    @XmlAttribute(name = "display-name")
    protected String displayName;
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter13 .class)
    protected EntityReference<NonAuthenticatedSender> entity;
    /**
     * Converted by URIAdapter and typed as xs:anyURI. A null value leaves the attribute out.
     */
    @XmlAttribute(name = "nas-id")
    @XmlJavaTypeAdapter(URIAdapter.class)
    @XmlSchemaType(name = "anyURI")
    protected URI nasId;
    /**
     * Unlike the other flags in this package, revoked has no default.
     */
    @XmlAttribute(name = "revoked")
    protected Boolean revoked;

    /**
     * Gets the value of the displayName property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Sets the value of the displayName property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    /**
     * Gets the value of the entity property.
     * 
     * @return possible object is {@link EntityReference <NonAuthenticatedSender>}
     * 
     */
    public EntityReference<NonAuthenticatedSender> getEntity() {
        return entity;
    }

    /**
     * Sets the value of the entity property.
     * 
     * @param value
     *            allowed object is {@link EntityReference <NonAuthenticatedSender>}
     * 
     */
    public void setEntity(EntityReference<NonAuthenticatedSender> value) {
        this.entity = value;
    }

    /**
     * Gets the value of the nasId property.
     * 
     * @return possible object is {@link URI }
     * 
     */
    public URI getNasId() {
        return nasId;
    }

    /**
     * Sets the value of the nasId property.
     * 
     * @param value
     *            allowed object is {@link URI }
     * 
     */
    public void setNasId(URI value) {
        this.nasId = value;
    }

    /**
     * Gets the value of the revoked property.
     * 
     * @return possible object is {@link Boolean }
     * 
     */
    public Boolean isRevoked() {
        // This returns the Boolean as stored, so it is null when the attribute was absent.
        // Unboxing it directly can throw NullPointerException.
        return revoked;
    }

    /**
     * Sets the value of the revoked property.
     * 
     * @param value
     *            allowed object is {@link Boolean }
     * 
     */
    public void setRevoked(Boolean value) {
        this.revoked = value;
    }

}

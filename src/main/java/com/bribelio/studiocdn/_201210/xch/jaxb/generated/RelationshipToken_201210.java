package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.xml.adapter.DateAdapter;
import com.bribelio.foundation.xml.adapter.URIAdapter;
import com.bribelio.studiocdn.entity.InternalUser;

import java.io.Serializable;
import java.net.URI;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>RelationshipToken complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RelationshipToken")
@XmlSeeAlso(RelationshipToken_201210_XO.class)
public class RelationshipToken_201210
        implements Serializable {
    /**
     * All classes in this package share this serialVersionUID; changing it stops previously
     * serialized instances from being read back.
     */
    private static final long serialVersionUID = 20120401L;
    /**
     * Field access: JAXB reads and writes these fields directly, so a null field leaves its
     * attribute out of the output.
     */
    @XmlAttribute(name = "internal-user")
    @XmlJavaTypeAdapter(Adapter1.class)
    protected EntityReference<InternalUser> internalUser;
    /**
     * Marked required, but the setter accepts null and nothing here checks it; a missing token is
     * only caught when the document is validated against the schema.
     */
    @XmlAttribute(name = "token", required = true)
    @XmlJavaTypeAdapter(URIAdapter.class)
    @XmlSchemaType(name = "anyURI")
    protected URI token;
    @XmlAttribute(name = "creation-date")
    @XmlJavaTypeAdapter(DateAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected Date creationDate;

    /**
     * The internal user.
     *
     * @return possible object is {@link EntityReference< InternalUser >}
     */
    public EntityReference<InternalUser> getInternalUser() {
        return this.internalUser;
    }

    /**
     * Sets the value of the internalUser property.
     *
     * @param value allowed object is {@link EntityReference< InternalUser >}
     */
    public void setInternalUser(EntityReference<InternalUser> value) {
        this.internalUser = value;
    }

    /**
     * The token.
     *
     * @return possible object is {@link URI}
     */
    public URI getToken() {
        return this.token;
    }

    /**
     * Sets the value of the token property.
     *
     * @param value allowed object is {@link URI}
     */
    public void setToken(URI value) {
        this.token = value;
    }

    /**
     * The creation date.
     *
     * @return possible object is {@link Date}
     */
    public Date getCreationDate() {
        return this.creationDate;
    }

    /**
     * Sets the value of the creationDate property.
     *
     * @param value allowed object is {@link Date}
     */
    public void setCreationDate(Date value) {
        this.creationDate = value;
    }
}

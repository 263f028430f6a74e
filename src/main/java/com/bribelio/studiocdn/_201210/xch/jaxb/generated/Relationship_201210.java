package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.xml.adapter.DateAdapter;
import com.bribelio.platform.entity.Domain;
import com.bribelio.studiocdn.entity.InternalUser;

import java.io.Serializable;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>Relationship complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Relationship",
        propOrder = {
                "externalSender"
        })
@XmlSeeAlso(Relationship_201210_XO.class)
public class Relationship_201210
        implements Serializable {
    // Same serialVersionUID as the rest of the package; changing it breaks reading back serialized
    // instances.
    private static final long serialVersionUID = 20120401L;
    // The only child element, matching the single propOrder entry; renaming this field without
    // updating propOrder makes JAXB context creation fail.
    @XmlElement(name = "external-sender")
    protected ExternalSender_201210 externalSender;
    @XmlAttribute(name = "domain")
    @XmlJavaTypeAdapter(Adapter3.class)
    protected EntityReference<Domain> domain;
    @XmlAttribute(name = "internal-user")
    @XmlJavaTypeAdapter(Adapter1.class)
    protected EntityReference<InternalUser> internalUser;
    @XmlAttribute(name = "status")
    protected RelationshipStatus_201210 status;
    // The getter and setter pass the same Date instance through, so changing that Date later
    // changes this object's value too.
    @XmlAttribute(name = "activation-deadline")
    @XmlJavaTypeAdapter(DateAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected Date activationDeadline;

    /**
     * The external sender.
     *
     * @return possible object is {@link ExternalSender_201210}
     */
    public ExternalSender_201210 getExternalSender() {
        return this.externalSender;
    }

    /**
     * Sets the value of the externalSender property.
     *
     * @param value allowed object is {@link ExternalSender_201210}
     */
    public void setExternalSender(ExternalSender_201210 value) {
        this.externalSender = value;
    }

    /**
     * The domain.
     *
     * @return possible object is {@link EntityReference< Domain >}
     */
    public EntityReference<Domain> getDomain() {
        return this.domain;
    }

    /**
     * Sets the value of the domain property.
     *
     * @param value allowed object is {@link EntityReference< Domain >}
     */
    public void setDomain(EntityReference<Domain> value) {
        this.domain = value;
    }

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
     * The status.
     *
     * @return possible object is {@link RelationshipStatus_201210}
     */
    public RelationshipStatus_201210 getStatus() {
        // Never returns null: an unset status reads as NOT_ESTABLISHED. The field itself stays
        // null, so marshalling omits the attribute, while setting NOT_ESTABLISHED explicitly
        // writes it out.
        return null == this.status ?
                RelationshipStatus_201210.NOT_ESTABLISHED : this.status;
    }

    /**
     * Sets the value of the status property.
     *
     * @param value allowed object is {@link RelationshipStatus_201210}
     */
    public void setStatus(RelationshipStatus_201210 value) {
        // Passing null restores the NOT_ESTABLISHED reading without writing a status attribute.
        this.status = value;
    }

    /**
     * The activation deadline.
     *
     * @return possible object is {@link Date}
     */
    public Date getActivationDeadline() {
        return this.activationDeadline;
    }

    /**
     * Sets the value of the activationDeadline property.
     *
     * @param value allowed object is {@link Date}
     */
    public void setActivationDeadline(Date value) {
        this.activationDeadline = value;
    }
}

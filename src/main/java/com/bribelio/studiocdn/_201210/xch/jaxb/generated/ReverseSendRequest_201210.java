package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.rowland.xch._201211.generated.Mailbox_201211;
import com.bribelio.studiocdn.entity.InternalUser;
import com.bribelio.wormhole.xch._201210.Session_201210;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>ReverseSendRequest complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReverseSendRequest",
        propOrder = {
                "nonAuthSender",
                "sender",
                "recipient",
                "quarantine"
        })
@XmlSeeAlso(ReverseSendRequest_201210_XO.class)
public class ReverseSendRequest_201210
        implements Serializable {
    // Same serialVersionUID as the rest of the package; changing it breaks reading back serialized
    // instances.
    private static final long serialVersionUID = 20120401L;
    // These element fields carry no @XmlElement, so their element names are the field names:
    // nonAuthSender, sender, recipient and quarantine. Renaming a field changes the XML and must
    // be matched in propOrder.
    protected NonAuthenticatedSender_201210 nonAuthSender;
    // Independent of nonAuthSender; nothing here keeps only one of the two set.
    protected ExternalSender_201210 sender;
    protected Mailbox_201211 recipient;
    protected Session_201210 quarantine;
    // The only attribute; it is written only when set, since field access skips null values.
    @XmlAttribute(name = "user")
    @XmlJavaTypeAdapter(Adapter1.class)
    protected EntityReference<InternalUser> user;

    /**
     * The non-authenticated sender.
     *
     * @return possible object is {@link NonAuthenticatedSender_201210}
     */
    public NonAuthenticatedSender_201210 getNonAuthSender() {
        return this.nonAuthSender;
    }

    /**
     * Sets the value of the nonAuthSender property.
     *
     * @param value allowed object is {@link NonAuthenticatedSender_201210}
     */
    public void setNonAuthSender(NonAuthenticatedSender_201210 value) {
        this.nonAuthSender = value;
    }

    /**
     * The sender.
     *
     * @return possible object is {@link ExternalSender_201210}
     */
    public ExternalSender_201210 getSender() {
        return this.sender;
    }

    /**
     * Sets the value of the sender property.
     *
     * @param value allowed object is {@link ExternalSender_201210}
     */
    public void setSender(ExternalSender_201210 value) {
        this.sender = value;
    }

    /**
     * The recipient.
     *
     * @return possible object is {@link Mailbox_201211}
     */
    public Mailbox_201211 getRecipient() {
        return this.recipient;
    }

    /**
     * Sets the value of the recipient property.
     *
     * @param value allowed object is {@link Mailbox_201211}
     */
    public void setRecipient(Mailbox_201211 value) {
        this.recipient = value;
    }

    /**
     * The quarantine session reference.
     *
     * @return possible object is {@link Session_201210}
     */
    public Session_201210 getQuarantine() {
        return this.quarantine;
    }

    /**
     * Sets the value of the quarantine property.
     *
     * @param value allowed object is {@link Session_201210}
     */
    public void setQuarantine(Session_201210 value) {
        this.quarantine = value;
    }

    /**
     * The user.
     *
     * @return possible object is {@link EntityReference< InternalUser >}
     */
    public EntityReference<InternalUser> getUser() {
        return this.user;
    }

    /**
     * Sets the value of the user property.
     *
     * @param value allowed object is {@link EntityReference< InternalUser >}
     */
    public void setUser(EntityReference<InternalUser> value) {
        this.user = value;
    }
}

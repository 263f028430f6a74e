package com.bribelio.rowland.xch._201211.generated;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for Mailbox complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Mailbox", propOrder = {})
public class Mailbox_201211
        implements Serializable {

    private static final long serialVersionUID = 201211L;

    // With no annotation the value maps to a child element named friendly; the empty propOrder
    // lets child elements appear in any order.
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String friendly;
    // Message_201211 refers to mailboxes by this ID, so it must be unique within a document for
    // those references to resolve.
    @XmlAttribute(name = "id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    // Marked required; normalization on read turns tabs, carriage returns and line feeds into
    // spaces, keeping the address on one line.
    @XmlAttribute(name = "rfc822", required = true)
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String rfc822;
    @XmlAttribute(name = "send-status")
    protected SendStatus_201211 sendStatus;
    @XmlAttribute(name = "receive-status")
    protected ReceiveStatus_201211 receiveStatus;

    /**
     * Gets the value of the friendly property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFriendly() {
        return this.friendly;
    }

    /**
     * Sets the value of the friendly property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setFriendly(final String value) {
        this.friendly = value;
    }

    /**
     * Gets the value of the id property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getId() {
        return this.id;
    }

    /**
     * Sets the value of the id property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setId(final String value) {
        this.id = value;
    }

    /**
     * Gets the value of the rfc822 property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getRfc822() {
        return this.rfc822;
    }

    /**
     * Sets the value of the rfc822 property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setRfc822(final String value) {
        this.rfc822 = value;
    }

    /**
     * Gets the value of the sendStatus property.
     *
     * @return possible object is {@link SendStatus_201211 }
     *
     */
    public SendStatus_201211 getSendStatus() {
        // An absent send-status reads as PENDING, but the field stays null, so marshalling still
        // omits the attribute.
        if (this.sendStatus == null) {
            return SendStatus_201211.PENDING;
        } else {
            return this.sendStatus;
        }
    }

    /**
     * Sets the value of the sendStatus property.
     *
     * @param value
     *            allowed object is {@link SendStatus_201211 }
     *
     */
    public void setSendStatus(final SendStatus_201211 value) {
        this.sendStatus = value;
    }

    /**
     * Gets the value of the receiveStatus property.
     *
     * @return possible object is {@link ReceiveStatus_201211 }
     *
     */
    public ReceiveStatus_201211 getReceiveStatus() {
        // An absent receive-status reads as UNKNOWN; setting null restores that default and omits
        // the attribute on output.
        if (this.receiveStatus == null) {
            return ReceiveStatus_201211.UNKNOWN;
        } else {
            return this.receiveStatus;
        }
    }

    /**
     * Sets the value of the receiveStatus property.
     *
     * @param value
     *            allowed object is {@link ReceiveStatus_201211 }
     *
     */
    public void setReceiveStatus(final ReceiveStatus_201211 value) {
        this.receiveStatus = value;
    }
}

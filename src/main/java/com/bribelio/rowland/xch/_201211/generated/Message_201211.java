package com.bribelio.rowland.xch._201211.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.util.jaxb.generated.Properties_20120201;
import com.bribelio.rowland.entity.MailMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlList;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for Message complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Message",
        propOrder = {
                "sender",
                "cc",
                "bcc",
                "to",
                "template",
                "mergeValues" })
public class Message_201211
        implements Serializable {

    private static final long serialVersionUID = 201211L;

    // Written as the ID of a Mailbox_201211, not a copy; the mailbox must also appear in the same
    // document, such as the job's mailbox list, for the ID to resolve on read.
    @XmlElement(type = Object.class)
    @XmlIDREF
    protected Mailbox_201211 sender;
    // XmlList puts all cc IDs in one space-separated element, so mailboxes with ids a1 and b2 give
    // a single cc element containing a1 b2.
    @XmlList
    @XmlElement(type = Object.class)
    @XmlIDREF
    protected List<Mailbox_201211> cc;
    // Same encoding as cc; each entry must be a mailbox whose ID also appears in the document.
    @XmlList
    @XmlElement(type = Object.class)
    @XmlIDREF
    protected List<Mailbox_201211> bcc;
    // propOrder writes the elements as sender, cc, bcc, to, template, then merge-values, so
    // reordering the fields does not change the output.
    @XmlList
    @XmlElement(type = Object.class)
    @XmlIDREF
    protected List<Mailbox_201211> to;
    // Held by reference to a Template_201211 elsewhere in the document, matched through its ID.
    @XmlElement(type = Object.class)
    @XmlIDREF
    protected Template_201211 template;
    // The only element with an explicit name, because merge-values is hyphenated while the field
    // is camel case.
    @XmlElement(name = "merge-values")
    protected Properties_20120201 mergeValues;
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter3.class)
    protected EntityReference<MailMessage> entity;
    // Unlike the job and template correlation, this value has no whitespace adapter and is kept
    // exactly as read.
    @XmlAttribute(name = "correlation")
    protected String correlation;
    @XmlAttribute(name = "status")
    protected MessageStatus_201211 status;
    // Normalized on read: tabs, carriage returns and line feeds become spaces, but the value is
    // not trimmed.
    @XmlAttribute(name = "message-id")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String messageId;

    /**
     * Gets the value of the sender property.
     *
     * @return possible object is {@link Mailbox_201211 }
     *
     */
    public Mailbox_201211 getSender() {
        return this.sender;
    }

    /**
     * Sets the value of the sender property.
     *
     * @param value
     *            allowed object is {@link Mailbox_201211 }
     *
     */
    public void setSender(final Mailbox_201211 value) {
        this.sender = value;
    }

    /**
     * Gets the value of the cc property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the cc property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getCc().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Mailbox_201211 }
     *
     *
     */
    public List<Mailbox_201211> getCc() {
        // Lazy creation means a message read with no cc element still returns an empty list, never
        // null.
        if (this.cc == null) {
            this.cc = new ArrayList<Mailbox_201211>();
        }
        return this.cc;
    }

    /**
     * Gets the value of the bcc property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the bcc property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getBcc().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Mailbox_201211 }
     *
     *
     */
    public List<Mailbox_201211> getBcc() {
        if (this.bcc == null) {
            this.bcc = new ArrayList<Mailbox_201211>();
        }
        return this.bcc;
    }

    /**
     * Gets the value of the to property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the to property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getTo().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Mailbox_201211 }
     *
     *
     */
    public List<Mailbox_201211> getTo() {
        if (this.to == null) {
            this.to = new ArrayList<Mailbox_201211>();
        }
        return this.to;
    }

    /**
     * Gets the value of the template property.
     *
     * @return possible object is {@link Template_201211 }
     *
     */
    public Template_201211 getTemplate() {
        return this.template;
    }

    /**
     * Sets the value of the template property.
     *
     * @param value
     *            allowed object is {@link Template_201211 }
     *
     */
    public void setTemplate(final Template_201211 value) {
        this.template = value;
    }

    /**
     * Gets the value of the mergeValues property.
     *
     * @return possible object is {@link Properties_20120201 }
     *
     */
    public Properties_20120201 getMergeValues() {
        return this.mergeValues;
    }

    /**
     * Sets the value of the mergeValues property.
     *
     * @param value
     *            allowed object is {@link Properties_20120201 }
     *
     */
    public void setMergeValues(final Properties_20120201 value) {
        this.mergeValues = value;
    }

    /**
     * Gets the value of the entity property.
     *
     * @return possible object is {@link EntityReference }
     *
     */
    public EntityReference<MailMessage> getEntity() {
        return this.entity;
    }

    /**
     * Sets the value of the entity property.
     *
     * @param value
     *            allowed object is {@link EntityReference }
     *
     */
    public void setEntity(final EntityReference<MailMessage> value) {
        this.entity = value;
    }

    /**
     * Gets the value of the correlation property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCorrelation() {
        return this.correlation;
    }

    /**
     * Sets the value of the correlation property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setCorrelation(final String value) {
        this.correlation = value;
    }

    /**
     * Gets the value of the status property.
     *
     * @return possible object is {@link MessageStatus_201211 }
     *
     */
    public MessageStatus_201211 getStatus() {
        // An absent status reads as PENDING while the field stays null, so the attribute is
        // omitted on output.
        if (this.status == null) {
            return MessageStatus_201211.PENDING;
        } else {
            return this.status;
        }
    }

    /**
     * Sets the value of the status property.
     *
     * @param value
     *            allowed object is {@link MessageStatus_201211 }
     *
     */
    public void setStatus(final MessageStatus_201211 value) {
        this.status = value;
    }

    /**
     * Gets the value of the messageId property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMessageId() {
        return this.messageId;
    }

    /**
     * Sets the value of the messageId property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setMessageId(final String value) {
        this.messageId = value;
    }
}

package com.bribelio.rowland.xch._201211.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.xml.adapter.DateAdapter;
import com.bribelio.platform.entity.Domain;
import com.bribelio.rowland.entity.MailJob;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.CollapsedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for MailJob complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
        name = "MailJob",
        propOrder = {
                "mailboxes",
                "templates",
                "messages" })
@XmlSeeAlso({ MailJob_201211_XO.class })
public class MailJob_201211
        implements Serializable {

    // Changing this value makes instances serialized with the old value fail to deserialize.
    private static final long serialVersionUID = 201211L;

    // Element names are singular while the fields are plural; propOrder uses the field names, so
    // mailboxes, templates and messages are written in that order.
    @XmlElement(name = "mailbox")
    protected List<Mailbox_201211> mailboxes;
    @XmlElement(name = "template")
    protected List<Template_201211> templates;
    @XmlElement(name = "message")
    protected List<Message_201211> messages;
    // Collapsed on read: leading and trailing whitespace is removed and inner runs become one
    // space before the value lands here.
    @XmlAttribute(name = "correlation")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlSchemaType(name = "NCName")
    protected String correlation;
    // Converted through Adapter1; an absent attribute leaves this field null.
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter1.class)
    protected EntityReference<MailJob> entity;
    @XmlAttribute(name = "domain")
    @XmlJavaTypeAdapter(Adapter2.class)
    protected EntityReference<Domain> domain;
    // The Date is stored and returned without copying, so changing it after a get or set changes
    // this object.
    @XmlAttribute(name = "expires")
    @XmlJavaTypeAdapter(DateAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected Date expires;

    /**
     * Gets the value of the mailboxes property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the mailboxes property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getMailboxes().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Mailbox_201211 }
     *
     *
     */
    public List<Mailbox_201211> getMailboxes() {
        // Lazy creation means the getter never returns null, so a job read with no mailbox
        // elements still yields an empty list.
        if (this.mailboxes == null) {
            this.mailboxes = new ArrayList<Mailbox_201211>();
        }
        return this.mailboxes;
    }

    /**
     * Gets the value of the templates property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the templates property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getTemplates().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Template_201211 }
     *
     *
     */
    public List<Template_201211> getTemplates() {
        if (this.templates == null) {
            this.templates = new ArrayList<Template_201211>();
        }
        return this.templates;
    }

    /**
     * Gets the value of the messages property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the messages property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getMessages().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Message_201211 }
     *
     *
     */
    public List<Message_201211> getMessages() {
        if (this.messages == null) {
            this.messages = new ArrayList<Message_201211>();
        }
        return this.messages;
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
     * Gets the value of the entity property.
     *
     * @return possible object is {@link EntityReference }
     *
     */
    public EntityReference<MailJob> getEntity() {
        return this.entity;
    }

    /**
     * Sets the value of the entity property.
     *
     * @param value
     *            allowed object is {@link EntityReference }
     *
     */
    public void setEntity(final EntityReference<MailJob> value) {
        this.entity = value;
    }

    /**
     * Gets the value of the domain property.
     *
     * @return possible object is {@link EntityReference }
     *
     */
    public EntityReference<Domain> getDomain() {
        return this.domain;
    }

    /**
     * Sets the value of the domain property.
     *
     * @param value
     *            allowed object is {@link EntityReference }
     *
     */
    public void setDomain(final EntityReference<Domain> value) {
        this.domain = value;
    }

    /**
     * Gets the value of the expires property.
     *
     * @return possible object is {@link Date }
     *
     */
    public Date getExpires() {
        return this.expires;
    }

    /**
     * Sets the value of the expires property.
     *
     * @param value
     *            allowed object is {@link Date }
     *
     */
    public void setExpires(final Date value) {
        this.expires = value;
    }
}

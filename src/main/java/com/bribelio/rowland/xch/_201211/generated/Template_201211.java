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
 * Java class for Template complex type.
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Template", propOrder = {})
public class Template_201211
        implements Serializable {

    private static final long serialVersionUID = 201211L;

    // Body has no adapter, so its whitespace and line breaks survive unchanged, unlike subject;
    // the empty propOrder lets body and subject appear in either order.
    protected String body;
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String subject;
    // Message_201211 refers to templates by this ID, so it must be unique within a document for
    // references to resolve.
    @XmlAttribute(name = "id")
    @XmlJavaTypeAdapter(CollapsedStringAdapter.class)
    @XmlID
    @XmlSchemaType(name = "ID")
    protected String id;
    // Normalized rather than collapsed, unlike the MailJob_201211 correlation, so leading,
    // trailing and repeated spaces are kept.
    @XmlAttribute(name = "correlation")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String correlation;

    /**
     * Gets the value of the body property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getBody() {
        return this.body;
    }

    /**
     * Sets the value of the body property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setBody(final String value) {
        this.body = value;
    }

    /**
     * Gets the value of the subject property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSubject() {
        return this.subject;
    }

    /**
     * Sets the value of the subject property.
     *
     * @param value
     *            allowed object is {@link String }
     *
     */
    public void setSubject(final String value) {
        this.subject = value;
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
}

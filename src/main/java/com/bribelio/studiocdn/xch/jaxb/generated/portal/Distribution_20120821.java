package com.bribelio.studiocdn.xch.jaxb.generated.portal;

import com.bribelio.foundation.xml.adapter.URIAdapter;
import com.bribelio.rowland.xch._201211.generated.Mailbox_201211;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Distribution
 * 
 * <p>
 * Java class for Distribution complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Distribution">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="artist-name" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *         &lt;element name="album-title" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *         &lt;element name="date-sent" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *         &lt;element name="items" type="Items" minOccurs="0"/>
 *         &lt;element name="message-subject" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *         &lt;element name="sender" type="Mailbox" minOccurs="0"/>
 *       &lt;/all>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="recalled" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="forwardable" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="expires" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *       &lt;attribute name="posted" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="status" type="DistributionStatus" />
 *       &lt;attribute name="skip-watermarking" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="link-protection" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Distribution", propOrder = {

})
public class Distribution_20120821
    implements Serializable
{

    // propOrder is empty because the schema uses xs:all, so the child elements may appear in any
    // order. All of them are optional and stay null when absent.
    private final static long serialVersionUID = 20120401L;
    // On reading, tabs and line breaks in these normalizedString values become spaces. On writing,
    // they pass through unchanged.
    @XmlElement(name = "artist-name")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String artistName;
    @XmlElement(name = "album-title")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String albumTitle;
    @XmlElement(name = "date-sent")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String dateSent;
    // This is the Items wrapper, whose own list holds the item elements. It is null when the
    // element is absent.
    protected Items_20120821 items;
    @XmlElement(name = "message-subject")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String messageSubject;
    // Sender here is Mailbox_201211 from another package, not Mailbox_20120821 from this package.
    protected Mailbox_201211 sender;
    // The name attribute is converted to and from URI by URIAdapter. It is null when absent.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(URIAdapter.class)
    protected URI name;
    // Boolean wrappers let an absent attribute (null) be told apart from an explicit false. The
    // is- getters replace null with a fixed default.
    @XmlAttribute(name = "recalled")
    protected Boolean recalled;
    @XmlAttribute(name = "forwardable")
    protected Boolean forwardable;
    // Expires is kept as normalized text. Nothing here parses it as a date.
    @XmlAttribute(name = "expires")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String expires;
    @XmlAttribute(name = "posted")
    protected Boolean posted;
    // Status has no default; getStatus returns null when the attribute is absent.
    @XmlAttribute(name = "status")
    protected DistributionStatus_20120821 status;
    @XmlAttribute(name = "skip-watermarking")
    protected Boolean skipWatermarking;
    @XmlAttribute(name = "link-protection")
    protected Boolean linkProtection;

    /**
     * Gets the value of the artistName property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getArtistName() {
        return artistName;
    }

    /**
     * Sets the value of the artistName property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setArtistName(String value) {
        this.artistName = value;
    }

    /**
     * Gets the value of the albumTitle property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getAlbumTitle() {
        return albumTitle;
    }

    /**
     * Sets the value of the albumTitle property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setAlbumTitle(String value) {
        this.albumTitle = value;
    }

    /**
     * Gets the value of the dateSent property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getDateSent() {
        return dateSent;
    }

    /**
     * Sets the value of the dateSent property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setDateSent(String value) {
        this.dateSent = value;
    }

    /**
     * Gets the value of the items property.
     * 
     * @return
     *         possible object is
     *         {@link Items_20120821 }
     * 
     */
    public Items_20120821 getItems() {
        return items;
    }

    /**
     * Sets the value of the items property.
     * 
     * @param value
     *            allowed object is
     *            {@link Items_20120821 }
     * 
     */
    public void setItems(Items_20120821 value) {
        this.items = value;
    }

    /**
     * Gets the value of the messageSubject property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getMessageSubject() {
        return messageSubject;
    }

    /**
     * Sets the value of the messageSubject property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setMessageSubject(String value) {
        this.messageSubject = value;
    }

    /**
     * Gets the value of the sender property.
     * 
     * @return
     *         possible object is
     *         {@link Mailbox_201211 }
     * 
     */
    public Mailbox_201211 getSender() {
        return sender;
    }

    /**
     * Sets the value of the sender property.
     * 
     * @param value
     *            allowed object is
     *            {@link Mailbox_201211 }
     * 
     */
    public void setSender(Mailbox_201211 value) {
        this.sender = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *         possible object is
     *         {@link URI }
     * 
     */
    public URI getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is
     *            {@link URI }
     * 
     */
    public void setName(URI value) {
        this.name = value;
    }

    /**
     * Gets the value of the recalled property.
     * 
     * @return
     *         possible object is
     *         {@link Boolean }
     * 
     */
    public boolean isRecalled() {
        // An absent recalled attribute reads as false.
        if (recalled == null) {
            return false;
        } else {
            return recalled;
        }
    }

    /**
     * Sets the value of the recalled property.
     * 
     * @param value
     *            allowed object is
     *            {@link Boolean }
     * 
     */
    public void setRecalled(Boolean value) {
        // Passing null removes the attribute from the output, and isRecalled then returns false.
        this.recalled = value;
    }

    /**
     * Gets the value of the forwardable property.
     * 
     * @return
     *         possible object is
     *         {@link Boolean }
     * 
     */
    public boolean isForwardable() {
        // Unlike recalled and posted, an absent forwardable attribute reads as true. A
        // distribution is forwardable unless it is explicitly set to false.
        if (forwardable == null) {
            return true;
        } else {
            return forwardable;
        }
    }

    /**
     * Sets the value of the forwardable property.
     * 
     * @param value
     *            allowed object is
     *            {@link Boolean }
     * 
     */
    public void setForwardable(Boolean value) {
        // Passing null removes the attribute, and isForwardable then returns true, not false.
        this.forwardable = value;
    }

    /**
     * Gets the value of the expires property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getExpires() {
        return expires;
    }

    /**
     * Sets the value of the expires property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setExpires(String value) {
        this.expires = value;
    }

    /**
     * Gets the value of the posted property.
     * 
     * @return
     *         possible object is
     *         {@link Boolean }
     * 
     */
    public boolean isPosted() {
        // An absent posted attribute reads as false.
        if (posted == null) {
            return false;
        } else {
            return posted;
        }
    }

    /**
     * Sets the value of the posted property.
     * 
     * @param value
     *            allowed object is
     *            {@link Boolean }
     * 
     */
    public void setPosted(Boolean value) {
        this.posted = value;
    }

    /**
     * Gets the value of the status property.
     * 
     * @return
     *         possible object is
     *         {@link DistributionStatus_20120821 }
     * 
     */
    public DistributionStatus_20120821 getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     * 
     * @param value
     *            allowed object is
     *            {@link DistributionStatus_20120821 }
     * 
     */
    public void setStatus(DistributionStatus_20120821 value) {
        this.status = value;
    }

    /**
     * Gets the value of the skipWatermarking property.
     * 
     * @return
     *         possible object is
     *         {@link Boolean }
     * 
     */
    public boolean isSkipWatermarking() {
        // An absent skip-watermarking attribute reads as false, so watermarking is skipped only
        // when the attribute is explicitly true.
        if (skipWatermarking == null) {
            return false;
        } else {
            return skipWatermarking;
        }
    }

    /**
     * Sets the value of the skipWatermarking property.
     * 
     * @param value
     *            allowed object is
     *            {@link Boolean }
     * 
     */
    public void setSkipWatermarking(Boolean value) {
        this.skipWatermarking = value;
    }

    /**
     * Gets the value of the linkProtection property.
     * 
     * @return
     *         possible object is
     *         {@link Boolean }
     * 
     */
    public boolean isLinkProtection() {
        // An absent link-protection attribute reads as true. Protection is off only when the
        // attribute is explicitly false.
        if (linkProtection == null) {
            return true;
        } else {
            return linkProtection;
        }
    }

    /**
     * Sets the value of the linkProtection property.
     * 
     * @param value
     *            allowed object is
     *            {@link Boolean }
     * 
     */
    public void setLinkProtection(Boolean value) {
        // Passing null removes the attribute, and isLinkProtection then returns true.
        this.linkProtection = value;
    }

}

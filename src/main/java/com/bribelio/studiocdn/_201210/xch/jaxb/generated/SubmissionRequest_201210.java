package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.entity.Center;
import com.bribelio.platform.entity.Domain;
import com.bribelio.rowland.xch._201211.generated.Mailbox_201211;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>SubmissionRequest complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubmissionRequest",
        propOrder = {
                "sender",
                "sendOnBehalf",
                "proxySender",
                "recipients",
                "notification",
                "coverArt",
                "contents"
        })
@XmlSeeAlso(SubmissionRequest_201210_XO.class)
public class SubmissionRequest_201210
        implements Serializable {
    // Same serialVersionUID as the rest of the package; changing it breaks reading back serialized
    // instances.
    private static final long serialVersionUID = 20120401L;
    // Fields without @XmlElement use their own names as element names: sender, sendOnBehalf,
    // proxySender and notification. Renaming one changes the XML and must be matched in propOrder.
    protected Mailbox_201211 sender;
    protected Mailbox_201211 sendOnBehalf;
    protected Mailbox_201211 proxySender;
    // The element name is singular; one recipient element is written per list entry, in list
    // order.
    @XmlElement(name = "recipient")
    protected List<Mailbox_201211> recipients;
    protected Notification_201210 notification;
    @XmlElement(name = "cover-art")
    protected File_201210 coverArt;
    @XmlElement(name = "content")
    protected List<File_201210> contents;
    // Attributes are written only when their field is non-null; the boolean getters' defaults
    // never reach the XML.
    @XmlAttribute(name = "domain")
    @XmlJavaTypeAdapter(Adapter3.class)
    protected EntityReference<Domain> domain;
    @XmlAttribute(name = "center")
    @XmlJavaTypeAdapter(Adapter6.class)
    protected EntityReference<Center> center;
    // The XML attribute is spelled expireDays, unlike the hyphenated names around it, and the Java
    // name does not decide it. unsignedInt reaches 4294967295, beyond int, hence Long. The setter
    // does not reject negative values.
    @XmlAttribute(name = "expireDays")
    @XmlSchemaType(name = "unsignedInt")
    protected Long expireDays;
    @XmlAttribute(name = "allow-download")
    protected Boolean allowDownload;
    @XmlAttribute(name = "allow-forward")
    protected Boolean allowForward;
    @XmlAttribute(name = "protect-links")
    protected Boolean protectLinks;
    // Free-form string; no address format is checked here.
    @XmlAttribute(name = "ip-addr")
    protected String ipAddr;
    // positiveInteger has no upper bound, hence BigInteger. The setter accepts zero and negatives;
    // only schema validation would reject them.
    @XmlAttribute(name = "quarantine-hours")
    @XmlSchemaType(name = "positiveInteger")
    protected BigInteger quarantineHours;
    @XmlAttribute(name = "album-title")
    protected String albumTitle;
    @XmlAttribute(name = "artist-name")
    protected String artistName;
    @XmlAttribute(name = "download-unwatermarked")
    protected Boolean downloadUnwatermarked;

    /**
     * The sender.
     *
     * @return possible object is {@link Mailbox_201211}
     */
    public Mailbox_201211 getSender() {
        return this.sender;
    }

    /**
     * Sets the value of the sender property.
     *
     * @param value allowed object is {@link Mailbox_201211}
     */
    public void setSender(Mailbox_201211 value) {
        this.sender = value;
    }

    /**
     * The send on behalf mailbox.
     *
     * @return possible object is {@link Mailbox_201211}
     */
    public Mailbox_201211 getSendOnBehalf() {
        return this.sendOnBehalf;
    }

    /**
     * Sets the value of the sendOnBehalf property.
     *
     * @param value allowed object is {@link Mailbox_201211}
     */
    public void setSendOnBehalf(Mailbox_201211 value) {
        this.sendOnBehalf = value;
    }

    /**
     * The proxy sender.
     *
     * @return possible object is {@link Mailbox_201211}
     */
    public Mailbox_201211 getProxySender() {
        return this.proxySender;
    }

    /**
     * Sets the value of the proxySender property.
     *
     * @param value allowed object is {@link Mailbox_201211}
     */
    public void setProxySender(Mailbox_201211 value) {
        this.proxySender = value;
    }

    /**
     * The recipients.
     *
     * @return List (by reference) of {@link Mailbox_201211}
     */
    public List<Mailbox_201211> getRecipients() {
        // Created on first call and returned by reference; there is no setter, so recipients are
        // added through this list.
        if (this.recipients == null) {
            this.recipients = new ArrayList<Mailbox_201211>();
        }
        return this.recipients;
    }

    /**
     * The notification.
     *
     * @return possible object is {@link Notification_201210}
     */
    public Notification_201210 getNotification() {
        return this.notification;
    }

    /**
     * Sets the value of the notification property.
     *
     * @param value allowed object is {@link Notification_201210}
     */
    public void setNotification(Notification_201210 value) {
        this.notification = value;
    }

    /**
     * The cover art.
     *
     * @return possible object is {@link File_201210}
     */
    public File_201210 getCoverArt() {
        return this.coverArt;
    }

    /**
     * Sets the value of the coverArt property.
     *
     * @param value allowed object is {@link File_201210}
     */
    public void setCoverArt(File_201210 value) {
        this.coverArt = value;
    }

    /**
     * The contents.
     *
     * @return List (by reference) of {@link File_201210}
     */
    public List<File_201210> getContents() {
        // Same lazy list as recipients; one content element is written per entry, in list order.
        if (this.contents == null) {
            this.contents = new ArrayList<File_201210>();
        }
        return this.contents;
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
     * The center.
     *
     * @return possible object is {@link EntityReference< Center >}
     */
    public EntityReference<Center> getCenter() {
        return this.center;
    }

    /**
     * Sets the value of the center property.
     *
     * @param value allowed object is {@link EntityReference< Center >}
     */
    public void setCenter(EntityReference<Center> value) {
        this.center = value;
    }

    /**
     * The expire days.
     *
     * @return possible object is {@link Long}
     */
    public Long getExpireDays() {
        return this.expireDays;
    }

    /**
     * Sets the value of the expireDays property.
     *
     * @param value allowed object is {@link Long}
     */
    public void setExpireDays(Long value) {
        this.expireDays = value;
    }

    /**
     * Whether to allow downloads.
     *
     * @return {@code false} by default.
     */
    public boolean isAllowDownload() {
        // Unset reads as false, but the field stays null and the attribute is omitted on output;
        // only setting a value writes it.
        return null == this.allowDownload ?
                false : this.allowDownload;
    }

    /**
     * Set whether to allow downloads.
     *
     * @param value allowed object is {@link Boolean}
     */
    public void setAllowDownload(Boolean value) {
        // Null is allowed and brings back the false reading.
        this.allowDownload = value;
    }

    /**
     * Whether to allow forwarding.
     *
     * @return {@code true} by default.
     */
    public boolean isAllowForward() {
        // Unset reads as true. As with the other flags, this default lives only in the getter;
        // marshalling a null field writes no attribute.
        return null == this.allowForward ? true : this.allowForward;
    }

    /**
     * Set whether to allow forwarding.
     *
     * @param value allowed object is {@link Boolean}
     */
    public void setAllowForward(Boolean value) {
        this.allowForward = value;
    }

    /**
     * Whether to protect links.
     *
     * @return {@code true} by default.
     */
    public boolean isProtectLinks() {
        // Unset also reads as true; setting null restores that default.
        return null == this.protectLinks ? true : this.protectLinks;
    }

    /**
     * Set whether to protect links.
     *
     * @param value allowed object is {@link Boolean}
     */
    public void setProtectLinks(Boolean value) {
        this.protectLinks = value;
    }

    /**
     * The IP address.
     *
     * @return possible object is {@link String}
     */
    public String getIpAddr() {
        return this.ipAddr;
    }

    /**
     * Sets the value of the ipAddr property.
     *
     * @param value allowed object is {@link String}
     */
    public void setIpAddr(String value) {
        this.ipAddr = value;
    }

    /**
     * The quarantine hours.
     *
     * @return possible object is {@link BigInteger}
     */
    public BigInteger getQuarantineHours() {
        return this.quarantineHours;
    }

    /**
     * Sets the value of the quarantineHours property.
     *
     * @param value allowed object is {@link BigInteger}
     */
    public void setQuarantineHours(BigInteger value) {
        this.quarantineHours = value;
    }

    /**
     * The album title.
     *
     * @return possible object is {@link String}
     */
    public String getAlbumTitle() {
        return this.albumTitle;
    }

    /**
     * Sets the value of the albumTitle property.
     *
     * @param value allowed object is {@link String}
     */
    public void setAlbumTitle(String value) {
        this.albumTitle = value;
    }

    /**
     * The artist name.
     *
     * @return possible object is {@link String}
     */
    public String getArtistName() {
        return this.artistName;
    }

    /**
     * Sets the value of the artistName property.
     *
     * @param value allowed object is {@link String}
     */
    public void setArtistName(String value) {
        this.artistName = value;
    }

    /**
     * Whether to download unwatermarked.
     *
     * @return {@code false} by default.
     */
    public boolean isDownloadUnwatermarked() {
        // Unset reads as false, matching allowDownload and not the two flags that default to true.
        return null == this.downloadUnwatermarked ?
                false : this.downloadUnwatermarked;
    }

    /**
     * Set whether to download unwatermarked.
     *
     * @param value allowed object is {@link Boolean}
     */
    public void setDownloadUnwatermarked(Boolean value) {
        this.downloadUnwatermarked = value;
    }
}

/*
 * Maps the Distribution schema type. It holds child elements for several sender forms, a
 * notification, cover art with artist and album names, repeated item and parcel elements and a
 * quarantine session, plus attributes for references, dates and flags. References to Distribution,
 * Domain and MailJob entities travel as strings through Adapter4, Adapter3 and Adapter5, and dates
 * through DateAdapter. The flag getters turn an absent attribute into a default, and the item and
 * parcel lists are reached only through getters that create them on first use.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.xml.adapter.DateAdapter;
import com.bribelio.platform.entity.Domain;
import com.bribelio.rowland.entity.MailJob;
import com.bribelio.rowland.xch._201211.generated.Mailbox_201211;
import com.bribelio.studiocdn.entity.Distribution;
import com.bribelio.wormhole.xch._201210.Session_201210;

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
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * propOrder fixes the order of child elements on output and must name every element-mapped field,
 * so adding, removing or renaming such a field also means editing this list.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Distribution",
        propOrder = {
                "nonAuthenticatedSender",
                "externalSender",
                "forwardingSender",
                "sender",
                "proxySender",
                "notification",
                "coverArt",
                "artistName",
                "albumTitle",
                "items",
                "parcels",
                "quarantine"
        })
@XmlSeeAlso(Distribution_201210_XO.class)
public class Distribution_201210
        implements Serializable {

    private static final long serialVersionUID = 20120401;

    // The five sender fields are independent, and nothing in this class requires that only one of
    // them be set.
    @XmlElement(name = "non-authenticated-sender")
    protected NonAuthenticatedSender_201210 nonAuthenticatedSender;
    @XmlElement(name = "external-sender")
    protected ExternalSender_201210 externalSender;
    // Typed with the rowland binding's Mailbox_201211, so this element's content follows that
    // type's own mapping.
    @XmlElement(name = "forwarding-sender")
    protected Mailbox_201211 forwardingSender;

    // With no XmlElement, the element name defaults to the field name, so this field and
    // proxySender, notification and quarantine below are written under their camel-case Java
    // names, not in hyphenated form.
    protected InternalUser_201210 sender;

    protected ProxySender_201210 proxySender;

    protected Notification_201210 notification;
    // A whole Item_201210 element here, unlike the boolean cover-art attribute on Cover_201210.
    @XmlElement(name = "cover-art")
    protected Item_201210 coverArt;
    @XmlElement(name = "artist-name")
    protected String artistName;
    @XmlElement(name = "album-title")
    protected String albumTitle;
    // Without a wrapper annotation, each list entry is written as its own <item> element directly
    // inside the distribution; parcels below behave the same way with <parcel>.
    @XmlElement(name = "item")
    protected List<Item_201210> items;
    @XmlElement(name = "parcel")
    protected List<Parcel_201210> parcels;

    protected Session_201210 quarantine;
    // entity and forwardedFrom share Adapter4, so both are Distribution references carried as
    // strings.
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter4.class)
    protected EntityReference<Distribution> entity;
    @XmlAttribute(name = "forwarded-from")
    @XmlJavaTypeAdapter(Adapter4.class)
    protected EntityReference<Distribution> forwardedFrom;
    @XmlAttribute(name = "domain")
    @XmlJavaTypeAdapter(Adapter3.class)
    protected EntityReference<Domain> domain;
    // DateAdapter turns the attribute text into a Date and back; XmlSchemaType only declares it as
    // dateTime. The same holds for expires.
    @XmlAttribute(name = "sent")
    @XmlJavaTypeAdapter(DateAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected Date sent;
    @XmlAttribute(name = "expires")
    @XmlJavaTypeAdapter(DateAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected Date expires;
    // The Boolean attribute fields below stay null when absent; each is-getter maps that null to a
    // fixed default, and each setter accepts null to restore it.
    @XmlAttribute(name = "allow-download")
    protected Boolean allowDownload;
    @XmlAttribute(name = "allow-forward")
    protected Boolean allowForward;
    @XmlAttribute(name = "protect-links")
    protected Boolean protectLinks;
    @XmlAttribute(name = "mail-job")
    @XmlJavaTypeAdapter(Adapter5.class)
    protected EntityReference<MailJob> mailJob;
    @XmlAttribute(name = "ingest-failed")
    protected Boolean ingestFailed;
    @XmlAttribute(name = "transcode-failed")
    protected Boolean transcodeFailed;
    @XmlAttribute(name = "skip-watermarking")
    protected Boolean skipWatermarking;

    public Distribution_201210() {
        super();
    }

    public NonAuthenticatedSender_201210 getNonAuthenticatedSender() {
        return nonAuthenticatedSender;
    }

    public void setNonAuthenticatedSender(
            final NonAuthenticatedSender_201210 value) {
        nonAuthenticatedSender = value;
    }

    public ExternalSender_201210 getExternalSender() {
        return externalSender;
    }

    public void setExternalSender(
            final ExternalSender_201210 value) {
        externalSender = value;
    }

    public Mailbox_201211 getForwardingSender() {
        return forwardingSender;
    }

    public void setForwardingSender(
            final Mailbox_201211 value) {
        forwardingSender = value;
    }

    public InternalUser_201210 getSender() {
        return sender;
    }

    public void setSender(
            final InternalUser_201210 value) {
        sender = value;
    }

    public ProxySender_201210 getProxySender() {
        return proxySender;
    }

    public void setProxySender(
            final ProxySender_201210 value) {
        proxySender = value;
    }

    public Notification_201210 getNotification() {
        return notification;
    }

    public void setNotification(
            final Notification_201210 value) {
        notification = value;
    }

    public Item_201210 getCoverArt() {
        return coverArt;
    }

    public void setCoverArt(
            final Item_201210 value) {
        coverArt = value;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(
            final String value) {
        artistName = value;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(
            final String value) {
        albumTitle = value;
    }

    // Returns the live list, creating an empty one on the first call, so it never returns null,
    // even after reading XML with no item elements. Adding to the returned list is the only way to
    // set items, since there is no setter.
    public List<Item_201210> getItems() {
        if (items == null) {
            items = new ArrayList<Item_201210>();
        }
        return items;
    }

    // Same pattern as getItems: a live, lazily created list that never comes back null and has no
    // setter.
    public List<Parcel_201210> getParcels() {
        if (parcels == null) {
            parcels = new ArrayList<Parcel_201210>();
        }
        return parcels;
    }

    public Session_201210 getQuarantine() {
        return quarantine;
    }

    public void setQuarantine(
            final Session_201210 value) {
        quarantine = value;
    }

    public EntityReference<Distribution> getEntity() {
        return entity;
    }

    public void setEntity(
            final EntityReference<Distribution> value) {
        entity = value;
    }

    public EntityReference<Distribution> getForwardedFrom() {
        return forwardedFrom;
    }

    public void setForwardedFrom(
            final EntityReference<Distribution> value) {
        forwardedFrom = value;
    }

    public EntityReference<Domain> getDomain() {
        return domain;
    }

    public void setDomain(
            final EntityReference<Domain> value) {
        domain = value;
    }

    public Date getSent() {
        return sent;
    }

    public void setSent(
            final Date value) {
        sent = value;
    }

    public Date getExpires() {
        return expires;
    }

    public void setExpires(
            final Date value) {
        expires = value;
    }

    // null, whether from a missing allow-download attribute or setAllowDownload(null), reads as
    // false, so downloads are off unless the attribute is given as true.
    public boolean isAllowDownload() {
        if (allowDownload == null) {
            return false;
        } else {
            return allowDownload;
        }
    }

    public void setAllowDownload(
            final Boolean value) {
        allowDownload = value;
    }

    public boolean isAllowForward() {
        if (allowForward == null) {
            return false;
        } else {
            return allowForward;
        }
    }

    public void setAllowForward(
            final Boolean value) {
        allowForward = value;
    }

    // Unlike the other flags, absence reads as true: with no protect-links attribute,
    // isProtectLinks() returns true, and only an explicit protect-links="false" turns it off.
    // setProtectLinks(null) therefore turns protection back on.
    public boolean isProtectLinks() {
        if (protectLinks == null) {
            return true;
        } else {
            return protectLinks;
        }
    }

    public void setProtectLinks(
            final Boolean value) {
        protectLinks = value;
    }

    public EntityReference<MailJob> getMailJob() {
        return mailJob;
    }

    public void setMailJob(
            final EntityReference<MailJob> value) {
        mailJob = value;
    }

    // ingestFailed, transcodeFailed and skipWatermarking below all read null as false, so each
    // counts as set only when the attribute is explicitly true.
    public boolean isIngestFailed() {
        if (ingestFailed == null) {
            return false;
        } else {
            return ingestFailed;
        }
    }

    public void setIngestFailed(
            final Boolean value) {
        ingestFailed = value;
    }

    public boolean isTranscodeFailed() {
        if (transcodeFailed == null) {
            return false;
        } else {
            return transcodeFailed;
        }
    }

    public void setTranscodeFailed(
            final Boolean value) {
        transcodeFailed = value;
    }

    public boolean isSkipWatermarking() {
        if (skipWatermarking == null) {
            return false;
        } else {
            return skipWatermarking;
        }
    }

    public void setSkipWatermarking(
            final Boolean value) {
        skipWatermarking = value;
    }
}

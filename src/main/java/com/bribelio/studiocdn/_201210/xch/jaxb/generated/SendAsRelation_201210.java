package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.rowland.xch._201211.generated.Mailbox_201211;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>SendAsRelation complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SendAsRelation",
        propOrder = {
                "proxySenders"
        })
@XmlSeeAlso(SendAsRelation_201210_XO.class)
public class SendAsRelation_201210
        implements Serializable {
    private static final long serialVersionUID = 20120401L;
    @XmlElement(name = "proxy-sender")
    protected List<Mailbox_201211> proxySenders;
    // Plain string attribute; no address format is checked on set.
    @XmlAttribute(name = "user-email")
    protected String userEmail;

    /**
     * The proxy senders.
     *
     * @return List (by reference) of {@link Mailbox_201211}
     */
    public List<Mailbox_201211> getProxySenders() {
        // Created on first call and returned by reference; there is no setter, so callers add
        // proxy senders through this list. An empty list marshals the same as null, with no
        // proxy-sender elements.
        if (this.proxySenders == null) {
            this.proxySenders = new ArrayList<Mailbox_201211>();
        }
        return this.proxySenders;
    }

    /**
     * The user's email.
     *
     * @return possible object is {@link String}
     */
    public String getUserEmail() {
        return this.userEmail;
    }

    /**
     * Sets the value of the userEmail property.
     *
     * @param value allowed object is {@link String}
     */
    public void setUserEmail(String value) {
        this.userEmail = value;
    }
}

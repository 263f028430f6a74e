package com.bribelio.studiocdn.xch.jaxb.generated.portal;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Container for data used to populate sender-activity document.
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "sender",
    "distributions",
    "relationships",
    "nonAuthenticatedSenders",
    "proxiedDistributions"
})
@XmlRootElement(name = "sender-activity")
public class SenderActivity_20120821_XO
    implements Serializable
{

    // propOrder fixes the output order: sender, distributions, relationships,
    // non-authenticated-senders, proxied-distributions. Every field listed there must exist under
    // the same name, or building the JAXBContext fails.
    private static final long serialVersionUID = 20120401L;
    // With no @XmlElement, these three use their field names as element names. Each is optional:
    // null when absent, left out when null.
    protected Sender_20120821 sender;
    protected Distributions_20120821 distributions;
    protected Relationships_20120821 relationships;
    @XmlElement(name = "non-authenticated-senders")
    protected NonAuthenticatedSenders_20120821 nonAuthenticatedSenders;
    // This reuses the Distributions type under a different element name, so the same structure is
    // read from two distinct places.
    @XmlElement(name = "proxied-distributions")
    protected Distributions_20120821 proxiedDistributions;

    /**
     * Gets the value of the sender property.
     * 
     * @return
     *     possible object is
     *     {@link Sender_20120821 }
     *     
     */
    public Sender_20120821 getSender() {
        return sender;
    }

    /**
     * Sets the value of the sender property.
     * 
     * @param value
     *     allowed object is
     *     {@link Sender_20120821 }
     *     
     */
    public void setSender(Sender_20120821 value) {
        this.sender = value;
    }

    /**
     * Gets the value of the distributions property.
     * 
     * @return
     *     possible object is
     *     {@link Distributions_20120821 }
     *     
     */
    public Distributions_20120821 getDistributions() {
        return distributions;
    }

    /**
     * Sets the value of the distributions property.
     * 
     * @param value
     *     allowed object is
     *     {@link Distributions_20120821 }
     *     
     */
    public void setDistributions(Distributions_20120821 value) {
        this.distributions = value;
    }

    /**
     * Gets the value of the relationships property.
     * 
     * @return
     *     possible object is
     *     {@link Relationships_20120821 }
     *     
     */
    public Relationships_20120821 getRelationships() {
        return relationships;
    }

    /**
     * Sets the value of the relationships property.
     * 
     * @param value
     *     allowed object is
     *     {@link Relationships_20120821 }
     *     
     */
    public void setRelationships(Relationships_20120821 value) {
        this.relationships = value;
    }

    /**
     * Gets the value of the nonAuthenticatedSenders property.
     * 
     * @return
     *     possible object is
     *     {@link NonAuthenticatedSenders_20120821 }
     *     
     */
    public NonAuthenticatedSenders_20120821 getNonAuthenticatedSenders() {
        return nonAuthenticatedSenders;
    }

    /**
     * Sets the value of the nonAuthenticatedSenders property.
     * 
     * @param value
     *     allowed object is
     *     {@link NonAuthenticatedSenders_20120821 }
     *     
     */
    public void setNonAuthenticatedSenders(NonAuthenticatedSenders_20120821 value) {
        this.nonAuthenticatedSenders = value;
    }

    /**
     * Gets the value of the proxiedDistributions property.
     * 
     * @return
     *     possible object is
     *     {@link Distributions_20120821 }
     *     
     */
    public Distributions_20120821 getProxiedDistributions() {
        return proxiedDistributions;
    }

    /**
     * Sets the value of the proxiedDistributions property.
     * 
     * @param value
     *     allowed object is
     *     {@link Distributions_20120821 }
     *     
     */
    public void setProxiedDistributions(Distributions_20120821 value) {
        this.proxiedDistributions = value;
    }

}

package com.bribelio.studiocdn.xch.jaxb.generated.portal;

import com.bribelio.foundation.xml.adapter.URIAdapter;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Sender has a mailbox child element and an optional name attribute. The empty propOrder leaves
 * element order free.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Sender", propOrder = {

})
public class Sender_20120821
    implements Serializable
{

    private static final long serialVersionUID = 20120401L;
    // required marks mailbox as mandatory in the schema only. setMailbox still accepts null, and
    // nothing here rejects a missing mailbox.
    @XmlElement(required = true)
    protected Mailbox_20120821 mailbox;
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(URIAdapter.class)
    protected URI name;

    /**
     * Gets the value of the mailbox property.
     * 
     * @return
     *     possible object is
     *     {@link Mailbox_20120821 }
     *     
     */
    public Mailbox_20120821 getMailbox() {
        return mailbox;
    }

    /**
     * Sets the value of the mailbox property.
     * 
     * @param value
     *     allowed object is
     *     {@link Mailbox_20120821 }
     *     
     */
    public void setMailbox(Mailbox_20120821 value) {
        this.mailbox = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link URI }
     *     
     */
    public URI getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link URI }
     *     
     */
    public void setName(URI value) {
        this.name = value;
    }

}

package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.wormhole.xch._201210.Session_201210;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * An inbox.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InboxSpecification", propOrder = {
        "session"
})
@XmlSeeAlso({ InboxSpecification_201210_XO.class })
public class InboxSpecification_201210
  implements Serializable
{


    // The only child element, as listed in propOrder. A new element field must be added to
    // propOrder too, or creating the JAXB context fails.
    protected Session_201210 session;
    // The XML name is display-name. It is optional and null when absent, and null omits the
    // attribute on marshal.
    @XmlAttribute(name = "display-name")
    protected String displayName;

    /**
     * Gets the value of the session property.
     *
     * @return possible object is {@link Session_201210 }
     */
    public Session_201210 getSession() {
        return session;
    }

    /**
     * Sets the value of the session property.
     *
     * @param value allowed object is {@link Session_201210 }
     */
    public void setSession(Session_201210 value) {
        this.session = value;
    }

    /**
     * Gets the value of the displayName property.
     *
     * @return possible object is {@link String }
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * Sets the value of the displayName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDisplayName(String value) {
        this.displayName = value;
    }

    private static final long serialVersionUID = 20120401L;

}

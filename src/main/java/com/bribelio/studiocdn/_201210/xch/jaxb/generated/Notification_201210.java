/*
 * Binds the Notification XML type to a bean of three string fields that JAXB fills directly;
 * propOrder fixes the output order as subject, body, signature, and the setters store values as
 * given, null included, with no check.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The message that goes with a submission: subject, body and signature, each a child element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Notification", propOrder = {
        "subject",
        "body",
        "signature"
})
public class Notification_201210
        implements Serializable {

    // Has the same value as the other bound classes here; change it only when older serialized
    // instances should no longer be readable.
    private static final long serialVersionUID = 20120401L;

    @XmlElement(name = "subject")
    protected String subject;
    @XmlElement(name = "body")
    protected String body;
    // Written last of the three children, after body, whatever order the setters were called in.
    @XmlElement(name = "signature")
    protected String signature;

    public String getSubject() {
        return subject;
    }

    public void setSubject(final String value) {
        subject = value;
    }

    public String getBody() {
        return body;
    }

    public void setBody(final String value) {
        body = value;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(final String value) {
        signature = value;
    }
}

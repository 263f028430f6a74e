/*
 * Binds the AuthorizerInfo XML type to a plain bean: JAXB reads and writes the two fields
 * directly, email before name as propOrder fixes, and the accessors only copy values without
 * checks, so a missing element leaves its field null.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An authorizer of a user: its email address and its display name, each a child element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuthorizerInfo", propOrder = {
        "email",
        "name"
})
public class AuthorizerInfo_201210
        implements Serializable {

    // Kept fixed so that serialized instances stay readable while the fields keep their shape.
    private static final long serialVersionUID = 20120401L;

    @XmlElement(name = "email")
    protected String email;
    @XmlElement(name = "name")
    protected String name;

    public String getEmail() {
        return email;
    }

    public void setEmail(final String value) {
        email = value;
    }

    public String getName() {
        return name;
    }

    public void setName(final String value) {
        name = value;
    }
}

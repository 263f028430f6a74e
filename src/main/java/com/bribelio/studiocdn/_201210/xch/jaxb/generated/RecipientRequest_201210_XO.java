/*
 * Binds the top-level recipient-request element, adding a constant version attribute to the base
 * request's credentials, range, client info and flags.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.foundation.xml.adapter.URIAdapter;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Anonymous type; the named RecipientRequest type stays on the base class, which lists this one in
 * XmlSeeAlso.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "recipient-request")
public class RecipientRequest_201210_XO extends RecipientRequest_201210
    implements Serializable {

    private final static long serialVersionUID = 20120401L;
    /**
     * Static final, so every request shares this URI, parsed from the literal once at class load.
     */
    @XmlAttribute(name = "version", required = true)
    @XmlJavaTypeAdapter(URIAdapter.class)
    @XmlSchemaType(name = "anyURI")
    public static final URI VERSION = new URIAdapter()
        .unmarshal("msi:version:studiocdn:201210");

}

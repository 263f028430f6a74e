/*
 * Wraps the SubmissionRequest complex type in a submission-request root element. Flag defaults
 * stay in the base class: when unset, allow-forward and protect-links read true, and
 * allow-download and download-unwatermarked read false.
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
 * <p>SubmissionRequest_201210_XO complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "submission-request")
public class SubmissionRequest_201210_XO
        extends SubmissionRequest_201210
        implements Serializable {
    /**
     * Changing it breaks deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 20120401L;
    /**
     * Parsed once at class initialization and shared by every request.
     */
    @XmlAttribute(name = "version", required = true)
    @XmlJavaTypeAdapter(URIAdapter.class)
    @XmlSchemaType(name = "anyURI")
    public static final URI VERSION =
            new URIAdapter().unmarshal("msi:version:studiocdn:201210");
}

/*
 * Binds the asset root element onto AssetInfo_201212, which with AbstractAsset_201212 supplies the
 * centers, metadata and contents together with the image, entity, content-type, expires, domain
 * and permanent attributes. This subclass adds only a fixed version attribute.
 */
package com.bribelio.tesseract.xch.bind201212.generated;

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
 * 
 *             Asset root element.
 *          
 * 
 * <p>Java class for asset element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "asset")
public class Asset_201212_XO
    extends AssetInfo_201212
    implements Serializable
{

    private static final long serialVersionUID = 201212L;
    /**
     * The schema marks the version as required, but here it is a static final constant, so its
     * value is the same for every asset object.
     */
    @XmlAttribute(name = "version", required = true)
    @XmlJavaTypeAdapter(URIAdapter.class)
    @XmlSchemaType(name = "anyURI")
    public final static URI VERSION = new URIAdapter().unmarshal("msi:version:tesseract:201212");
}

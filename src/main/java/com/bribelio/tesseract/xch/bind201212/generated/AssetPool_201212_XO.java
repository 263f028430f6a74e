/*
 * Binds the asset-pool root element onto AssetPool_201212, which supplies all the data: the center
 * list plus the entity, expires and domain attributes with their adapters. This subclass adds only
 * a fixed version attribute, so a whole pool document reads into or writes from one object.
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
 *             Asset pool root element.
 *          
 * 
 * <p>Java class for asset-pool element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "asset-pool")
public class AssetPool_201212_XO
    extends AssetPool_201212
    implements Serializable
{

    private static final long serialVersionUID = 201212L;
    /**
     * Static and final, this version URI is built once when the class loads and is shared by every
     * instance. Nothing read from a document can reassign it.
     */
    @XmlAttribute(name = "version", required = true)
    @XmlJavaTypeAdapter(URIAdapter.class)
    @XmlSchemaType(name = "anyURI")
    public final static URI VERSION = new URIAdapter().unmarshal("msi:version:tesseract:201212");
}

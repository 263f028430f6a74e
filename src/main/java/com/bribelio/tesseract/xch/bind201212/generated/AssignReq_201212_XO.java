/*
 * Binds the assign-req root element onto PoolAssignmentRequest_201212, so a pool assignment
 * document carries that type's normalized key attribute plus the fixed version attribute declared
 * here.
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
 *             Pool assignment request root element.
 *          
 * 
 * <p>Java class for assign-req element.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "assign-req")
public class AssignReq_201212_XO
    extends PoolAssignmentRequest_201212
    implements Serializable
{

    /**
     * Changing this number makes Java serialization reject instances that were written with the
     * old value.
     */
    private static final long serialVersionUID = 201212L;
    @XmlAttribute(name = "version", required = true)
    @XmlJavaTypeAdapter(URIAdapter.class)
    @XmlSchemaType(name = "anyURI")
    public final static URI VERSION = new URIAdapter().unmarshal("msi:version:tesseract:201212");
}

package com.bribelio.tesseract.xch.bind201212.generated;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 
 *             Request for an assignment from an asset pool.
 *          
 * 
 * <p>Java class for PoolAssignmentRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PoolAssignmentRequest")
@XmlSeeAlso({
    // This registers the assign-req root element, so a context built from this type can read and
    // write it.
    AssignReq_201212_XO.class
})
public class PoolAssignmentRequest_201212
    implements Serializable
{

    private static final long serialVersionUID = 201212L;
    // NormalizedStringAdapter replaces tabs and line breaks in the key with spaces when reading,
    // so "a\tb" arrives as "a b". setKey stores its value unchanged.
    @XmlAttribute(name = "key")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String key;

    /**
     * The assignment key.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKey(String value) {
        this.key = value;
    }

}

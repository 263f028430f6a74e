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
 * Request to reserve or manage asset.
 * 
 * <p>
 * Java class for ReserveRequest complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ReserveRequest">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractAsset">
 *       &lt;attribute name="key" type="{http://www.w3.org/2001/XMLSchema}normalizedString" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@SuppressWarnings("all")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReserveRequest")
@XmlSeeAlso({ Reservation_201212_XO.class })
public class ReserveRequest_201212 extends AbstractAsset_201212 implements Serializable {

    /** UID. */
    private static final long serialVersionUID = 201212L;

    /** Reservation Key. */
    @XmlAttribute(name = "key")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String key;

    /**
     * Gets the value of the key property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getKey() {
        // A key read from XML is normalized, so "a\tb" arrives as "a b". Returns null when the
        // optional key is absent.
        return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setKey(String value) {
        // The key is optional, so null leaves the attribute out. A value set here is written
        // unchanged; only unmarshalling turns tabs and line breaks into spaces.
        this.key = value;
    }

}

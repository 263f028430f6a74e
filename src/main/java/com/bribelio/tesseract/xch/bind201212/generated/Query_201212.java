package com.bribelio.tesseract.xch.bind201212.generated;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Query model.
 * 
 * <p>
 * Java class for Query complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Query">
 *   &lt;complexContent>
 *     &lt;extension base="Metadata">
 *       &lt;attribute name="direction" use="required" type="searchDirection" />
 *       &lt;attribute name="max-depth" use="required" type="{http://www.w3.org/2001/XMLSchema}nonNegativeInteger" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@SuppressWarnings("all")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Query")
@XmlSeeAlso({ Query_201212_XO.class })
public class Query_201212 extends Metadata_201212 implements Serializable {

    /** UID. */
    private static final long serialVersionUID = 201212L;

    /** Search direction. */
    @XmlAttribute(name = "direction", required = true)
    protected SearchDirection_201212 direction;

    /** Max Depth. */
    @XmlAttribute(name = "max-depth", required = true)
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger maxDepth;

    /**
     * Gets the value of the direction property.
     * 
     * @return possible object is {@link SearchDirection_201212 }
     * 
     */
    public SearchDirection_201212 getDirection() {
        // Returns null when no direction was set or read, although the schema marks the attribute
        // required.
        return direction;
    }

    /**
     * Sets the value of the direction property.
     * 
     * @param value
     *            allowed object is {@link SearchDirection_201212 }
     * 
     */
    public void setDirection(SearchDirection_201212 value) {
        // The value is written to XML as the constant name, UPSTREAM or DOWNSTREAM.
        this.direction = value;
    }

    /**
     * Gets the value of the maxDepth property.
     * 
     * @return possible object is {@link BigInteger }
     * 
     */
    public BigInteger getMaxDepth() {
        // BigInteger follows the schema type nonNegativeInteger, so depths beyond the long range
        // fit.
        return maxDepth;
    }

    /**
     * Sets the value of the maxDepth property.
     * 
     * @param value
     *            allowed object is {@link BigInteger }
     * 
     */
    public void setMaxDepth(BigInteger value) {
        // No sign check is made here. The schema type is nonNegativeInteger, so a negative value
        // such as -1 does not match the schema.
        this.maxDepth = value;
    }

}

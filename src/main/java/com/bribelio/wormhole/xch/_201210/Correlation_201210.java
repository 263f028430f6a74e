package com.bribelio.wormhole.xch._201210;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Correlation complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name=&quot;Correlation&quot;&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base=&quot;{http://www.w3.org/2001/XMLSchema}anyType&quot;&gt;
 *       &lt;attribute name=&quot;content&quot; use=&quot;required&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}IDREF&quot; /&gt;
 *       &lt;attribute name=&quot;value&quot; use=&quot;required&quot; type=&quot;{http://www.w3.org/2001/XMLSchema}string&quot; /&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Correlation")
public class Correlation_201210 implements Serializable {

    /**
     * Standard serialization version constant.
     */
    private static final long serialVersionUID = 20120305L;

    /**
     * This is written as the referenced content's id. That content needs a non-null id and must be
     * in the same document. On read the field holds the same instance found in the session's
     * contents.
     */
    @XmlAttribute(name = "content", required = true)
    @XmlIDREF
    protected Content_201210 content;

    /**
     * This attribute is required by the schema, but nothing here rejects null, so a missing value
     * surfaces only on validation or marshalling.
     */
    @XmlAttribute(name = "value", required = true)
    protected String value;

    /**
     * Gets the value of the content property.
     * 
     * @return possible object is {@link Content_201210}
     * 
     */
    public Content_201210 getContent() {
        return this.content;
    }

    /**
     * Sets the value of the content property.
     * 
     * @param value allowed object is {@link Content_201210}
     * 
     */
    public void setContent(final Content_201210 value) {
        this.content = value;
    }

    /**
     * Gets the value of the value property.
     * 
     * @return possible object is {@link String}
     * 
     */
    public String getValue() {
        return this.value;
    }

    /**
     * Sets the value of the value property.
     * 
     * @param value allowed object is {@link String}
     * 
     */
    public void setValue(final String value) {
        this.value = value;
    }

}

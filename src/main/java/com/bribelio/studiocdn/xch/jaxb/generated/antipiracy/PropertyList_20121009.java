package com.bribelio.studiocdn.xch.jaxb.generated.antipiracy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElements;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PropertyList complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="PropertyList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element ref="string-property"/>
 *           &lt;element ref="int-property"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PropertyList", propOrder = {
    "stringPropertiesAndIntProperties"
})
public class PropertyList_20121009
        implements Serializable {

    // Same value as the other classes here. Changing it breaks deserialization of older property
    // lists.
    private final static long serialVersionUID = 20120401L;
    // On reading, the element name picks the subclass; on writing, the entry's runtime class picks
    // the element name. String and int entries may interleave in any order, and the list preserves
    // that order.
    @XmlElements({
        @XmlElement(name = "string-property", type = StringProperty_20121009 .class),
        @XmlElement(name = "int-property", type = IntegerProperty_20121009 .class)
    })
    protected List<AbstractProperty_20121009> stringPropertiesAndIntProperties;

    /**
     * Gets the value of the stringPropertiesAndIntProperties property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the stringPropertiesAndIntProperties property.
     * 
     * <p>For example, to add a new item, do as follows:
     * <pre>
     *    getStringPropertiesAndIntProperties().add(newItem);
     * </pre>
     * 
     * 
     * <p>Objects of the following type(s) are allowed in the list
     * {@link StringProperty_20121009 }
     * {@link IntegerProperty_20121009 }
     * 
     * 
     */
    public List<AbstractProperty_20121009> getStringPropertiesAndIntProperties() {
        // Never null. A list with no properties unmarshals to an empty list, matching minOccurs of
        // zero.
        if (stringPropertiesAndIntProperties == null) {
            stringPropertiesAndIntProperties = new ArrayList<AbstractProperty_20121009>();
        }
        return this.stringPropertiesAndIntProperties;
    }

}

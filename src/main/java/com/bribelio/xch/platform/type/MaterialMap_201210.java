package com.bribelio.xch.platform.type;

import com.bribelio.foundation.xml.adapter.DateAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for MaterialMap complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType name="MaterialMap">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="entry" type="MaterialEntry" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="expires" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MaterialMap", propOrder = {
        "entries"
})
@XmlSeeAlso(value = MaterialMap_201210_XO.class)
public class MaterialMap_201210
    implements Serializable
{

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 20121006L;
    // Each list item becomes one entry element in list order. Zero items write no entry elements.
    @XmlElement(name = "entry")
    protected List<MaterialEntry_201210> entries;
    // Written as xs:dateTime through DateAdapter, and a null value omits the attribute.
    @XmlAttribute(name = "expires")
    @XmlJavaTypeAdapter(DateAdapter.class)
    @XmlSchemaType(name = "dateTime")
    protected Date expires;

    /**
     * Create a new MaterialMap_201210 object.
     */
    public MaterialMap_201210() {
        // standard constructor
    }

    /**
     * Gets the value of the entries property.
     *
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the entries property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     *
     * <pre>
     * getEntries().add(newItem);
     * </pre>
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MaterialEntry_201210 }
     *
     *
     */
    public List<MaterialEntry_201210> getEntries() {
        // The list is created on first access, so callers never receive null, even for a map read
        // with no entry elements.
        if (this.entries == null) {
            this.entries = new ArrayList<MaterialEntry_201210>();
        }
        // This is the live list, so additions show up in the map and in later marshalling.
        return this.entries;
    }

    /**
     * Gets the value of the expires property.
     *
     * @return possible object is {@link Date }
     *
     */
    public Date getExpires() {
        // Returns the stored Date itself, so mutating it changes this map.
        return this.expires;
    }

    /**
     * Sets the value of the expires property.
     *
     * @param value
     *            allowed object is {@link Date }
     *
     */
    public void setExpires(final Date value) {
        // Stores the caller's Date without a copy. Later changes to that Date therefore change the
        // map.
        this.expires = value;
    }

}

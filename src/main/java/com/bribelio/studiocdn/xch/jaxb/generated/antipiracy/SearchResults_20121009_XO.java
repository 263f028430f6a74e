package com.bribelio.studiocdn.xch.jaxb.generated.antipiracy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * Search Results
 * 
 * 
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="categories" type="CategoryList"/>
 *       &lt;/sequence>
 *       &lt;attribute name="keywords" use="required" type="{http://www.w3.org/2001/XMLSchema}NMTOKENS" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
  "categories"
})
@XmlRootElement(name = "search-results")
public class SearchResults_20121009_XO
    implements Serializable
{

    // Java serialization checks this value, so changing it makes instances serialized earlier fail
    // to deserialize with InvalidClassException.
    private final static long serialVersionUID = 20120401L;
    // The schema requires categories, but this field stays null until it is set or read from XML.
    @XmlElement(required = true)
    protected CategoryList_20121009 categories;
    // NMTOKENS is one attribute holding a space-separated list. For example, keywords="red blue"
    // reads as ["red", "blue"]. An entry that contains a space is split into two entries when read
    // back.
    @XmlAttribute(name = "keywords", required = true)
    @XmlSchemaType(name = "NMTOKENS")
    protected List<String> keywords;

    /**
     * Gets the value of the categories property.
     * 
     * @return
     *         possible object is
     *         {@link CategoryList_20121009 }
     * 
     */
    public CategoryList_20121009 getCategories() {
        return categories;
    }

    /**
     * Sets the value of the categories property.
     * 
     * @param value
     *            allowed object is
     *            {@link CategoryList_20121009 }
     * 
     */
    public void setCategories(CategoryList_20121009 value) {
        this.categories = value;
    }

    /**
     * Gets the value of the keywords property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the keywords property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getKeywords().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link String }
     * 
     * 
     */
    public List<String> getKeywords() {
        // Created on first use, so this getter never returns null. An absent attribute reads as an
        // empty list, and changes to the returned list change this object.
        if (keywords == null) {
            keywords = new ArrayList<String>();
        }
        return this.keywords;
    }

}

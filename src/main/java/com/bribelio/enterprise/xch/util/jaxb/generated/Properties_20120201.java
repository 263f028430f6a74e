package com.bribelio.enterprise.xch.util.jaxb.generated;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Properties", propOrder = { "entries" })
@XmlSeeAlso(Properties_20120201_XO.class)
public class Properties_20120201
    implements Serializable
{

    /**
     * Serial version identifier
     */
    private static final long serialVersionUID = 20120201L;

    // Each list item is marshalled as its own repeated "entry" element.
    @XmlElement(name = "entry")
    protected List<PropertyEntry_20120201> entries;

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
     *    getEntries().add(newItem);
     * </pre>
     *
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PropertyEntry_20120201 }
     * 
     * 
     */
    public List<PropertyEntry_20120201> getEntries() {
        // The list is created on first access, because the field stays null until something reads
        // it or an entry element is unmarshalled. Callers use this getter, not the field, and
        // changes go straight into the object.
        if (entries == null) {
            entries = new ArrayList<PropertyEntry_20120201>();
        }
        return this.entries;
    }
}

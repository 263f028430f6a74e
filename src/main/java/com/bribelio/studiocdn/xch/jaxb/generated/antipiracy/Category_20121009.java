package com.bribelio.studiocdn.xch.jaxb.generated.antipiracy;

import com.bribelio.foundation.xml.adapter.URIAdapter;

import java.io.Serializable;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for Category complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Category">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="distribution" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Category", propOrder = { "distributions" })
public class Category_20121009 implements Serializable {

	// Kept equal across this package. Changing it breaks deserialization of earlier serialized
	// categories.
	private static final long serialVersionUID = 20120401L;

	// A category nests full Distribution_20121009 entries, each with its own info and id, as
	// repeated distribution elements.
	@XmlElement(name = "distribution")
	protected List<Distribution_20121009> distributions;

	// The id is an attribute on the category element, converted via URIAdapter. It is left out of
	// propOrder because propOrder lists only elements.
	@XmlAttribute(name = "id", required = true)
	@XmlJavaTypeAdapter(URIAdapter.class)
	@XmlSchemaType(name = "anyURI")
	protected URI id;

	/**
	 * Gets the value of the distributions property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the distributions property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * this.getDistributions().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Distribution_20121009 }
	 * 
	 * 
	 */
	public List<Distribution_20121009> getDistributions() {
		// Never null, because an empty list is installed on the first call. Changes to the
		// returned list are changes to this category.
		if (distributions == null) {
			distributions = new ArrayList<Distribution_20121009>();
		}
		return this.distributions;
	}

	/**
	 * Gets the value of the id property.
	 * 
	 * @return possible object is {@link URI }
	 * 
	 */

	public URI getId() {
		return id;
	}

	/**
	 * Sets the value of the id property.
	 * 
	 * @param value
	 *            allowed object is {@link URI }
	 * 
	 */
	public void setId(URI value) {
		this.id = value;
	}

}

package com.bribelio.studiocdn.xch.jaxb.generated.antipiracy;

import com.bribelio.foundation.xml.adapter.URIAdapter;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for Asset complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Asset">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="info"/>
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
@XmlType(name = "Asset", propOrder = { "info" })
public class Asset_20121009 implements Serializable {

	// Shared value across this package. Changing it breaks deserialization of earlier serialized
	// Asset objects.
	private static final long serialVersionUID = 20120401L;

	// Stays null until set or read. The property entries live in the PropertyList's own lazily
	// created list.
	@XmlElement(required = true)
	protected PropertyList_20121009 info;

	// Written as an id attribute, not an element, and converted through URIAdapter. FIELD access
	// means JAXB sets this field directly, not through setId.
	@XmlAttribute(name = "id", required = true)
	@XmlJavaTypeAdapter(URIAdapter.class)
	@XmlSchemaType(name = "anyURI")
	protected URI id;

	/**
	 * Gets the value of the info property.
	 * 
	 * @return possible object is {@link PropertyList_20121009 }
	 * 
	 */

	public PropertyList_20121009 getInfo() {
		return info;
	}

	/**
	 * Sets the value of the info property.
	 * 
	 * @param value
	 *            allowed object is {@link PropertyList_20121009 }
	 * 
	 */
	public void setInfo(PropertyList_20121009 value) {
		this.info = value;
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

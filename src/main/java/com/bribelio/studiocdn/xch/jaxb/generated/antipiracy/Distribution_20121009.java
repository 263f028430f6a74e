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
 * Java class for Distribution complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Distribution">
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
@XmlType(name = "Distribution", propOrder = { "info" })
public class Distribution_20121009 implements Serializable {

	// Shared across this package. Changing it breaks deserialization of distributions serialized
	// earlier.
	private static final long serialVersionUID = 20120401L;

	// The info element carries this distribution's string and integer properties. It is null until
	// set or read.
	@XmlElement(required = true)

	protected PropertyList_20121009 info;

	// This is a required attribute in the schema, converted through URIAdapter. JAXB does not
	// refuse a null id on marshal unless schema validation is switched on.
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
		// Not lazily created, unlike the list getters.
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

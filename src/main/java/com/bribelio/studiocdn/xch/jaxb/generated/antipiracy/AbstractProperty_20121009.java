package com.bribelio.studiocdn.xch.jaxb.generated.antipiracy;

import com.bribelio.foundation.xml.adapter.URIAdapter;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for AbstractProperty complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="AbstractProperty">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="formal" use="required" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AbstractProperty")
@XmlSeeAlso({ IntegerProperty_20121009.class, StringProperty_20121009.class })
public abstract class AbstractProperty_20121009 implements Serializable {

	// Every class in this package shares this value. Changing it makes Java serialization reject
	// instances written with the old value.
	private static final long serialVersionUID = 20120401L;

	// Every subclass carries this as a required formal attribute, converted through URIAdapter.
	// FIELD access means JAXB binds the field directly, so the getter and setter are not used
	// during unmarshalling.
	@XmlAttribute(name = "formal", required = true)
	@XmlJavaTypeAdapter(URIAdapter.class)
	@XmlSchemaType(name = "anyURI")
	protected URI formal;

	/**
	 * Gets the value of the formal property.
	 * 
	 * @return possible object is {@link URI }
	 * 
	 */
	public URI getFormal() {
		return formal;
	}

	/**
	 * Sets the value of the formal property.
	 * 
	 * @param value
	 *            allowed object is {@link URI }
	 * 
	 */
	public void setFormal(URI value) {
		this.formal = value;
	}

}

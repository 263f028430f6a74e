package com.bribelio.studiocdn.xch.jaxb.generated.antipiracy;

import com.bribelio.foundation.xml.adapter.DateAdapter;
import com.bribelio.foundation.xml.adapter.URIAdapter;

import java.io.Serializable;
import java.net.URI;
import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for Event complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Event">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="info"/>
 *       &lt;/sequence>
 *       &lt;attribute name="id" use="required" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="timestamp" use="required" type="{http://www.w3.org/2001/XMLSchema}dateTime" />
 *       &lt;attribute name="recipientId" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="assetId" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Event", propOrder = { "info" })
public class Event_20121009 implements Serializable {

	// Equal to the rest of the package. Changing it breaks reading older serialized events.
	private static final long serialVersionUID = 20120401L;

	// Only info is an element, so propOrder lists just info. The four URI and date values below
	// are attributes.
	@XmlElement(required = true)
	protected PropertyList_20121009 info;

	// Required id attribute, converted through URIAdapter.
	@XmlAttribute(name = "id", required = true)
	@XmlJavaTypeAdapter(URIAdapter.class)
	@XmlSchemaType(name = "anyURI")
	protected URI id;

	// Required dateTime attribute, mapped to java.util.Date through DateAdapter. The getter
	// returns the stored Date object itself, so mutating it changes this event.
	@XmlAttribute(name = "timestamp", required = true)
	@XmlJavaTypeAdapter(DateAdapter.class)
	@XmlSchemaType(name = "dateTime")
	protected Date timestamp;

	// Optional. It is omitted from the XML when null, and is null after unmarshalling an event
	// without it.
	@XmlAttribute(name = "recipientId")
	@XmlJavaTypeAdapter(URIAdapter.class)
	@XmlSchemaType(name = "anyURI")
	protected URI recipientId;

	// Also optional and independent of recipientId, so an event may carry either, both or neither.
	@XmlAttribute(name = "assetId")
	@XmlJavaTypeAdapter(URIAdapter.class)
	@XmlSchemaType(name = "anyURI")
	protected URI assetId;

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

	/**
	 * Gets the value of the timestamp property.
	 * 
	 * @return possible object is {@link Date }
	 * 
	 */
	public Date getTimestamp() {
		return timestamp;
	}

	/**
	 * Sets the value of the timestamp property.
	 * 
	 * @param value
	 *            allowed object is {@link Date }
	 * 
	 */
	public void setTimestamp(Date value) {
		// Stores the caller's Date without copying, so later changes to it show up here.
		this.timestamp = value;
	}

	/**
	 * Gets the value of the recipientId property.
	 * 
	 * @return possible object is {@link URI }
	 * 
	 */
	public URI getRecipientId() {
		return recipientId;
	}

	/**
	 * Sets the value of the recipientId property.
	 * 
	 * @param value
	 *            allowed object is {@link URI }
	 * 
	 */
	public void setRecipientId(URI value) {
		this.recipientId = value;
	}

	/**
	 * Gets the value of the assetId property.
	 * 
	 * @return possible object is {@link URI }
	 * 
	 */
	public URI getAssetId() {
		return assetId;
	}

	/**
	 * Sets the value of the assetId property.
	 * 
	 * @param value
	 *            allowed object is {@link URI }
	 * 
	 */
	public void setAssetId(URI value) {
		this.assetId = value;
	}

}

package com.bribelio.studiocdn.xch.jaxb.generated.antipiracy;

import com.bribelio.foundation.xml.adapter.URIAdapter;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for anonymous complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="distribution"/>
 *         &lt;element ref="recipients"/>
 *         &lt;element ref="assets"/>
 *         &lt;element name="allActivityURI" type="{http://www.w3.org/2001/XMLSchema}anyURI"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "distribution", "recipients", "assets", "allActivityURI" })
@XmlRootElement(name = "distribution-summary")
public class DistributionSummary_20121009_XO implements Serializable {

	// Same as the other classes in this package. Changing it breaks reading previously serialized
	// summaries.
	private static final long serialVersionUID = 20120401L;

	// Elements marshal in propOrder: distribution, recipients, assets, then allActivityURI.
	// Renaming a field without updating propOrder fails at JAXB context creation.
	@XmlElement(required = true)
	protected Distribution_20121009 distribution;

	// Holds the whole recipient list element. Its inner list is created on first access.
	@XmlElement(required = true)
	protected RecipientList_20121009 recipients;

	@XmlElement(required = true)
	protected AssetList_20121009 assets;

	// Unlike the other URIs in this package, this is an element, not an attribute. type =
	// String.class declares the adapted value as a String, so the element content is URIAdapter's
	// string form of the URI.
	@XmlElement(required = true, type = String.class)
	@XmlJavaTypeAdapter(URIAdapter.class)
	@XmlSchemaType(name = "anyURI")
	protected URI allActivityURI;

	/**
	 * Gets the value of the distribution property.
	 * 
	 * @return possible object is {@link Distribution_20121009 }
	 * 
	 */
	public Distribution_20121009 getDistribution() {
		return distribution;
	}

	/**
	 * Sets the value of the distribution property.
	 * 
	 * @param value
	 *            allowed object is {@link Distribution_20121009 }
	 * 
	 */
	public void setDistribution(Distribution_20121009 value) {
		this.distribution = value;
	}

	/**
	 * Gets the value of the recipients property.
	 * 
	 * @return possible object is {@link RecipientList_20121009 }
	 * 
	 */
	public RecipientList_20121009 getRecipients() {
		return recipients;
	}

	/**
	 * Sets the value of the recipients property.
	 * 
	 * @param value
	 *            allowed object is {@link RecipientList_20121009 }
	 * 
	 */
	public void setRecipients(RecipientList_20121009 value) {
		this.recipients = value;
	}

	/**
	 * Gets the value of the assets property.
	 * 
	 * @return possible object is {@link AssetList_20121009 }
	 * 
	 */
	public AssetList_20121009 getAssets() {
		return assets;
	}

	/**
	 * Sets the value of the assets property.
	 * 
	 * @param value
	 *            allowed object is {@link AssetList_20121009 }
	 * 
	 */
	public void setAssets(AssetList_20121009 value) {
		this.assets = value;
	}

	/**
	 * Gets the value of the allActivityURI property.
	 * 
	 * @return possible object is {@link URI }
	 * 
	 */
	public URI getAllActivityURI() {
		// Returns null until set or unmarshalled. Being required in the schema does not make JAXB
		// fill it.
		return allActivityURI;
	}

	/**
	 * Sets the value of the allActivityURI property.
	 * 
	 * @param value
	 *            allowed object is {@link URI }
	 * 
	 */
	public void setAllActivityURI(URI value) {
		this.allActivityURI = value;
	}

}

package com.bribelio.studiocdn.xch.jaxb.generated.antipiracy;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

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
 *         &lt;element ref="asset"/>
 *         &lt;element ref="activity"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "distribution", "asset", "activity" })
@XmlRootElement(name = "asset-activity")
public class AssetActivity_20121009_XO implements Serializable {

	// Matches the other classes here. A change breaks deserialization of earlier serialized
	// objects.
	private static final long serialVersionUID = 20120401L;

	// Field names must stay in step with propOrder, which fixes the output order as distribution,
	// asset, activity. A mismatch fails at JAXB context creation.
	@XmlElement(required = true)
	protected Distribution_20121009 distribution;

	// The asset element holds one Asset_20121009, which has its own required id attribute and info
	// element.
	@XmlElement(required = true)
	protected Asset_20121009 asset;

	@XmlElement(required = true)
	protected ActivityList_20121009 activity;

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
	 * Gets the value of the asset property.
	 * 
	 * @return possible object is {@link Asset_20121009 }
	 * 
	 */
	public Asset_20121009 getAsset() {
		return asset;
	}

	/**
	 * Sets the value of the asset property.
	 * 
	 * @param value
	 *            allowed object is {@link Asset_20121009 }
	 * 
	 */
	public void setAsset(Asset_20121009 value) {
		this.asset = value;
	}

	// Returns null until set or unmarshalled. Unlike the list getters, nothing is created lazily
	// here.
	public ActivityList_20121009 getActivity() {
		return activity;
	}

	public void setActivity(ActivityList_20121009 value) {
		this.activity = value;
	}

}

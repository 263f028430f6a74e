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
@XmlType(name = "", propOrder = { "distribution", "activity" })
@XmlRootElement(name = "all-activity")
public class AllActivity_20121009_XO implements Serializable {

	// Kept equal to the rest of this package. Changing it breaks reading older serialized forms.
	private static final long serialVersionUID = 20120401L;

	// Marshalled before activity, as fixed by propOrder. Renaming this field without updating
	// propOrder makes JAXB context creation fail.
	@XmlElement(required = true)
	protected Distribution_20121009 distribution;

	// Required only in the schema sense. JAXB does not reject a null here unless a schema is set
	// for validation.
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
	 * Gets the value of the activity property.
	 * 
	 * @return possible object is {@link ActivityList_20121009 }
	 * 
	 */
	public ActivityList_20121009 getActivity() {
		return activity;
	}

	public void setActivity(ActivityList_20121009 value) {
		this.activity = value;
	}

}

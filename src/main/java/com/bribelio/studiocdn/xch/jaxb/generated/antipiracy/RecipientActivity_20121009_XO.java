package com.bribelio.studiocdn.xch.jaxb.generated.antipiracy;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="distribution"/>
 *         &lt;element ref="recipient"/>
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
@XmlType(name = "", propOrder = {
    "distribution",
    "recipient",
    "activity"
})
@XmlRootElement(name = "recipient-activity")
public class RecipientActivity_20121009_XO
    implements Serializable
{

    // Shared across this package. A new value makes previously serialized instances unreadable.
    private final static long serialVersionUID = 20120401L;
    // Marshalled in propOrder: distribution, recipient, activity. The root element is
    // recipient-activity.
    @XmlElement(required = true)
    protected Distribution_20121009 distribution;
    // A single Recipient_20121009, unlike the RecipientList_20121009 used by the distribution
    // summary.
    @XmlElement(required = true)
    protected Recipient_20121009 recipient;
    // Required only as schema metadata. JAXB leaves this null when the activity element is
    // missing, unless validation is enabled.
    @XmlElement(required = true)
    protected ActivityList_20121009 activity;

    /**
     * Gets the value of the distribution property.
     * 
     * @return
     *     possible object is
     *     {@link Distribution_20121009 }
     *     
     */
    public Distribution_20121009 getDistribution() {
        return distribution;
    }

    /**
     * Sets the value of the distribution property.
     * 
     * @param value
     *     allowed object is
     *     {@link Distribution_20121009 }
     *     
     */
    public void setDistribution(Distribution_20121009 value) {
        this.distribution = value;
    }

    /**
     * Gets the value of the recipient property.
     * 
     * @return
     *     possible object is
     *     {@link Recipient_20121009 }
     *     
     */
    public Recipient_20121009 getRecipient() {
        return recipient;
    }

    /**
     * Sets the value of the recipient property.
     * 
     * @param value
     *     allowed object is
     *     {@link Recipient_20121009 }
     *     
     */
    public void setRecipient(Recipient_20121009 value) {
        this.recipient = value;
    }

	/**
	 * Gets the value of the activity property.
	 * 
	 * @return possible object is {@link ActivityList_20121009 }
	 * 
	 */
    public ActivityList_20121009 getActivity() {
        // Returns null until set. The events inside are created lazily by the activity list's own
        // getter.
        return activity;
    }

	/**
	 * Sets the value of the activity property.
	 * 
	 * @param value
	 *            allowed object is {@link ActivityList_20121009 }
	 * 
	 */
    public void setActivity(ActivityList_20121009 value) {
        this.activity = value;
    }

}

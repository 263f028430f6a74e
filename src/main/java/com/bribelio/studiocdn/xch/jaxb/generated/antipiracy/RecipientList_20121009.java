package com.bribelio.studiocdn.xch.jaxb.generated.antipiracy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for RecipientList complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="RecipientList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="recipient" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "RecipientList", propOrder = { "recipients" })
public class RecipientList_20121009 implements Serializable {

	// Same as every class in this package. Changing it breaks reading recipient lists serialized
	// earlier.
	private static final long serialVersionUID = 20120401L;

	// Each entry is its own recipient element inside this list's element, with no further wrapper.
	@XmlElement(name = "recipient")
	protected List<Recipient_20121009> recipients;

	/**
	 * Gets the value of the recipients property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the recipients property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * this.getRecipients().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Recipient_20121009 }
	 * 
	 * 
	 */
	public List<Recipient_20121009> getRecipients() {
		// Lazy creation means the getter never returns null. The returned list is live, so adding
		// to it adds recipients to the output.
		if (recipients == null) {
			recipients = new ArrayList<Recipient_20121009>();
		}
		return this.recipients;
	}

}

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
 * Java class for ActivityList complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="ActivityList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="event" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActivityList", propOrder = { "events" })
public class ActivityList_20121009 implements Serializable {

	// Same value as the other classes here. Changing it breaks deserialization of instances
	// serialized before.
	private static final long serialVersionUID = 20120401L;

	// Each entry becomes its own repeated event element, with no wrapper element around the list.
	@XmlElement(name = "event")
	protected List<Event_20121009> events;

	/**
	 * Gets the value of the events property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the events property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getEvents().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Event_20121009 }
	 * 
	 * 
	 */
	public List<Event_20121009> getEvents() {
		// Never returns null. When no event element was read, the first call installs an empty
		// list, which later marshals as no elements.
		if (events == null) {
			events = new ArrayList<Event_20121009>();
		}
		return this.events;
	}

}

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
 * Java class for CategoryList complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="CategoryList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="category" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CategoryList", propOrder = { "categories" })
public class CategoryList_20121009 implements Serializable {

	// Same value as every other class here. A change makes older serialized forms unreadable.
	private static final long serialVersionUID = 20120401L;

	// Each category is a repeated category element directly under the list element.
	@XmlElement(name = "category")
	protected List<Category_20121009> categories;

	/**
	 * Gets the value of the categories property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the categories property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * this.getCategories().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Category_20121009 }
	 * 
	 * 
	 */
	public List<Category_20121009> getCategories() {
		// Creates the list lazily, so this never returns null. The returned list is the live
		// field, so additions marshal with this object.
		if (categories == null) {
			categories = new ArrayList<Category_20121009>();
		}
		return this.categories;
	}

}

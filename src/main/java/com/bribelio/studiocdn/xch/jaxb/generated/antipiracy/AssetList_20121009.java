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
 * Java class for AssetList complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="AssetList">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="asset" maxOccurs="unbounded"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssetList", propOrder = { "assets" })
public class AssetList_20121009 implements Serializable {

	// Same value as every class in this package. Altering it breaks reading instances serialized
	// earlier.
	private static final long serialVersionUID = 20120401L;

	// Each asset is written as its own asset element directly inside this one, with no extra
	// wrapper.
	@XmlElement(name = "asset")
	protected List<Asset_20121009> assets;

	/**
	 * Gets the value of the assets property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the assets property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * this.getAssets().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link Asset_20121009 }
	 * 
	 * 
	 */
	public List<Asset_20121009> getAssets() {
		// Created on first access so callers can add without a null check. A list that was never
		// read stays empty and marshals as nothing.
		if (assets == null) {
			assets = new ArrayList<Asset_20121009>();
		}
		return this.assets;
	}

}

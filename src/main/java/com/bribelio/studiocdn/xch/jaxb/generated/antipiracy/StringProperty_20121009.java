/*
 * Binds the StringProperty XML type, root element string-property, to a subclass of
 * AbstractProperty_20121009 that adds a string value attribute.
 */
package com.bribelio.studiocdn.xch.jaxb.generated.antipiracy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A property whose value is a string, named by its formal URI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "StringProperty")
@XmlRootElement(name = "string-property")
public class StringProperty_20121009 extends AbstractProperty_20121009 {

	private static final long serialVersionUID = 20120401L;

	/**
	 * Null when the attribute is absent, as against an empty string for an attribute written with
	 * no text.
	 */
	@XmlAttribute(name = "value")
	protected String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}

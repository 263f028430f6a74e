/*
 * Binds the IntegerProperty XML type, root element int-property, to a subclass of
 * AbstractProperty_20121009 that adds an integer value attribute.
 */
package com.bribelio.studiocdn.xch.jaxb.generated.antipiracy;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A property whose value is an integerint, named by its formal URI.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IntegerProperty")
@XmlRootElement(name = "int-property")
public class IntegerProperty_20121009 extends AbstractProperty_20121009 {

	private static final long serialVersionUID = 20120401L;

	/**
	 * Boxed so that a missing value attribute unmarshals to null rather than 0.
	 */
	@XmlAttribute(name = "value")
	protected Integer value;

	public Integer getValue() {
		return value;
	}

	public void setValue(Integer value) {
		this.value = value;
	}

}

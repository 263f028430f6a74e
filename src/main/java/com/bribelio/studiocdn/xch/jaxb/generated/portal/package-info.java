/**
 * Puts every JAXB-bound class in this package into one XML namespace, and elementFormDefault
 * QUALIFIED places their child elements in it as well.
 */
@XmlSchema(namespace = "http://what.bribelio.com/2012/name/xml/studiocdn-xch-fmn", elementFormDefault = XmlNsForm.QUALIFIED)
package com.bribelio.studiocdn.xch.jaxb.generated.portal;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

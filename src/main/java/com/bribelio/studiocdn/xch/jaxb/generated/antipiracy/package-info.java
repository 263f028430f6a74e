/**
 * Sets the default XML namespace for this package's JAXB types and qualifies their local elements
 * with it.
 */
@XmlSchema(namespace = "http://what.bribelio.com/2012/name/xml/studiocdn-xch-sq", elementFormDefault = XmlNsForm.QUALIFIED)
package com.bribelio.studiocdn.xch.jaxb.generated.antipiracy;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

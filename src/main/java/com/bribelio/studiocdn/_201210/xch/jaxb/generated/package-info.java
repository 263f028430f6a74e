/**
 * Places this package's JAXB-bound types in one namespace, with local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://what.bribelio.com/2012/10/name/xml/studiocdn/xch", elementFormDefault = XmlNsForm.QUALIFIED)
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * Places the package's XML types and elements in one namespace, with local elements
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://what.bribelio.com/2012/10/name/xml/tesseract/xch", elementFormDefault = XmlNsForm.QUALIFIED)
package com.bribelio.tesseract.xch.bind201212.generated;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

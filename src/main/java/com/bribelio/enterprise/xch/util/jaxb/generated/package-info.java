/**
 * Places every generated type in this package in the enterprise-util XML namespace, with qualified
 * element names.
 */
@XmlSchema(namespace = "http://schemas.vendor.example/2012/name/xml/enterprise-util", elementFormDefault = XmlNsForm.QUALIFIED)
package com.bribelio.enterprise.xch.util.jaxb.generated;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * Places every element of this package in one namespace and qualifies local elements too.
 */
@XmlSchema(namespace = "http://what.vendor.example/2012/10/name/xml/wormhole/xch", elementFormDefault = XmlNsForm.QUALIFIED)
package com.bribelio.wormhole.xch._201210;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/**
 * Puts this package's types in one namespace, with local elements namespace-qualified.
 */
@XmlSchema(namespace = "http://what.bribelio.com/2012/10/name/xml/rowland/xch", elementFormDefault = XmlNsForm.QUALIFIED)
package com.bribelio.rowland.xch._201211.generated;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

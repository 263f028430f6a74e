/**
 * Qualifies every element of these types with this namespace, which PlatformBinding_201210 reads
 * for root names.
 */
@XmlSchema(namespace = "http://what.bribelio.com/2012/10/name/xml/platform/xch", elementFormDefault = XmlNsForm.QUALIFIED)
package com.bribelio.xch.platform.type;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;

/*
 * Maps the AuthenticationRequest schema type, which carries a single optional display-name
 * attribute. Field access means JAXB reads and writes displayName directly, and the XmlSeeAlso
 * subclass supplies the root element.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AuthenticationRequest")
@XmlSeeAlso(AuthenticationRequest_201210_XO.class)
public class AuthenticationRequest_201210
      implements Serializable {

   /**
    * All the classes shown share this serial version; changing it makes earlier Java-serialized
    * instances fail to deserialize.
    */
   private static final long serialVersionUID = 20120401;

   /**
    * Stays null when the attribute is absent, and getDisplayName returns that null unchanged, with
    * no default.
    */
   @XmlAttribute(name = "display-name")
   protected String displayName;

   public AuthenticationRequest_201210() {
      super();
   }

   public String getDisplayName() {
      return displayName;
   }

   public void setDisplayName(
         final String value) {
      displayName = value;
   }
}

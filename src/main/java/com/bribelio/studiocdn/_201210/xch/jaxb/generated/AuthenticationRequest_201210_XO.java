/*
 * Root-element form of AuthenticationRequest_201210, bound to <authentication-request>; it adds no
 * fields, and its empty XmlType name leaves it anonymous, so only the parent's schema type is
 * named.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "authentication-request")
public class AuthenticationRequest_201210_XO
      extends AuthenticationRequest_201210
      implements Serializable {

   private static final long serialVersionUID = 20120401;

   public AuthenticationRequest_201210_XO() {
      super();
   }
}

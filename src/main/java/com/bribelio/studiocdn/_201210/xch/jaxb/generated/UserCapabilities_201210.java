package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UserCapabilities complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within
 * this class.
 * <p/>
 * <pre>&lt;complexType name="UserCapabilities">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="content_protection" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="link_protection" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *         &lt;element name="package_expiration" type="{http://www.w3.org/2001/XMLSchema}boolean" default="false"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType></pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "UserCapabilities",
    propOrder = {
        "contentProtection",
        "linkProtection",
        "packageExpiration"
    }
)
@XmlSeeAlso({
    // Lists the subclass so a JAXB context built from this type also knows the user-capabilities
    // root element declared there.
    UserCapabilities_201210_XO.class
})
public class UserCapabilities_201210
    implements Serializable {

  /**
   * A serial version identifier, required because of the {@link Serializable} interface.
   */
  private static final long serialVersionUID = 20120401L;
  /**
   * The content protection field.
   */
  @XmlElement(name = "content_protection", defaultValue = "false")
  protected boolean         contentProtection;
  /**
   * The link protection field.
   */
  @XmlElement(name = "link_protection", defaultValue = "false")
  protected boolean         linkProtection;
  /**
   * The package expiration field.
   */
  @XmlElement(name = "package_expiration", defaultValue = "false")
  protected boolean         packageExpiration;

  /**
   * Returns the content protection field.
   *
   * @return the content protection field.
   */
  public boolean isContentProtection() {
    // The field is a primitive, so an absent element and an explicit false both read as false.
    // JAXB applies defaultValue only to an element that is present but empty.
    return contentProtection;
  }

  /**
   * Sets the content protection field.
   *
   * @param value the new content protection field.
   */
  public void setContentProtection(
      final boolean value) {
    // Primitive fields are never null, so all three capability elements are always written when
    // marshalled, even when false.
    contentProtection = value;
  }

  /**
   * Returns the link protection field.
   *
   * @return the link protection field.
   */
  public boolean isLinkProtection() {
    return linkProtection;
  }

  /**
   * Sets the link protection field.
   *
   * @param value the new link protection field.
   */
  public void setLinkProtection(
      final boolean value) {
    // Setters are bypassed by JAXB field access on unmarshal; logic added here only affects values
    // set from code.
    linkProtection = value;
  }

  /**
   * Returns the package expiration field.
   *
   * @return the package expiration field.
   */
  public boolean isPackageExpiration() {
    return packageExpiration;
  }

  /**
   * Sets the package expiration field.
   *
   * @param value the new package expiration field.
   */
  public void setPackageExpiration(
      final boolean value) {
    // Element names use underscores while attribute names in this package use hyphens; keep the
    // annotation names matching the schema when editing.
    packageExpiration = value;
  }
}

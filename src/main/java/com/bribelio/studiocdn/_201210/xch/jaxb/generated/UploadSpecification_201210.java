package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.wormhole.xch._201210.Session_201210;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UploadSpecification complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within
 * this class.
 * <p/>
 * <pre>&lt;complexType name="UploadSpecification">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="relationship" type="Relationship"/>
 *         &lt;element name="session" type="Session"/>
 *       &lt;/sequence>
 *       &lt;attribute name="display-name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType></pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "UploadSpecification",
    propOrder = {
        "relationship",
        "session"
    }
)
@XmlSeeAlso({
    // Lists the subclass so a JAXB context built from this type also knows the
    // upload-specification root element declared there.
    UploadSpecification_201210_XO.class
})
public class UploadSpecification_201210
    implements Serializable {

  /**
   * A serial version identifier, required because of the {@link Serializable} interface.
   */
  private static final long serialVersionUID = 20120401L;
  /**
   * The entity relation field.
   */
  protected Relationship_201210 relationship;
  /**
   * The session field.
   */
  protected Session_201210      session;
  /**
   * The display name attribute.
   */
  @XmlAttribute(name = "display-name")
  protected String              displayName;

  /**
   * Returns the relationship field.
   *
   * @return the relationship field.
   */
  public Relationship_201210 getRelationship() {
    // Null when the relationship element was absent from an unmarshalled document; the schema
    // expects it, but nothing here checks.
    return relationship;
  }

  /**
   * Sets the relationship field.
   *
   * @param value the new relationship field.
   */
  public void setRelationship(
      final Relationship_201210 value) {
    // Binding uses field access, so JAXB writes the field directly on unmarshal and never calls
    // this setter; checks added here won't run for parsed documents.
    relationship = value;
  }

  /**
   * Returns the session field.
   *
   * @return the session field.
   */
  public Session_201210 getSession() {
    return session;
  }

  /**
   * Sets the session field.
   *
   * @param value the new session field.
   */
  public void setSession(
      final Session_201210 value) {
    session = value;
  }

  /**
   * Returns the display name field.
   *
   * @return the display name field.
   */
  public String getDisplayName() {
    return displayName;
  }

  /**
   * Sets the display name field.
   *
   * @param value the new display name field.
   */
  public void setDisplayName(
      final String value) {
    // A null value leaves the display-name attribute out when marshalled.
    displayName = value;
  }
}

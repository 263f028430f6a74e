package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for UserAuthorizers complex type.
 * <p/>
 * <p>The following schema fragment specifies the expected content contained within
 * this class.
 * <p/>
 * <pre>&lt;complexType name="UserAuthorizers">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="authorizer" type="AuthorizerInfo" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="user-email" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="user-name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType></pre>
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = "UserAuthorizers",
    propOrder = {
        "authorizers"
    }
)
@XmlSeeAlso({
    // Lists the subclass so a JAXB context built from this type also knows the user-authorizers
    // root element declared there.
    UserAuthorizers_201210_XO.class
})
public class UserAuthorizers_201210
    implements Serializable {

  /**
   * A serial version identifier, required because of the {@link Serializable} interface.
   */
  private static final long                  serialVersionUID = 20120401L;
  /**
   * The authrizers field.
   */
  @XmlElement(name = "authorizer")
  protected List<AuthorizerInfo_201210> authorizers;
  /**
   * The user email attribute.
   */
  @XmlAttribute(name = "user-email")
  protected String                           userEmail;
  /**
   * The user name attribute.
   */
  @XmlAttribute(name = "user-name")
  protected String                           userName;

  /**
   * Returns the authorizers field. This method returns a live object, so changes made to it will
   * be reflected in the returned object. Changes may be made by calling its {@code add} or {@code
   * remove} methods. If the list is null, it will be initialised to the empty list.
   *
   * @return the authorizers field.
   */
  public List<AuthorizerInfo_201210> getAuthorizers() {
    // Lazily created so callers never get null. There is no setter, so editing the returned list
    // is the only way to change the authorizers.
    if (authorizers == null) {
      authorizers = new ArrayList<>();
    }
    // The live list, not a copy; its entries are marshalled as authorizer elements in list order,
    // and an empty list writes none.
    return authorizers;
  }

  /**
   * Returns the user email field.
   *
   * @return the user email field.
   */
  public String getUserEmail() {
    return userEmail;
  }

  /**
   * Sets the userEmail field.
   *
   * @param value the new userEmail field.
   */
  public void setUserEmail(
      final String value) {
    // Field access means JAXB bypasses this setter on unmarshal; a null value omits the user-email
    // attribute.
    userEmail = value;
  }

  /**
   * Returns the user name field.
   *
   * @return the user name field.
   */
  public String getUserName() {
    return userName;
  }

  /**
   * Sets the userName field.
   *
   * @param value the new userName field.
   */
  public void setUserName(
      final String value) {
    userName = value;
  }
}

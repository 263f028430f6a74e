package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.foundation.xml.adapter.URIAdapter;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * The external object class, includes the version atrribute.
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(
    name = ""
)
@XmlRootElement(
    name = "user-authorizers"
)
public class UserAuthorizers_201210_XO
    extends UserAuthorizers_201210
    implements Serializable {

  /**
   * A serial version identifier, required because of the {@link Serializable} interface.
   */
  private static final long serialVersionUID = 20120401L;
  /**
   * The version attribute.
   */
  @XmlAttribute(name = "version", required = true)
  @XmlJavaTypeAdapter(URIAdapter.class)
  @XmlSchemaType(name = "anyURI")
  public static final URI   VERSION         =
      new URIAdapter().unmarshal("msi:version:studiocdn:201210");
}

package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.util.jaxb.generated.Properties_20120201;
import com.bribelio.foundation.xml.adapter.URIAdapter;
import com.bribelio.studiocdn.entity.ExternalSender;
import com.bribelio.studiocdn.entity.IdentityAuthority;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * An external sender.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExternalSender", propOrder = {
        "properties"
})
@XmlSeeAlso({ ExternalSender_201210_XO.class })
public class ExternalSender_201210
  implements Serializable
{


    // Field access is used, so JAXB reads and writes these fields directly and never calls the
    // setters below. Checks added to a setter do not run on unmarshal. properties is the only
    // child element, as listed in propOrder; the rest are attributes.
    protected Properties_20120201 properties;
    // Attribute text converts to and from the reference through Adapter7. An absent attribute
    // leaves this null, and null omits the attribute on marshal.
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter7.class)
    protected EntityReference<ExternalSender> entity;
    @XmlAttribute(name = "authority")
    @XmlJavaTypeAdapter(Adapter8.class)
    protected EntityReference<IdentityAuthority> authority;
    // The XML name is external-id. The value is parsed through URIAdapter and typed anyURI in the
    // schema. It is optional and null when absent.
    @XmlAttribute(name = "external-id")
    @XmlJavaTypeAdapter(URIAdapter.class)
    @XmlSchemaType(name = "anyURI")
    protected URI externalId;

    /**
     * Gets the value of the properties property.
     *
     * @return possible object is {@link Properties_20120201 }
     */
    public Properties_20120201 getProperties() {
        return properties;
    }

    /**
     * Sets the value of the properties property.
     *
     * @param value allowed object is {@link Properties_20120201 }
     */
    public void setProperties(Properties_20120201 value) {
        this.properties = value;
    }

    /**
     * Gets the value of the entity property.
     *
     * @return possible object is {@link ExternalSender}
     */
    public EntityReference<ExternalSender> getEntity() {
        return entity;
    }

    /**
     * Sets the value of the entity property.
     *
     * @param value allowed object is {@link ExternalSender}
     */
    public void setEntity(EntityReference<ExternalSender> value) {
        this.entity = value;
    }

    /**
     * Gets the value of the authority property.
     *
     * @return possible object is {@link IdentityAuthority}
     */
    public EntityReference<IdentityAuthority> getAuthority() {
        return authority;
    }

    /**
     * Sets the value of the authority property.
     *
     * @param value allowed object is {@link IdentityAuthority}
     */
    public void setAuthority(EntityReference<IdentityAuthority> value) {
        this.authority = value;
    }

    /**
     * Gets the value of the externalId property.
     *
     * @return possible object is {@link URI }
     */
    public URI getExternalId() {
        return externalId;
    }

    /**
     * Sets the value of the externalId property.
     *
     * @param value allowed object is {@link URI }
     */
    public void setExternalId(URI value) {
        this.externalId = value;
    }

    // Kept equal to the value in the other classes of this package. Changing it breaks
    // deserialization of instances serialized earlier.
    private static final long serialVersionUID = 20120401L;

}

package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.studiocdn.entity.Distribution;
import com.bribelio.wormhole.xch._201210.Session_201210;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>SubmissionResponse complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SubmissionResponse",
        propOrder = {
                "session"
        })
@XmlSeeAlso(SubmissionResponse_201210_XO.class)
public class SubmissionResponse_201210
        implements Serializable {
    // Same serialVersionUID as the rest of the package; changing it breaks reading back serialized
    // instances.
    private static final long serialVersionUID = 20120401L;
    // No @XmlElement, so the element name is the field name, session; renaming the field changes
    // the XML and must be matched in propOrder.
    protected Session_201210 session;
    // Written only when set; as an attribute it is not listed in propOrder.
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter4.class)
    protected EntityReference<Distribution> entity;

    /**
     * The session.
     *
     * @return possible object is {@link Session_201210}
     */
    public Session_201210 getSession() {
        return this.session;
    }

    /**
     * Sets the value of the session property.
     *
     * @param value allowed object is {@link Session_201210}
     */
    public void setSession(Session_201210 value) {
        this.session = value;
    }

    /**
     * The distribution entity reference.
     *
     * @return possible object is {@link EntityReference< Distribution >}
     */
    public EntityReference<Distribution> getEntity() {
        return this.entity;
    }

    /**
     * Sets the value of the entity property.
     *
     * @param value allowed object is {@link EntityReference< Distribution >}
     */
    public void setEntity(EntityReference<Distribution> value) {
        this.entity = value;
    }
}

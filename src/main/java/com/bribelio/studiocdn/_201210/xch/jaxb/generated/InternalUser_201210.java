package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.rowland.xch._201211.generated.Mailbox_201211;
import com.bribelio.studiocdn.entity.InternalUser;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for InternalUser complex type.
 * </p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InternalUser")
public class InternalUser_201210
  extends Mailbox_201211
  implements Serializable
{


    /**
     * The only field declared here; everything else is inherited from Mailbox_201211. The entity
     * attribute converts through Adapter1. It reads as null when absent, and null omits it on
     * marshal.
     */
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter1.class)
    protected EntityReference<InternalUser> entity;

    /**
     * Gets the value of the entity property.
     *
     * @return possible object is {@link InternalUser }
     */
    public EntityReference<InternalUser> getEntity() {
        return entity;
    }

    /**
     * Sets the value of the entity property.
     *
     * @param value allowed object is {@link InternalUser }
     */
    public void setEntity(EntityReference<InternalUser> value) {
        this.entity = value;
    }

    private static final long serialVersionUID = 20120401L;

}

package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.rowland.xch._201211.generated.Mailbox_201211;
import com.bribelio.studiocdn.entity.ProxySender;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Extends Mailbox_201211 and keeps all of its mapped properties. It adds only an entity attribute,
 * converted by Adapter12, under the schema type name "ProxySender".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProxySender")
public class ProxySender_201210 extends Mailbox_201211
    implements Serializable {

    private final static long serialVersionUID = 20120401L;
    /**
     * A null value leaves the entity attribute out.
     */
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter12 .class)
    protected EntityReference<ProxySender> entity;

    /**
     * Gets the value of the entity property.
     * 
     * @return possible object is {@link EntityReference <ProxySender>}
     * 
     */
    public EntityReference<ProxySender> getEntity() {
        return entity;
    }

    /**
     * Sets the value of the entity property.
     * 
     * @param value
     *            allowed object is {@link EntityReference <ProxySender>}
     * 
     */
    public void setEntity(EntityReference<ProxySender> value) {
        this.entity = value;
    }

}

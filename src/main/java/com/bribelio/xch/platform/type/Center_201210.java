package com.bribelio.xch.platform.type;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.entity.Center;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for Center complex type.
 *
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType name="Center">
 *   &lt;complexContent>
 *     &lt;extension base="AbstractInfo">
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Center")
public class Center_201210
    extends AbstractInfo_201210
    implements Serializable {

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 20121006L;

    /**
     * Held as a typed reference but written as an anyURI attribute through Adapter3. An absent
     * attribute leaves this null, and a null value is omitted on output.
     */
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(Adapter3.class)
    protected EntityReference<Center> name;

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link EntityReference }
     *
     */
    public EntityReference<Center> getName() {
        return this.name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *            allowed object is {@link EntityReference }
     *
     */
    public void setName(final EntityReference<Center> value) {
        // Stores the reference as given, without a copy.
        this.name = value;
    }

}

package com.bribelio.xch.platform.type;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.util.jaxb.generated.Properties_20120201;
import com.bribelio.platform.entity.Application;
import com.bribelio.platform.entity.Center;
import com.bribelio.platform.entity.Domain;
import com.bribelio.platform.entity.Facility;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for MaterialEntry complex type.<br/>
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 *
 * <pre>
 * &lt;complexType name="MaterialEntry">
 *   &lt;complexContent>
 *     &lt;extension base="Properties">
 *       &lt;attribute name="facility" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="application" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="center" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="domain" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MaterialEntry")
public class MaterialEntry_201210
    extends Properties_20120201
    implements Serializable
{

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 20121006L;

    /**
     * Create a new MaterialEntry object.
     */
    public MaterialEntry_201210() {
        // standard constructor
    }

    /**
     * An entry holds the inherited properties content plus these four independent references, and
     * any of them may be null and omitted. Attribute order has no meaning in XML, so the field
     * order need not follow the schema fragment.
     */
    @XmlAttribute(name = "facility")
    @XmlJavaTypeAdapter(Adapter4.class)
    protected EntityReference<Facility> facility;

    /**
     * Adapter2 reads this attribute as an Application reference.
     */
    @XmlAttribute(name = "application")
    @XmlJavaTypeAdapter(Adapter2.class)
    protected EntityReference<Application> application;

    /**
     * Adapter1 reads this attribute as a Domain reference.
     */
    @XmlAttribute(name = "domain")
    @XmlJavaTypeAdapter(Adapter1.class)
    protected EntityReference<Domain> domain;

    /**
     * Adapter3 reads this attribute as a Center reference.
     */
    @XmlAttribute(name = "center")
    @XmlJavaTypeAdapter(Adapter3.class)
    protected EntityReference<Center> center;

    /**
     * Gets the value of the facility property.
     *
     * @return possible object is {@link EntityReference }
     *
     */
    public EntityReference<Facility> getFacility() {
        return this.facility;
    }

    /**
     * Sets the value of the facility property.
     *
     * @param value
     *            allowed object is {@link EntityReference }
     *
     */
    public void setFacility(final EntityReference<Facility> value) {
        // Stores the reference as given, without a copy, and null clears the attribute.
        this.facility = value;
    }

    /**
     * Gets the value of the application property.
     *
     * @return possible object is {@link EntityReference }
     *
     */
    public EntityReference<Application> getApplication() {
        return this.application;
    }

    /**
     * Sets the value of the application property.
     *
     * @param value
     *            allowed object is {@link EntityReference }
     *
     */
    public void setApplication(final EntityReference<Application> value) {
        // Stores the reference as given, without a copy, and null clears the attribute.
        this.application = value;
    }

    /**
     * Gets the value of the domain property.
     *
     * @return possible object is {@link EntityReference }
     *
     */
    public EntityReference<Domain> getDomain() {
        return this.domain;
    }

    /**
     * Sets the value of the domain property.
     *
     * @param value
     *            allowed object is {@link EntityReference }
     *
     */
    public void setDomain(final EntityReference<Domain> value) {
        // Stores the reference as given, without a copy, and null clears the attribute.
        this.domain = value;
    }

    /**
     * Gets the value of the center property.
     *
     * @return possible object is {@link EntityReference }
     *
     */
    public EntityReference<Center> getCenter() {
        return this.center;
    }

    /**
     * Sets the value of the center property.
     *
     * @param value
     *            allowed object is {@link EntityReference }
     *
     */
    public void setCenter(final EntityReference<Center> value) {
        // Stores the reference as given, without a copy, and null clears the attribute.
        this.center = value;
    }

}

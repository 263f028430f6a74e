package com.bribelio.xch.platform.type;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.entity.Application;
import com.bribelio.platform.entity.Center;
import com.bribelio.platform.entity.Domain;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * <p>
 * Java class for Context complex type.
 * <p>
 * The following schema fragment specifies the expected content contained
 * within this class.
 * <pre>
 * &lt;complexType name="Context">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;attribute name="domain" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="application" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="center" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Context")
@XmlSeeAlso(value = Context_201210_XO.class)
public class Context_201210
    implements Serializable
{

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 20121006L;
    /**
     * Each attribute must use the adapter matching its entity type; Adapter1 is for Domain. Any
     * other adapter would read the URI as a reference of the wrong type.
     */
    @XmlAttribute(name = "domain")
    @XmlJavaTypeAdapter(Adapter1.class)
    protected EntityReference<Domain> domain;
    /**
     * Adapter2 is the Application adapter. A null value leaves the attribute out of the output.
     */
    @XmlAttribute(name = "application")
    @XmlJavaTypeAdapter(Adapter2.class)
    protected EntityReference<Application> application;
    /**
     * Adapter3 is the Center adapter. The three attributes are independent, and any of them may be
     * absent.
     */
    @XmlAttribute(name = "center")
    @XmlJavaTypeAdapter(Adapter3.class)
    protected EntityReference<Center> center;

    /**
     * Create a new Context object.
     */
    public Context_201210() {
        // standard constructor
    }

    /**
     * Gets the value of the domain property.
     * @return
     *     possible object is
     *     {@link EntityReference }
     */
    public EntityReference<Domain> getDomain() {
        return this.domain;
    }

    /**
     * Sets the value of the domain property.
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     */
    public void setDomain(
        final EntityReference<Domain> value)
    {
        // Stores the reference as given, without a copy, and null clears the attribute.
        this.domain = value;
    }

    /**
     * Gets the value of the application property.
     * @return
     *     possible object is
     *     {@link EntityReference }
     */
    public EntityReference<Application> getApplication() {
        return this.application;
    }

    /**
     * Sets the value of the application property.
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     */
    public void setApplication(
        final EntityReference<Application> value)
    {
        // Stores the reference as given, without a copy, and null clears the attribute.
        this.application = value;
    }

    /**
     * Gets the value of the center property.
     * @return
     *     possible object is
     *     {@link EntityReference }
     */
    public EntityReference<Center> getCenter() {
        return this.center;
    }

    /**
     * Sets the value of the center property.
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     */
    public void setCenter(
        final EntityReference<Center> value)
    {
        // Stores the reference as given, without a copy, and null clears the attribute.
        this.center = value;
    }

}

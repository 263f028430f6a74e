package com.bribelio.tesseract.xch.bind201212.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.util.jaxb.generated.Properties_20120201;
import com.bribelio.platform.entity.Application;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 
 *             General metadata provided for asset entities.
 *          
 * 
 * <p>Java class for Metadata complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Metadata")
@XmlSeeAlso({
    // This lets a context built from this type also handle Query_201212 as a subtype.
    Query_201212 .class
})
public class Metadata_201212
    extends Properties_20120201
    implements Serializable
{

    private static final long serialVersionUID = 201212L;
    // This is the only property declared here, and the others are inherited from
    // Properties_20120201. Application references are converted with Adapter6.
    @XmlAttribute(name = "application")
    @XmlJavaTypeAdapter(Adapter6.class)
    protected EntityReference<Application> application;

    /**
     * The application to which this metadata applies.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference<Application> }
     *     
     */
    public EntityReference<Application> getApplication() {
        return application;
    }

    /**
     * Sets the value of the application property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference<Application> }
     *     
     */
    public void setApplication(EntityReference<Application> value) {
        this.application = value;
    }

}

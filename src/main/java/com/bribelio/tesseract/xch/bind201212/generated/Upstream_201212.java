package com.bribelio.tesseract.xch.bind201212.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.entity.Application;
import com.bribelio.tesseract.entity.Image;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Upstream publication.
 * 
 * <p>
 * Java class for Upstream complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Upstream">
 *   &lt;attribute name="image" use="required" type="Image" />
 *   &lt;attribute name="application" use="required" type="Application" />
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Upstream")
public class Upstream_201212 implements Serializable {

    /** UID. */
    private static final long serialVersionUID = 201212L;

    /** Entity. */
    @XmlAttribute(name = "image", required = true)
    @XmlJavaTypeAdapter(Adapter4.class)
    protected EntityReference<Image> image;

    /** Source. */
    @XmlAttribute(name = "application", required = true)
    @XmlJavaTypeAdapter(Adapter6.class)
    protected EntityReference<Application> application;

    /**
     * Gets the value of the image property.
     * 
     * @return possible object is {@link EntityReference }
     * 
     */
    public EntityReference<Image> getImage() {
        // Returns null when the image attribute was never set or read, even though the schema
        // marks it required.
        return image;
    }

    /**
     * Sets the value of the image property.
     * 
     * @param value
     *            allowed object is {@link EntityReference }
     * 
     */
    public void setImage(EntityReference<Image> value) {
        // The value is stored as given, null included; Adapter4 converts between this reference
        // and the image attribute text.
        this.image = value;
    }

    /**
     * Gets the value of the application property.
     * 
     * @return possible object is {@link EntityReference }
     * 
     */
    public EntityReference<Application> getApplication() {
        // Returns null when the application attribute was never set or read, even though the
        // schema marks it required.
        return application;
    }

    /**
     * Sets the value of the application property.
     * 
     * @param value
     *            allowed object is {@link EntityReference }
     * 
     */
    public void setApplication(EntityReference<Application> value) {
        // The value is stored as given, null included; Adapter6 converts between this reference
        // and the application attribute text.
        this.application = value;
    }

}

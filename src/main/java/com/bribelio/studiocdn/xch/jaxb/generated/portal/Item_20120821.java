package com.bribelio.studiocdn.xch.jaxb.generated.portal;

import com.bribelio.foundation.xml.adapter.URIAdapter;

import java.io.Serializable;
import java.net.URI;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * Item
 * 
 * <p>
 * Java class for Item complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Item">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="original-filename" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *         &lt;element name="original_mimetype" type="{http://www.w3.org/2001/XMLSchema}normalizedString" minOccurs="0"/>
 *       &lt;/all>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}anyURI" />
 *       &lt;attribute name="download" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="stream" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Item", propOrder = {

})
public class Item_20120821
    implements Serializable
{

    // propOrder is empty because the schema uses xs:all, so original-filename and
    // original_mimetype may appear in either order.
    private final static long serialVersionUID = 20120401L;
    // On reading, tabs and line breaks in the file name become spaces. The value is null when the
    // element is absent.
    @XmlElement(name = "original-filename")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String originalFilename;
    // The element name uses an underscore, unlike the hyphen in original-filename. The annotation
    // must match the schema name exactly, or the value reads as null.
    @XmlElement(name = "original_mimetype")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String originalMimetype;
    // The name attribute is converted to and from URI by URIAdapter. It is null when absent.
    @XmlAttribute(name = "name")
    @XmlJavaTypeAdapter(URIAdapter.class)
    protected URI name;
    // Boolean wrappers keep an absent attribute as null, which is not written on output.
    @XmlAttribute(name = "download")
    protected Boolean download;
    @XmlAttribute(name = "stream")
    protected Boolean stream;

    /**
     * Gets the value of the originalFilename property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getOriginalFilename() {
        return originalFilename;
    }

    /**
     * Sets the value of the originalFilename property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setOriginalFilename(String value) {
        this.originalFilename = value;
    }

    /**
     * Gets the value of the originalMimetype property.
     * 
     * @return
     *         possible object is
     *         {@link String }
     * 
     */
    public String getOriginalMimetype() {
        return originalMimetype;
    }

    /**
     * Sets the value of the originalMimetype property.
     * 
     * @param value
     *            allowed object is
     *            {@link String }
     * 
     */
    public void setOriginalMimetype(String value) {
        this.originalMimetype = value;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *         possible object is
     *         {@link URI }
     * 
     */
    public URI getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is
     *            {@link URI }
     * 
     */
    public void setName(URI value) {
        this.name = value;
    }

    /**
     * Gets the value of the download property.
     * 
     * @return
     *         possible object is
     *         {@link Boolean }
     * 
     */
    public boolean isDownload() {
        // An absent download attribute reads as false.
        if (download == null) {
            return false;
        } else {
            return download;
        }
    }

    /**
     * Sets the value of the download property.
     * 
     * @param value
     *            allowed object is
     *            {@link Boolean }
     * 
     */
    public void setDownload(Boolean value) {
        this.download = value;
    }

    /**
     * Gets the value of the stream property.
     * 
     * @return
     *         possible object is
     *         {@link Boolean }
     * 
     */
    public boolean isStream() {
        // An absent stream attribute reads as false, so streaming and download are each off unless
        // set.
        if (stream == null) {
            return false;
        } else {
            return stream;
        }
    }

    /**
     * Sets the value of the stream property.
     * 
     * @param value
     *            allowed object is
     *            {@link Boolean }
     * 
     */
    public void setStream(Boolean value) {
        this.stream = value;
    }

}

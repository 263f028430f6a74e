package com.bribelio.tesseract.xch.bind201212.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.tesseract.entity.Image;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.NormalizedStringAdapter;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * 
 *             Request to publish content.
 *          
 * 
 * <p>Java class for PublishRequest complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PublishRequest", propOrder = {
    "upstream",
    "metadatas",
    "contents"
})
@XmlSeeAlso({
    // This registers the publication root element, so a context built from this type also handles
    // it.
    Publication_201212_XO.class
})
public class PublishRequest_201212
    implements Serializable
{

    // This is the same 201212L as the rest of the package. Changing it breaks reading instances
    // serialized earlier.
    private static final long serialVersionUID = 201212L;
    // Even without an annotation, field access binds this as an element named after the field,
    // upstream. Renaming the field renames the element, and propOrder places it before metadata
    // and content.
    protected Upstream_201212 upstream;
    @XmlElement(name = "metadata")
    protected List<Metadata_201212> metadatas;
    @XmlElement(name = "content")
    protected List<PublishedContent_201212> contents;
    // content-type and key both go through NormalizedStringAdapter. Tabs and line breaks become
    // spaces when read, so "a\tb" becomes "a b", but the setters do no such conversion.
    @XmlAttribute(name = "content-type")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String contentType;
    @XmlAttribute(name = "key")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String key;
    // Image references use Adapter4 here, the same as the image attribute of AssetInfo_201212.
    @XmlAttribute(name = "image")
    @XmlJavaTypeAdapter(Adapter4.class)
    protected EntityReference<Image> image;

    /**
     * The upstream source.
     * 
     * @return
     *     possible object is
     *     {@link Upstream_201212 }
     *     
     */
    public Upstream_201212 getUpstream() {
        return upstream;
    }

    /**
     * Sets the value of the upstream property.
     * 
     * @param value
     *     allowed object is
     *     {@link Upstream_201212 }
     *     
     */
    public void setUpstream(Upstream_201212 value) {
        this.upstream = value;
    }

    /**
     * Gets the value of the metadatas property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the metadatas property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMetadatas().add(newItem);
     * </pre>
     * </p>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Metadata_201212 }
     * </p>
     * 
     * 
     * @return
     *     The modifiable metadata list.
     */
    public List<Metadata_201212> getMetadatas() {
        // The list is created lazily, so this never returns null. An empty list writes no metadata
        // elements, the same as never calling the getter.
        if (metadatas == null) {
            metadatas = new ArrayList<Metadata_201212>();
        }
        return this.metadatas;
    }

    /**
     * Gets the value of the contents property.
     * 
     * <p>This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the contents property.</p>
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContents().add(newItem);
     * </pre>
     * </p>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PublishedContent_201212 }
     * </p>
     * 
     * 
     * @return
     *     The modifiable content list.
     */
    public List<PublishedContent_201212> getContents() {
        // This uses the same lazy creation as metadatas. There is no setter, so callers add
        // entries to the returned list.
        if (contents == null) {
            contents = new ArrayList<PublishedContent_201212>();
        }
        return this.contents;
    }

    /**
     * The content type, if any.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContentType() {
        return contentType;
    }

    /**
     * Sets the value of the contentType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContentType(String value) {
        this.contentType = value;
    }

    /**
     * The assignment key.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKey(String value) {
        this.key = value;
    }

    /**
     * The image reference, if any.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference<Image> }
     *     
     */
    public EntityReference<Image> getImage() {
        return image;
    }

    /**
     * Sets the value of the image property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference<Image> }
     *     
     */
    public void setImage(EntityReference<Image> value) {
        this.image = value;
    }

}

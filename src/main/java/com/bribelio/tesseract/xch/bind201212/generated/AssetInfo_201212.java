package com.bribelio.tesseract.xch.bind201212.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.tesseract.entity.Asset;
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
 * Asset information type, base of the asset root element.
 *
 * <p>Java class for AssetInfo complex type.</p>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "AssetInfo", propOrder = {
    "metadatas",
    "contents"
})
@XmlSeeAlso({
    // This registers the asset root element, so a context built from this type can read and write
    // it as well.
    Asset_201212_XO.class
})
public class AssetInfo_201212
    extends AbstractAsset_201212
    implements Serializable
{

    // This is the same 201212L as the rest of the package. Changing it breaks reading instances
    // serialized earlier.
    private static final long serialVersionUID = 201212L;
    // JAXB writes superclass properties first, so the inherited center elements come before these.
    // propOrder then places metadata before content, and reordering it changes the element order
    // in the XML.
    @XmlElement(name = "metadata")
    protected List<Metadata_201212> metadatas;
    @XmlElement(name = "content")
    protected List<PublishedContent_201212> contents;
    // image and entity are separate references, each with its own adapter: Adapter4 for Image and
    // Adapter5 for Asset.
    @XmlAttribute(name = "image")
    @XmlJavaTypeAdapter(Adapter4.class)
    protected EntityReference<Image> image;
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter5.class)
    protected EntityReference<Asset> entity;
    // NormalizedStringAdapter turns tabs, carriage returns and line feeds into spaces when
    // reading, so "a\tb" arrives as "a b". setContentType stores its value as given.
    @XmlAttribute(name = "content-type")
    @XmlJavaTypeAdapter(NormalizedStringAdapter.class)
    @XmlSchemaType(name = "normalizedString")
    protected String contentType;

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
        // elements.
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
        // This follows the same lazy creation as metadatas. There is no setter, so add to the
        // returned list.
        if (contents == null) {
            contents = new ArrayList<PublishedContent_201212>();
        }
        return this.contents;
    }

    /**
     * The image reference.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference }
     */
    public EntityReference<Image> getImage() {
        return image;
    }

    /**
     * Sets the value of the image property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     */
    public void setImage(EntityReference<Image> value) {
        this.image = value;
    }

    /**
     * The asset entity reference.
     * 
     * @return
     *     possible object is
     *     {@link EntityReference }
     */
    public EntityReference<Asset> getEntity() {
        return entity;
    }

    /**
     * Sets the value of the entity property.
     * 
     * @param value
     *     allowed object is
     *     {@link EntityReference }
     */
    public void setEntity(EntityReference<Asset> value) {
        this.entity = value;
    }

    /**
     * The content type.
     * 
     * @return
     *     possible object is
     *     {@link String }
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
     */
    public void setContentType(String value) {
        this.contentType = value;
    }

}

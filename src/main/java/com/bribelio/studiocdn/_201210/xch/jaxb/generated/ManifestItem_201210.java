package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.studiocdn.entity.Item;
import com.bribelio.tesseract.entity.Asset;
import com.bribelio.tesseract.entity.AssetPool;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

/**
 * A manifest item.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ManifestItem", propOrder = {
        "title", "previewType", "downloadFilename", "originalFilename",
        "downloadType", "previewAsset", "previewPool", "downloadAsset",
        "downloadPool", "downloadLength"
})
@XmlSeeAlso({ ManifestItem_201210_XO.class })
public class ManifestItem_201210
  implements Serializable
{


    // Elements are written in propOrder, not in field order. Adding an element field means listing
    // it there too, or creating the JAXB context fails. Every element is optional: null leaves it
    // out on marshal.
    protected String title;
    @XmlElement(name = "preview-type")
    protected String previewType;
    @XmlElement(name = "download-filename")
    protected String downloadFilename;
    @XmlElement(name = "original-filename")
    protected String originalFilename;
    @XmlElement(name = "download-type")
    protected String downloadType;
    // type = String.class makes the element content text, converted to and from the reference by
    // Adapter9; the pools use Adapter10. These are the same adapters ItemAsset_201210 uses for its
    // asset and pool.
    @XmlElement(name = "preview-asset", type = String.class)
    @XmlJavaTypeAdapter(Adapter9.class)
    protected EntityReference<Asset> previewAsset;
    @XmlElement(name = "preview-pool", type = String.class)
    @XmlJavaTypeAdapter(Adapter10.class)
    protected EntityReference<AssetPool> previewPool;
    @XmlElement(name = "download-asset", type = String.class)
    @XmlJavaTypeAdapter(Adapter9.class)
    protected EntityReference<Asset> downloadAsset;
    @XmlElement(name = "download-pool", type = String.class)
    @XmlJavaTypeAdapter(Adapter10.class)
    protected EntityReference<AssetPool> downloadPool;
    // BigInteger holds lengths beyond the range of long without overflow. The schema type is
    // nonNegativeInteger, but the setter stores any value, so keeping it non-negative is up to the
    // caller.
    @XmlElement(name = "download-length")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger downloadLength;
    // Adapter11 is also used for Item_201210's entity, so both carry an EntityReference<Item>
    // converted the same way.
    @XmlAttribute(name = "entity")
    @XmlJavaTypeAdapter(Adapter11.class)
    protected EntityReference<Item> entity;
    // Boolean rather than boolean, so an unset flag is omitted on marshal instead of being written
    // as false.
    @XmlAttribute(name = "can-download")
    protected Boolean canDownload;
    @XmlAttribute(name = "has-preview")
    protected Boolean hasPreview;

    /**
     * Gets the value of the title property.
     *
     * @return possible object is {@link String }
     */
    public String getTitle() {
        return title;
    }

    /**
     * Sets the value of the title property.
     *
     * @param value allowed object is {@link String }
     */
    public void setTitle(String value) {
        this.title = value;
    }

    /**
     * Gets the value of the previewType property.
     *
     * @return possible object is {@link String }
     */
    public String getPreviewType() {
        return previewType;
    }

    /**
     * Sets the value of the previewType property.
     *
     * @param value allowed object is {@link String }
     */
    public void setPreviewType(String value) {
        this.previewType = value;
    }

    /**
     * Gets the value of the downloadFilename property.
     *
     * @return possible object is {@link String }
     */
    public String getDownloadFilename() {
        return downloadFilename;
    }

    /**
     * Sets the value of the downloadFilename property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDownloadFilename(String value) {
        this.downloadFilename = value;
    }

    /**
     * Gets the value of the originalFilename property.
     *
     * @return possible object is {@link String }
     */
    public String getOriginalFilename() {
        return originalFilename;
    }

    /**
     * Sets the value of the originalFilename property.
     *
     * @param value allowed object is {@link String }
     */
    public void setOriginalFilename(String value) {
        this.originalFilename = value;
    }

    /**
     * Gets the value of the downloadType property.
     *
     * @return possible object is {@link String }
     */
    public String getDownloadType() {
        return downloadType;
    }

    /**
     * Sets the value of the downloadType property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDownloadType(String value) {
        this.downloadType = value;
    }

    /**
     * Gets the value of the previewAsset property.
     *
     * @return possible object is {@link Asset }
     */
    public EntityReference<Asset> getPreviewAsset() {
        return previewAsset;
    }

    /**
     * Sets the value of the previewAsset property.
     *
     * @param value allowed object is {@link Asset }
     */
    public void setPreviewAsset(EntityReference<Asset> value) {
        this.previewAsset = value;
    }

    /**
     * Gets the value of the previewPool property.
     *
     * @return possible object is {@link AssetPool }
     */
    public EntityReference<AssetPool> getPreviewPool() {
        return previewPool;
    }

    /**
     * Sets the value of the previewPool property.
     *
     * @param value allowed object is {@link AssetPool }
     */
    public void setPreviewPool(EntityReference<AssetPool> value) {
        this.previewPool = value;
    }

    /**
     * Gets the value of the downloadAsset property.
     *
     * @return possible object is {@link Asset }
     */
    public EntityReference<Asset> getDownloadAsset() {
        return downloadAsset;
    }

    /**
     * Sets the value of the downloadAsset property.
     *
     * @param value allowed object is {@link Asset }
     */
    public void setDownloadAsset(EntityReference<Asset> value) {
        this.downloadAsset = value;
    }

    /**
     * Gets the value of the downloadPool property.
     *
     * @return possible object is {@link AssetPool }
     */
    public EntityReference<AssetPool> getDownloadPool() {
        return downloadPool;
    }

    /**
     * Sets the value of the downloadPool property.
     *
     * @param value allowed object is {@link AssetPool }
     */
    public void setDownloadPool(EntityReference<AssetPool> value) {
        this.downloadPool = value;
    }

    /**
     * Gets the value of the downloadLength property.
     *
     * @return possible object is {@link BigInteger }
     */
    public BigInteger getDownloadLength() {
        return downloadLength;
    }

    /**
     * Sets the value of the downloadLength property.
     *
     * @param value allowed object is {@link BigInteger }
     */
    public void setDownloadLength(BigInteger value) {
        this.downloadLength = value;
    }

    /**
     * Gets the value of the entity property.
     *
     * @return possible object is {@link Item }
     */
    public EntityReference<Item> getEntity() {
        return entity;
    }

    /**
     * Sets the value of the entity property.
     *
     * @param value allowed object is {@link Item }
     */
    public void setEntity(EntityReference<Item> value) {
        this.entity = value;
    }

    /**
     * Gets the value of the canDownload property.
     *
     * @return possible object is {@link Boolean }
     */
    public boolean isCanDownload() {
        // An absent can-download attribute reads as false, so this getter cannot tell absent from
        // an explicit false. The setter takes Boolean, and storing null omits the attribute on
        // marshal.
        if (canDownload == null) {
            return false;
        }
        return canDownload;
    }

    /**
     * Sets the value of the canDownload property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setCanDownload(Boolean value) {
        this.canDownload = value;
    }

    /**
     * Gets the value of the hasPreview property.
     *
     * @return possible object is {@link Boolean }
     */
    public boolean isHasPreview() {
        // Same rule as isCanDownload: a missing has-preview attribute reads as false.
        if (hasPreview == null) {
            return false;
        }
        return hasPreview;
    }

    /**
     * Sets the value of the hasPreview property.
     *
     * @param value allowed object is {@link Boolean }
     */
    public void setHasPreview(Boolean value) {
        this.hasPreview = value;
    }

    // Shared value across this package. Changing it breaks deserialization of instances serialized
    // earlier.
    private static final long serialVersionUID = 20120401L;

}

/*
 * Maps the Cover schema type: one child element referring to the preview asset, plus attributes
 * for a cover-art flag, artist name and album title. The asset reference travels as a string
 * through Adapter9, and Cover_201210_XO adds the root element and version attribute.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.tesseract.entity.Asset;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.adapters.XmlJavaTypeAdapter;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Cover", propOrder = {
        "coverArtPreviewAsset"
})
@XmlSeeAlso(Cover_201210_XO.class)
public class Cover_201210
        implements Serializable {

    private static final long serialVersionUID = 20120401;

    // type = String.class tells JAXB that the element's XML value is the string Adapter9 produces,
    // not the EntityReference itself.
    @XmlElement(name = "cover-art-preview-asset",
            type = String.class)
    @XmlJavaTypeAdapter(Adapter9.class)
    protected EntityReference<Asset> coverArtPreviewAsset;
    @XmlAttribute(name = "cover-art")
    protected Boolean coverArt;
    @XmlAttribute(name = "artist-name")
    protected String artistName;
    @XmlAttribute(name = "album-title")
    protected String albumTitle;

    public Cover_201210() {
        super();
    }

    public EntityReference<Asset> getCoverArtPreviewAsset() {
        return coverArtPreviewAsset;
    }

    public void setCoverArtPreviewAsset(
            final EntityReference<Asset> value) {
        coverArtPreviewAsset = value;
    }

    // A missing cover-art attribute leaves the field null, which reads as false here; calling
    // setCoverArt(null) brings back that default.
    public boolean isCoverArt() {
        if (coverArt == null) {
            return false;
        } else {
            return coverArt;
        }
    }

    public void setCoverArt(
            final Boolean value) {
        coverArt = value;
    }

    public String getArtistName() {
        return artistName;
    }

    public void setArtistName(
            final String value) {
        artistName = value;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(
            final String value) {
        albumTitle = value;
    }
}

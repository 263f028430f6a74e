package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import com.bribelio.wormhole.xch._201210.Content_201210;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "File")
public class File_201210
  extends Content_201210
  implements Serializable
{


    /**
     * A plain String, so any text is accepted, unlike the URI-typed key of ItemAsset_201210. All
     * three attributes are optional and read as null when absent; null omits them on marshal.
     */
    @XmlAttribute(name = "key")
    protected String key;
    @XmlAttribute(name = "title")
    protected String title;
    /**
     * Mapped from the XML attribute download-name. The Java and XML names differ, so rename only
     * through the annotation.
     */
    @XmlAttribute(name = "download-name")
    protected String downloadName;

    /**
     * Gets the value of the key property.
     *
     * @return possible object is {@link String }
     */
    public String getKey() {
        return key;
    }

    /**
     * Sets the value of the key property.
     *
     * @param value allowed object is {@link String }
     */
    public void setKey(String value) {
        this.key = value;
    }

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
     * Gets the value of the downloadName property.
     *
     * @return possible object is {@link String }
     */
    public String getDownloadName() {
        return downloadName;
    }

    /**
     * Sets the value of the downloadName property.
     *
     * @param value allowed object is {@link String }
     */
    public void setDownloadName(String value) {
        this.downloadName = value;
    }

    private static final long serialVersionUID = 20120401L;

}

/*
 * Static helpers that turn text into typed references to assets, images and pools, and a reference
 * back into text, all through TX conversions.
 */
package com.bribelio.tesseract.xch.binding201212;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.Entities;
import com.bribelio.foundation.values.TX;
import com.bribelio.tesseract.entity.Asset;
import com.bribelio.tesseract.entity.AssetPool;
import com.bribelio.tesseract.entity.Image;
import com.bribelio.tesseract.entity.ImageReference;

/**
 * Entity Converter Tools.
 */
public class EntityConverter {

    public static EntityReference<Asset> parseAsset(final String text) {
        return Entities.reference(Asset.class, TX.uri(text));
    }

    public static EntityReference<Image> parseImage(final String asset) {
        // Images are built as an ImageReference instead of through Entities.reference; the raw
        // cast lets it be returned as EntityReference<Image>.
        return (EntityReference) new ImageReference(TX.uri(asset));
    }

    public static EntityReference<AssetPool> parsePool(final String asset) {
        return Entities.reference(AssetPool.class, TX.uri(asset));
    }

    /**
     * Accepts a reference of any entity type and prints it from its TX name.
     */
    public static String printRef(final EntityReference<?> eref) {
        return TX.string(TX.name(eref));
    }

}

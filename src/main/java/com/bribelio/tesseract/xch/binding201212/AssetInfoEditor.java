/*
 * Extends the asset editor with itself as R, so the inherited center, domain and expiry methods
 * return this interface and chain straight into bind, content, image, type and metadata.
 */
package com.bribelio.tesseract.xch.binding201212;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.binding.PropertiesEditor;
import com.bribelio.platform.entity.Application;
import com.bribelio.platform.entity.Center;
import com.bribelio.tesseract.entity.Asset;
import com.bribelio.tesseract.entity.Image;
import com.bribelio.wormhole.entity.Content;

/**
 * Asset Info Editor Interface.
 */
public interface AssetInfoEditor<E> extends
        AssetEditor<AssetInfoEditor<E>, E> {

    AssetInfoEditor<E> bind(EntityReference<Asset> ref);

    AssetInfoEditor<E> content(EntityReference<Center> source,
            EntityReference<Content> content);

    AssetInfoEditor<E> image(EntityReference<Image> image);

    /**
     * Returns a properties editor parameterized by this interface for the given application, not
     * this interface itself.
     */
    PropertiesEditor<AssetInfoEditor<E>> metadata(
            EntityReference<Application> app);

    AssetInfoEditor<E> type(String type);

}

/*
 * Fluent editor for a publish request: setters return this interface so calls chain, and metadata
 * returns a properties editor parameterized by this interface.
 */
package com.bribelio.tesseract.xch.binding201212;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.binding.PropertiesEditor;
import com.bribelio.platform.entity.Application;
import com.bribelio.platform.entity.Center;
import com.bribelio.tesseract.entity.Image;
import com.bribelio.wormhole.entity.Content;

/**
 * Publish Request Editor Interface.
 */
public interface PublishRequestEditor<E> extends Editor<E> {

    PublishRequestEditor<E> content(EntityReference<Center> source,
            EntityReference<Content> content);

    PublishRequestEditor<E> image(EntityReference<Image> image);

    PublishRequestEditor<E> key(String key);

    PropertiesEditor<PublishRequestEditor<E>> metadata(
            EntityReference<Application> app);

    PublishRequestEditor<E> type(String type);

    /**
     * Takes an image and its source application, the same pair that Upstream_201212 carries as
     * required attributes.
     */
    PublishRequestEditor<E> upstream(EntityReference<Image> image,
            EntityReference<Application> source);
}

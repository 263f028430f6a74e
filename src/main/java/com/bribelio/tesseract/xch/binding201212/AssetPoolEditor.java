/*
 * Fluent editor for an asset pool; it does not extend AssetEditor, so it declares its own center,
 * domain and expiry methods, each returning this interface for chaining.
 */
package com.bribelio.tesseract.xch.binding201212;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.entity.Center;
import com.bribelio.platform.entity.Domain;
import com.bribelio.tesseract.entity.AssetPool;

import java.util.Date;

/**
 * Asset Pool Editor Interface.
 */
public interface AssetPoolEditor<H> extends Editor<H> {

    AssetPoolEditor<H> addCenter(EntityReference<Center> center);

    AssetPoolEditor<H> bind(EntityReference<AssetPool> asset);

    AssetPoolEditor<H> domain(EntityReference<Domain> domain);

    AssetPoolEditor<H> expires(Date when);

}

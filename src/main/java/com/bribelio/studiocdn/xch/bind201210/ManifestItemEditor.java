/*
 * Fluent editor for one manifest item, set up as two parallel groups plus title and original
 * filename. The download group holds a flag, asset, pool, type, filename and length. The preview
 * group holds a flag, asset, pool and type. Every method returns ManifestItemEditor<H>, so
 * settings chain.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.tesseract.entity.Asset;
import com.bribelio.tesseract.entity.AssetPool;

public interface ManifestItemEditor<H> extends Editor<H> {

  public abstract ManifestItemEditor<H> download(boolean download);

  public abstract ManifestItemEditor<H> downloadAsset(EntityReference<Asset> asset);

  public abstract ManifestItemEditor<H> downloadFilename(String filename);

  /**
   * Takes a boxed Long, unlike the primitive long used in other editors here, so the type admits
   * null.
   */
  public abstract ManifestItemEditor<H> downloadLength(Long length);

  public abstract ManifestItemEditor<H> downloadPool(EntityReference<AssetPool> pool);

  public abstract ManifestItemEditor<H> downloadType(String type);

  public abstract ManifestItemEditor<H> originalFilename(String originalFilename);

  public abstract ManifestItemEditor<H> preview(boolean preview);

  public abstract ManifestItemEditor<H> previewAsset(EntityReference<Asset> asset);

  public abstract ManifestItemEditor<H> previewPool(EntityReference<AssetPool> pool);

  public abstract ManifestItemEditor<H> previewType(String type);

  public abstract ManifestItemEditor<H> title(String title);
}

/*
 * Fluent editor for cover details (album title, artist name, a cover-art flag and a preview asset
 * reference), each setter returning a CoverEditor<H> so calls chain.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.tesseract.entity.Asset;

public interface CoverEditor<H> extends Editor<H> {

  public abstract CoverEditor<H> albumTitle(String albumTitle);
  public abstract CoverEditor<H> artistName(String artistName);
  public abstract CoverEditor<H> coverArt(boolean coverArt);
  public abstract CoverEditor<H> coverArtPreviewAsset(EntityReference<Asset> previewAsset);
}

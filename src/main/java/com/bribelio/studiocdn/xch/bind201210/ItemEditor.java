/*
 * Fluent editor for an item, attaching assets, asset pools and property sets under keys. Each of
 * asset, pool and properties has a Named-key form and a URI-key form.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.binding.PropertiesEditor;
import com.bribelio.foundation.interop.Named;
import com.bribelio.tesseract.entity.Asset;
import com.bribelio.tesseract.entity.AssetPool;

import java.net.URI;

public interface ItemEditor<E> extends Editor<E>{

  public abstract ItemEditor<E> asset(
      Named key,
      EntityReference<Asset> asset);

  public abstract ItemEditor<E> asset(
      URI key,
      EntityReference<Asset> asset);

  public abstract ItemEditor<E> pool(
      Named key,
      EntityReference<AssetPool> pool);

  public abstract ItemEditor<E> pool(
      URI key,
      EntityReference<AssetPool> pool);

  /**
   * The keyless form; the keyed overloads below take the same two key types as asset and pool.
   */
  public abstract PropertiesEditor<ItemEditor<E>> properties();

  public abstract PropertiesEditor<ItemEditor<E>> properties(Named key);

  public abstract PropertiesEditor<ItemEditor<E>> properties(URI key);
}

/*
 * Fluent editor for a recipient request. It holds credentials, parcel and item references, and
 * client information as properties. It also sets flags for convey, download, preview and ranged
 * access.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.binding.PropertiesEditor;
import com.bribelio.studiocdn.entity.Item;
import com.bribelio.studiocdn.entity.Parcel;

import java.util.List;

public interface RecipientRequestEditor<H> extends Editor<H> {

  /**
   * Opens a properties editor typed back to this editor.
   */
  public abstract PropertiesEditor<RecipientRequestEditor<H>> clientInfo();

  public abstract RecipientRequestEditor<H> convey(boolean convey);

  public abstract RecipientRequestEditor<H> credentials(List<String> credentials);

  public abstract RecipientRequestEditor<H> download(boolean download);
  public abstract RecipientRequestEditor<H> item(EntityReference<Item> item);

  public abstract RecipientRequestEditor<H> parcel(EntityReference<Parcel> parcel);

  public abstract RecipientRequestEditor<H> preview(boolean preview);

  /**
   * Marked deprecated; ranged takes only a flag, while this form takes explicit start and end
   * values.
   */
  @Deprecated()
  public abstract RecipientRequestEditor<H> range(long start, long end);

  public abstract RecipientRequestEditor<H> ranged(boolean ranged);
}

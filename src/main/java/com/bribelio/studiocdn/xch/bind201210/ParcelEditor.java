/*
 * Fluent editor for a parcel: recipient name and email, plus items, each opening an ItemEditor
 * typed back to ParcelEditor<H>.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.studiocdn.entity.Item;

public interface ParcelEditor<H> extends Editor<H> {

  public abstract ItemEditor<ParcelEditor<H>> item(EntityReference<Item> item);

  public abstract ParcelEditor<H> recipient(
      String name, String email);
}

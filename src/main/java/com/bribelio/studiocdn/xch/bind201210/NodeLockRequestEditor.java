/*
 * Fluent editor for a node-lock request holding a list of credential strings and a parcel
 * reference.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.studiocdn.entity.Parcel;

import java.util.List;

public interface NodeLockRequestEditor<T> extends Editor<T> {

  public abstract NodeLockRequestEditor<T> credentials(
      List<String> credentials);

  public abstract NodeLockRequestEditor<T> parcel(
      EntityReference<Parcel> parcel);
}

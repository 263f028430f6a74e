/*
 * A listener that puts a style class on a node when a watched boolean becomes true and takes it
 * off when it becomes false. It acts only on changes, so the value held when it is attached is not
 * applied.
 */
package com.bribelio.client.view.jfx.style;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;

public final class FlagStyle<S extends StyleClass> implements ChangeListener<Boolean> {

  public FlagStyle(final S style,
                   final Node target) {
    super();
    this.style = style;
    this.target = target;
  }

  @Override
  public void changed(final ObservableValue<? extends Boolean> watched,
                      final Boolean was,
                      final Boolean is) {
    if (is) {
      this.style.applyTo(this.target);
    } else {
      this.style.removeFrom(this.target);
    }
  }

  private final StyleClass style;
  private final Node target;

}

/*
 * A CSS class name, with calls that add it to or remove it from nodes given singly, as arrays, as
 * HasNode fragments whose node is used, or as a mixed collection.
 */
package com.bribelio.client.view.jfx.style;

import com.bribelio.client.view.jfx.HasNode;

import java.util.Collection;

import javafx.scene.Node;

public interface StyleClass {

  /**
   * @return the CSS class name
   */
  String value();

  void applyTo(Collection<?> things);

  void applyTo(HasNode fragment);

  void applyTo(HasNode... fragments);

  void applyTo(Node... nodes);

  void applyTo(Node node);

  void removeFrom(Collection<?> things);

  void removeFrom(HasNode... fragments);

  void removeFrom(HasNode fragment);

  void removeFrom(Node... nodes);

  void removeFrom(Node node);

}

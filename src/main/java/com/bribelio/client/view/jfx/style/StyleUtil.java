/*
 * Static helpers for node style classes: add a class at most once, remove every copy of it, and
 * build a class name from an enum constant by prefixing and camel-casing its underscore-separated
 * parts.
 */
package com.bribelio.client.view.jfx.style;

import javafx.scene.Node;

public final class StyleUtil {

  public static void applyStyleToNode(final String style, final Node node) {
    if (!node.getStyleClass().contains(style)) {
      node.getStyleClass().add(style);
    }
  }

  public static String enumToStyleClass(final Enum<?> e) {
    return enumToStyleClass("msi", e);
  }

  public static String enumToStyleClass(final String prefix, final Enum<?> e) {
    final StringBuilder rbuf = new StringBuilder();
    rbuf.append(prefix);
    // With prefix "msi", ITEM_CONTROLS splits into ITEM and CONTROLS and gives "msiItemControls";
    // a run of underscores counts as one separator.
    for (final String part : e.name().split("_+")) {
      rbuf.append(part.substring(0, 1).toUpperCase());
      rbuf.append(part.substring(1).toLowerCase());
    }
    return rbuf.toString();
  }

  public static void removeStyleFromNOde(final String style, final Node node) {
    // The style list can hold duplicates and each remove drops only one copy, so the loop runs
    // until none is left.
    while (node.getStyleClass().contains(style)) {
      node.getStyleClass().remove(style);
    }
  }

  private StyleUtil() {
    throw new AssertionError("no instances");
  }

}

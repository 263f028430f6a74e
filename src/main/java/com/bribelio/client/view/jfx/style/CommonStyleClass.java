/*
 * Style classes shared across the view; each constant's class name comes from its own name, so
 * PAGE_FOOTER becomes "msiPageFooter". Each constant passes every apply and remove call to its own
 * StyleClassSupport instance, which works out the name on first use and caches it. The static
 * helpers apply one constant or a set of constants to a node.
 */
package com.bribelio.client.view.jfx.style;

import com.bribelio.client.view.jfx.HasNode;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Set;

import javafx.scene.Node;

public enum CommonStyleClass implements StyleClass {

  ACTIVE,
  BACKGROUND,
  BUTTON_IMAGE,
  BUTTON_SHAPE,
  BUTTON_TEXT,
  DIALOG_SECTION_LABEL,
  DISABLED,
  EDIT_BUTTON,
  ELLIPSIS_TEXT,
  EMPTY_TEXT,
  FIRST,
  FOREGROUND,
  HELP,
  HIGHLIGHT,
  INDICATOR_BACK,
  INDICATOR_FRONT,
  INDICATOR_INIT,
  INDICATOR_RECIP,
  ITEM,
  ITEM_CONTROLS,
  ITEMS,
  MAJOR_TEXT,
  MANAGED_ITEMS,
  MINOR_TEXT,
  OUTLINE,
  PAGE_CONTAINER,
  PAGE_CONTENT,
  PAGE_FOOTER,
  PRODUCT_LOGO,
  PROJECT_EDITOR,
  QUICK_RECIPIENT,
  RECIPIENT_ITEM,
  RECIPIENT_LABELS,
  REMOVE_BUTTON,
  ROOT_CONTENT,
  ROOT_GLASS,
  SCROLLED,
  SCROLLER,
  SECTION,
  SECTION_CONTENT,
  SECTION_CONTROL,
  SECTION_ITEM_CONTROLS,
  SECTIONS,
  SELECT_BUTTON,
  SELECTED,
  UTILITY,
  UTILITY_CLIENT_LOGO,
  UTILITY_CONTROL,
  UTILITY_INNER,
  UTILITY_LOGOS,
  UTILITY_SEND_BUTTON;

  public static void apply(final CommonStyleClass style, final Node node) {
    // Wrapping the one constant in an EnumSet lets both overloads share one loop.
    CommonStyleClass.apply(EnumSet.of(style), node);
  }

  public static void apply(final Set<CommonStyleClass> styles, final Node node) {
    // An EnumSet iterates in declaration order, so classes are added to the node in that order.
    for (final StyleClass style : styles) {
      style.applyTo(node);
    }
  }

  @Override
  public final void applyTo(final Collection<?> things) {
    this.impl.applyTo(things);
  }

  @Override
  public final void applyTo(final HasNode fragment) {
    this.impl.applyTo(fragment);
  }

  @Override
  public final void applyTo(final HasNode... fragments) {
    this.impl.applyTo(fragments);
  }

  @Override
  public final void applyTo(final Node... nodes) {
    this.impl.applyTo(nodes);
  }

  @Override
  public final void applyTo(final Node node) {
    this.impl.applyTo(node);
  }

  @Override
  public final void removeFrom(final Collection<?> things) {
    this.impl.removeFrom(things);
  }

  @Override
  public final void removeFrom(final HasNode... fragments) {
    this.impl.removeFrom(fragments);
  }

  @Override
  public final void removeFrom(final HasNode fragment) {
    this.impl.removeFrom(fragment);
  }

  @Override
  public final void removeFrom(final Node... nodes) {
    this.impl.removeFrom(nodes);
  }

  @Override
  public final void removeFrom(final Node node) {
    this.impl.removeFrom(node);
  }

  public String value() {
    return this.impl.value();
  }

  private CommonStyleClass() {
    this.impl = new Impl();
  }

  /**
   * A given value is cached as the class name at once, so createValue is never called for that
   * constant.
   */
  private CommonStyleClass(final String value) {
    this.impl = new Impl(value);
  }

  private final Impl impl;

  /**
   * A non-static inner class, so createValue can reach the enclosing constant as
   * CommonStyleClass.this.
   */
  private final class Impl extends StyleClassSupport {

    Impl() {
      super();
    }

    Impl(final String override) {
      super(override);
    }

    @Override
    protected String createValue() {
      // UTILITY_SEND_BUTTON, for example, gives "msiUtilitySendButton".
      return StyleUtil.enumToStyleClass(CommonStyleClass.this);
    }

  }

}

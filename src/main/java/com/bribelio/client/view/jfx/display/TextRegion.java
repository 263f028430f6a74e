/*
 * A resizable region that holds one Text node inside its insets and wraps it to the region's
 * width, so its height follows the width it is given. The horizontal content bias makes a parent
 * pick a width first and pass it to the height queries. Those queries measure the text by setting
 * its wrapping width. layoutChildren then sets the wrapping width again from the final width
 * before placing the text.
 */
package com.bribelio.client.view.jfx.display;

import javafx.beans.property.StringProperty;
import javafx.geometry.Bounds;
import javafx.geometry.Insets;
import javafx.geometry.Orientation;
import javafx.scene.layout.Region;
import javafx.scene.text.Text;

/** A multi-line display of simple text which will wrap to its specified
 * width. */
public class TextRegion extends Region {

  public TextRegion() {
    super();
    getStyleClass().add("msiTextRegion");
    // Field initializers run before the rest of the constructor body, so the Text already exists
    // here even though it is declared at the end of the class.
    this.getChildren().add(this.text);
  }

  @Override
  public Orientation getContentBias() {
    return Orientation.HORIZONTAL;
  }

  public String getText() {
    return text.getText();
  }

  @Override
  public boolean isResizable() {
    return true;
  }

  public void setText(final String newV) {
    text.setText(newV);
  }

  public StringProperty textProperty() {
    return text.textProperty();
  }

  @Override
  protected double computeMaxHeight(final double width) {
    final double rval = this.textHeight(width);
    return rval;
  }

  @Override
  protected double computeMaxWidth(final double height) {
    return Double.MAX_VALUE;
  }

  @Override
  protected double computeMinHeight(final double width) {
    // The minimum height is only the vertical insets, so a parent may squeeze the region until no
    // text shows.
    return this.getInsets().getBottom() + this.getInsets().getTop();
  }

  @Override
  protected double computeMinWidth(final double height) {
    // A fixed floor of 50 plus the horizontal insets; left and right insets of 5 each give a
    // minimum of 60.
    return 50 + this.getInsets().getLeft() + this.getInsets().getRight();
  }

  @Override
  protected double computePrefHeight(final double width) {
    final double rval = this.textHeight(width);
    return rval;
  }

  @Override
  protected double computePrefWidth(final double height) {
    // The preferred width is the current width, not one measured from the text, so the text never
    // pushes the region wider; before any layout it is 0.
    return this.getWidth();
  }

  @Override
  protected void layoutChildren() {
    final Insets insets = this.getInsets();
    // The wrapping width is the width minus the horizontal insets; a width of 200 with insets of
    // 10 on each side wraps at 180.
    this.text.setWrappingWidth(this.getWidth() - (insets.getLeft() + insets.getRight()));
    final Bounds bounds = this.text.getLayoutBounds();
    text.resizeRelocate(insets.getLeft(), insets.getTop(), bounds.getWidth(), bounds.getHeight());
  }

  /**
   * Changes the text's wrapping width as a side effect; layoutChildren sets it again from the real
   * width. The height returned includes the vertical insets.
   */
  private final double textHeight(final double width) {
    this.text.setWrappingWidth(width - (this.getInsets().getLeft() + this.getInsets().getRight()));
    return this.text.getLayoutBounds().getHeight() + this.getInsets().getTop()
        + this.getInsets().getBottom();
  }

  private final Text text = new Text();

}

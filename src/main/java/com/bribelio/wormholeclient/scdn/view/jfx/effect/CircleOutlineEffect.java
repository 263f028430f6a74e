/*
 * Draws a dashed highlight circle around whichever node is set as the target, on an overlay pane
 * registered under a private key so that CircleOutlineEffect.find can locate it from any
 * descendant. Changing the target property drives everything: a listener removes the circle when
 * the target becomes null and repositions it otherwise. The circle's geometry is computed once at
 * that moment from the target's bounds mapped into the surface's coordinates, so later movement of
 * the target is not tracked.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.effect;

import com.bribelio.client.view.jfx.style.CommonStyleClass;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.layout.Pane;
import javafx.scene.shape.Circle;

public class CircleOutlineEffect extends AbstractSurfaceEffect {

    /**
     * Find the outline for the indicated node or its ancestors.
     *
     * @param from node to search from
     * @return the outline or null if not found
     */
    public static CircleOutlineEffect find(final Node from) {

        return AbstractSurfaceEffect.find(
                CircleOutlineEffect.class, EFFECT_KEY, from);

    }

    /**
     * Identity key under which the constructor stores this effect in the surface's properties;
     * find searches ancestors for this same object.
     */
    private static Object EFFECT_KEY = new Object();

    private final class VisibilityHandler
            implements ChangeListener<Node> {

        /**
         * Fires only when the target reference actually changes, so setting the same node twice
         * does not reposition the circle.
         */
        @Override
        public void changed(
                final ObservableValue<? extends Node> watched,
                final Node was,
                final Node is) {

            if (is == null) {
                hide();
            } else {
                show();
            }

        }

    }

    private final Circle outline = EffectUtil.outlineCircle();

    private final ObjectProperty<Node> target
            = new SimpleObjectProperty<>();

    public CircleOutlineEffect(final Pane surface) {

        super(EFFECT_KEY, surface);

        target.addListener(new VisibilityHandler());

        CommonStyleClass.HIGHLIGHT.applyTo(outline);

    }

    public Node getTarget() {

        return target.get();

    }

    public void setTarget(final Node v) {

        target.set(v);

    }

    public ObjectProperty<Node> targetProperty() {

        return target;

    }

    private void hide() {

        surface.getChildren().remove(outline);

    }

    private void show() {

        final Bounds db = EffectUtil.boundsInDestination(
                target.get(), surface);

        final double hypot = Math.hypot(db.getWidth(), db.getHeight());
        // For targets with a diagonal under 10 the method returns early, leaving any circle from
        // an earlier target in place unchanged.
        if (hypot < 10) {
            return;
        }

        // Padding is about 11% of the half-diagonal: bounds of 60 by 80 give a diagonal of 100, a
        // pad of 50 × 0.1104 = 5.52 and a radius of 55.52.
        final double pad = hypot / 2 * .1104;

        outline.setCenterX((db.getMinX() + db.getMaxX()) / 2);
        outline.setCenterY((db.getMinY() + db.getMaxY()) / 2);
        final double r = Math.hypot(db.getWidth(), db.getHeight()) / 2 + pad;
        outline.setRadius(r);
        // Dashing follows the radius change because EffectUtil.dash fits the pattern to the new
        // circumference; the ratio is a dash of twice the stroke width to a gap of one stroke
        // width.
        EffectUtil.dash(outline, outline.getStrokeWidth() * 2D, outline
                .getStrokeWidth());

        // The parent check keeps show idempotent when the target moves from one non-null node to
        // another.
        if (outline.getParent() == null) {
            surface.getChildren().add(outline);
        }

    }

}

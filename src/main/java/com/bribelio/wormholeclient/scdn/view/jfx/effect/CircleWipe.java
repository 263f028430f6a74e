/*
 * Animates a circular reveal or hide of a node inside a StackPane by clipping it with a circle
 * whose radius grows or shrinks over the cycle duration. The radius comes from a CircleWipeRadius
 * binding driven by the transition's fraction, and a faint dashed unmanaged outline circle follows
 * the same radius. At the end the outline is removed and the clip cleared.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.effect;

import com.bribelio.foundation.values.VF;

import javafx.animation.Transition;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.layout.StackPane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.util.Duration;

public final class CircleWipe
        extends Transition {

    public static String WIPE_OUTLINE_STYLECLASS = "msiWipeOutline";

    private final Node clipped;

    private final Circle clipper;

    private final StackPane container;

    private final Circle outline;

    private boolean outlineAdded = false;

    private final CircleWipeRadius radius;

    public CircleWipe(
            final long durationMillis,
            final boolean expand,
            final StackPane container,
            final Node clipped,
            final double initialRadius,
            final double fromX,
            final double fromY) {

        super();

        setCycleDuration(Duration.millis(durationMillis));
        this.container = VF.require(container);
        this.clipped = VF.require(clipped);

        // Container width and height are read here once, so the final radius fits the container's
        // size at construction, not at play time.
        radius = new CircleWipeRadius(initialRadius, fromX, fromY, container
                .getWidth(), container.getHeight());

        clipper = new Circle(fromX, fromY, initialRadius);
        // When expanding the clip grows from initialRadius toward the farthest container corner;
        // otherwise it shrinks from there back to initialRadius.
        clipper.radiusProperty().bind(expand
                ? radius.forward() : radius.reverse());

        outline = new Circle(fromX, fromY, 0, Color.TRANSPARENT);
        outline.setStroke(Color.BLACK);
        outline.setOpacity(0.25);
        outline.setStrokeWidth(5);
        outline.getStrokeDashArray().setAll(0.1d, 10.0d);
        outline.getStyleClass().add(WIPE_OUTLINE_STYLECLASS);
        // Unmanaged so the StackPane's layout does not reposition or resize the outline and it
        // stays centred on fromX, fromY.
        outline.setManaged(false);
        outline.radiusProperty().bind(expand
                ? radius.forward() : radius.reverse());

        this.clipped.setClip(clipper);

    }

    @Override
    protected void interpolate(final double fraction) {

        // The outline joins the container only on the first frame, so a constructed but unplayed
        // wipe leaves the container unchanged.
        if (!outlineAdded) {
            container.getChildren().add(outline);
            outlineAdded = true;
        }
        // On the final frame the clip is removed entirely, leaving the node fully visible for both
        // directions, and the fraction is not updated.
        if (fraction >= 1.0) {
            container.getChildren().remove(outline);
            clipped.setClip(null);
        } else {
            radius.fractionProperty().set(fraction);
        }

    }

}

package com.bribelio.wormholeclient.scdn.view.jfx.effect;

import com.bribelio.client.view.jfx.style.CommonStyleClass;

import javafx.geometry.Bounds;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Rectangle;
import javafx.scene.shape.Shape;
import javafx.scene.shape.StrokeLineCap;
import javafx.scene.shape.StrokeType;

public final class EffectUtil {

    /**
     * A zero-size shape with no stroke or fill, used as a neutral operand for Shape.union.
     */
    private static final Shape EMPTY;

    static {

        final Circle emptyCircle = new Circle();
        emptyCircle.setRadius(0);
        emptyCircle.setStroke(null);
        emptyCircle.setFill(null);
        EMPTY = emptyCircle;

    }

    /**
     * Localize a node with respect to another.
     *
     * @param target what you want to measure
     * @param destination the destination coordinates
     * @return the bounds of target in destination coordinates
     */
    public static Bounds boundsInDestination(
            final Node target, final Node destination) {

        // This goes through scene coordinates, so target and destination may sit in different
        // branches of the same scene.
        final Bounds targetBounds = target.getBoundsInLocal();
        final Bounds targetSceneBounds = target.localToScene(targetBounds);
        final Bounds destLocal = destination.sceneToLocal(targetSceneBounds);

        return destLocal;

    }

    /**
     * Give a uniformly dashed stroke to a circle.
     *
     * <p>The actual value of the arguments is less important than their
     * ratio. The arguments will be dilated by an amount that keeps
     * the ratio intact, but allows the circumference of the
     * circle to be an exact multiple of the pattern length, for
     * consistent dash spacing.</p>
     *
     * @param c the circle to dash
     * @param opaque nominal length of a dash
     * @param transparent nominal length of a gap
     */
    public static void dash(
            final Circle c, final double opaque, final double transparent) {

        // circumference = r * 2 * pi
        // want: pattern length exactly divides circumference

        final double circumference = c.getRadius() * 2 * Math.PI;
        final double plen = opaque + transparent;

        final double patterns = circumference / plen;
        // For radius 10, dash 10 and gap 5 there are 62.83/15 = 4.19 patterns. That is scaled by
        // 1.047 to exactly 4 patterns of 10.47 and 5.24. If the circumference is shorter than one
        // pattern, a single pattern is fitted to it; at radius 0 the nominal lengths are kept.
        final double adjust = patterns > 0 ? patterns / Math.max(1, Math.floor(patterns)) : 1;

        c.getStrokeDashArray().setAll(
                Double.valueOf(opaque * adjust),
                Double.valueOf(transparent * adjust));

    }

    /**
     * Prepare a node for display in an overlay.
     *
     * @param n the node to detach
     */
    public static void detach(final Node n) {

        // Mouse-transparent so the overlay does not take hover or clicks from the nodes beneath
        // it. Unmanaged so parent layout neither moves nor resizes it.
        n.setMouseTransparent(true);
        n.setManaged(false);

    }

    public static Circle outlineCircle() {

        final Circle rval = new Circle();
        applyOutlineCommon(rval);
        detach(rval);

        return rval;

    }

    public static Rectangle outlineRectangle() {

        final Rectangle rval = new Rectangle();
        applyOutlineCommon(rval);
        detach(rval);

        return rval;

    }

    /**
     * Find the nearest enclosing {@link Pane}.
     *
     * @param target the starting node
     * @return the nearest enclosing pane
     */
    public static Pane paneOf(final Node target) {

        // The search starts at the parent, so target itself is never returned. The result is null
        // when no ancestor is a Pane.
        Parent p = target.getParent();

        while (p != null && !(p instanceof Pane)) {
            p = p.getParent();
        }

        return (Pane) p;

    }

    /**
     * Calculate the pivot of a node, the ancestor of the node
     * that may be placed in an overlay, for instance.
     *
     * <p>The pivot is the ancestor of {@code from} that is
     * a direct child of a {@link Pane}.</p>
     *
     * @param from the node to find the pivot for
     * @return the pivot or null if none
     */
    public static Node pivotOf(final Node from) {

        Node n = from;
        // Returns from itself when its parent is a Pane, and null when no Pane parent is reached.
        // from must not be null.
        while (n.getParent() != null) {
            if (n.getParent() instanceof Pane) {
                return n;
            }
            n = n.getParent();
        }

        return null;

    }

    /**
     * Calculate the union of the shapes in a group.
     *
     * @param group the group whose shape children are combined
     * @return the aggregate shape
     */
    public static Shape union(final Group group) {

        Shape accum = null;

        for (final Node n : group.getChildrenUnmodifiable()) {

            if (n instanceof Shape) {

                // Non-shape children are ignored. The first union is taken with EMPTY, so even a
                // single shape yields a new shape rather than the child itself.
                final Shape left = accum == null ? EMPTY : accum;
                accum = Shape.union(left, (Shape) n);

            }

        }

        // An empty group gives an empty shape, never null.
        return accum == null ? Shape.union(EMPTY, EMPTY) : accum;

    }

    private static void applyOutlineCommon(final Shape outline) {

        outline.setFill(null);
        outline.setStroke(Color.BLACK);
        outline.setOpacity(0.25);
        outline.setStrokeLineCap(StrokeLineCap.BUTT);
        outline.setStrokeWidth(5);
        // OUTSIDE keeps the stroke off the outlined area itself.
        outline.setStrokeType(StrokeType.OUTSIDE);

        CommonStyleClass.OUTLINE.applyTo(outline);

    }

    private EffectUtil() {

        // Instantiation fails even through reflection.
        throw new AssertionError("No instance allowed.");

    }

}

package com.bribelio.wormholeclient.scdn.view.jfx.support;

import javafx.scene.shape.Polygon;
import javafx.scene.shape.Shape;

/**
 * Filled shapes drawn in a unit square and scaled to the size asked for.
 */
public enum IconShape {

    /** A small ×. */
    DELETE(0.15, 0, 0.5, 0.35, 0.85, 0, 1, 0.15, 0.65, 0.5, 1, 0.85,
            0.85, 1, 0.5, 0.65, 0.15, 1, 0, 0.85, 0.35, 0.5, 0, 0.15),
    /** A check mark. */
    CHECK(0, 0.55, 0.15, 0.4, 0.38, 0.62, 0.85, 0.1, 1, 0.25, 0.38, 0.92);

    private final double[] points;

    IconShape(final double... points) {
        this.points = points;
    }

    public Shape generate(final double size) {
        final Polygon shape = new Polygon();
        for (final double p : points) {
            shape.getPoints().add(p * size);
        }
        return shape;
    }
}

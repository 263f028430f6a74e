/*
 * Supplies the radius of a circle wipe as bindings over a settable fraction from 0 to 1. The
 * radius runs linearly between an initial radius and the distance from the centre to the farthest
 * corner of a width by height area. Forward and reverse bindings are created lazily and both
 * depend on the same fraction property.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.effect;

import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ObservableDoubleValue;

public final class CircleWipeRadius {

    /**
     * Farthest-corner distance: a centre at 0,0 in a 300 by 400 area gives corner distances 0,
     * 300, 400 and 500, so 500 is returned.
     */
    private static double containingRadius(
            final double fromX, final double fromY,
            final double width, final double height) {

        final double tl = Math.hypot(fromX, fromY);
        final double tr = Math.hypot(width - fromX, fromY);
        final double bl = Math.hypot(fromX, height - fromY);
        final double br = Math.hypot(width - fromX, height - fromY);

        return Math.max(tl, Math.max(tr, Math.max(bl, br)));

    }

    private ObservableDoubleValue forward;

    private final double bias;

    private final DoubleProperty fraction = new SimpleDoubleProperty();

    private final double range;

    private ObservableDoubleValue reverse;

    public CircleWipeRadius(
            final double initialRadius,
            final double fromX, final double fromY,
            final double width, final double height) {

        final double finalRadius = containingRadius(fromX, fromY, width, height);
        this.bias = initialRadius;
        // Range is negative when initialRadius exceeds the corner distance, making forward shrink
        // and reverse grow.
        this.range = finalRadius - initialRadius;

    }

    /**
     * Cached so repeated calls return the same binding and register only one dependency on
     * fraction.
     */
    public ObservableDoubleValue forward() {

        if (forward == null) {
            forward = new ForwardBinding();
        }
        return forward;

    }

    public DoubleProperty fractionProperty() {

        return fraction;

    }

    public ObservableDoubleValue reverse() {

        if (reverse == null) {
            reverse = new ReverseBinding();
        }
        return reverse;

    }

    private final class ForwardBinding extends DoubleBinding {

        private ForwardBinding() {

            super();
            bind(fraction);

        }

        @Override
        protected double computeValue() {

            // With bias 10 and range 490, fraction 0.5 gives 0.5 × 490 + 10 = 255.
            return (fraction.get() * range) + bias;

        }

    }

    private final class ReverseBinding extends DoubleBinding {

        private ReverseBinding() {

            super();
            bind(fraction);

        }

        @Override
        protected double computeValue() {

            // Mirrors forward: with bias 10 and range 490, fraction 0 gives 500 and fraction 1
            // gives 10.
            return ((1 - fraction.get()) * range) + bias;

        }

    }

}

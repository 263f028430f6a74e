/*
 * Lays out a fixed number of recipient arcs around a circle and tracks how many have been sent.
 * The constructor splits 360 degrees into equal slots and builds one sent flag and one start-angle
 * binding per arc. The sent flags follow the shared sent count, and the start angles follow the
 * shared offset, so setting either updates all arcs together.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment.progress;

import java.util.ArrayList;
import java.util.List;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.IntegerProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleIntegerProperty;
import javafx.beans.value.ObservableBooleanValue;
import javafx.beans.value.ObservableDoubleValue;

/**
 * Angular layout and sent state of the recipient arcs.
 */
public final class RecipientArcs {

    private final int all;

    private final double occupied;

    private final DoubleProperty offset = new SimpleDoubleProperty();

    private final IntegerProperty sent = new SimpleIntegerProperty();

    private final List<ObservableBooleanValue> sentFlags;

    private final List<ObservableDoubleValue> starts;

    private final double visible;
    
    private static final double GAP = 1;

    public RecipientArcs(int count) {
        this.all = count;
        // Each slot is an equal share of the circle. For example, a count of 4 gives 90 degrees
        // occupied and 89 visible once GAP is taken off.
        occupied = 360.0 / count;
        visible = occupied - GAP;

        sentFlags = new ArrayList<>(count);
        for (int i = 0; i < count; ++i) {
            sentFlags.add(new SentBinding(i));
        }

        starts = new ArrayList<>();
        for (int i = 0; i < count; ++i) {
            starts.add(new StartBinding(i));
        }
    }

    /**
     * A single recipient is drawn as the full circle with no gap; any other count returns the slot
     * width less GAP.
     */
    public double getArcLength() {
        return all == 1 ? 360 : visible;
    }

    public int getCount() {
        return all;
    }

    public double getOffset() {
        return offset.get();
    }

    public int getSent() {
        return sent.get();
    }

    public ObservableBooleanValue getSent(int idx) {
        return sentFlags.get(idx);
    }

    public ObservableDoubleValue getStart(int idx) {
        return starts.get(idx);
    }

    public DoubleProperty offestProperty() {
        return offset;
    }

    public IntegerProperty sendProperty() {
        return sent;
    }

    public void setOffset(double v) {
        offset.set(v);
    }

    public void setSent(int v) {
        sent.set(v);
    }

    private final class SentBinding extends BooleanBinding {

        private final int index;

        SentBinding(int idx) {
            // Each flag depends only on sent, so one setSent call changes them all. For example,
            // sent 2 makes the flags at indexes 0 and 1 true and the rest false.
            bind(sent);
            index = idx;
        }

        @Override
        protected boolean computeValue() {
            return sent.get() > index;
        }
    }

    private final class StartBinding extends DoubleBinding {

        private final int index;

        StartBinding(int idx) {
            bind(offset);
            index = idx;
        }

        @Override
        protected double computeValue() {
            // Slots lie end to end from the offset, so the GAP trails each arc. With offset 10 and
            // count 4, index 2 starts at 10 + 2 * 90 = 190 degrees.
            return offset.get() + index * occupied;
        }
    }
}

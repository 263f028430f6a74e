/*
 * Keeps a byte total over a list of ProgressValues. AggregateBindingSupport watches each element's
 * lengthProperty, so any length change invalidates this binding, which then re-sums the current
 * lengths.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment.progress;

import javafx.beans.Observable;
import javafx.beans.binding.LongBinding;
import javafx.collections.ObservableList;

/**
 * Calculates the sum of the lengthProperty of all of its list
 * elements.
 */
public final class TotalLengthBinding extends LongBinding {

    private AggregateBindingSupport<ProgressValues> elements;

    public TotalLengthBinding(
            ObservableList<? extends ProgressValues> toWatch) {

        elements = new AggregateBindingSupport<ProgressValues>(toWatch) {
            @Override
            protected Observable observableTarget(ProgressValues element) {
                return element.lengthProperty();
            }
        };
        bind(elements);
    }

    @Override
    protected long computeValue() {

        // An empty list gives zero.
        long sum = 0;
        for (ProgressValues p : elements.get()) {
            sum += p.getLength();
        }
        return sum;
    }

}

package com.bribelio.wormholeclient.scdn.view.jfx.fragment.progress;

import javafx.beans.Observable;
import javafx.beans.binding.BooleanBinding;
import javafx.collections.ObservableList;

/**
 * If <em>any</em> of the elements in the list is not solvable, then this
 * value will be set to FALSE. It is recomputed when the errorProperty of an
 * element changes.
 */
public final class SolvableBinding extends BooleanBinding {

    private final AggregateBindingSupport<ProgressValues> elements;

    public SolvableBinding(
            ObservableList<? extends ProgressValues> toWatch) {

        elements = new AggregateBindingSupport<ProgressValues>(toWatch) {

            @Override
            protected Observable observableTarget(ProgressValues element) {
                return element.errorProperty();
            }
        };
        bind(elements);
    }

    @Override
    protected boolean computeValue() {

        // An empty list yields true, and the scan stops at the first element that is not solvable.
        // Recomputation is triggered by changes to an element's errorProperty, as named in
        // observableTarget above.
        boolean rval = true;
        for (ProgressValues p : elements.get()) {
            if (!p.isSolvable()) {
                rval = false;
                break;
            }
        }
        return rval;
    }
}

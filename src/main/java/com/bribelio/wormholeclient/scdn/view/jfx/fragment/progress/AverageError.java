/*
 * Averages getError() across a list of ProgressValues, recomputing when the list changes or any
 * member's error property changes.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment.progress;

import javafx.beans.Observable;
import javafx.beans.binding.DoubleBinding;
import javafx.collections.ObservableList;

public final class AverageError
  extends DoubleBinding {
    
    private final AggregateBindingSupport<ProgressValues> elements;
    
    public AverageError(
      final ObservableList<? extends ProgressValues> toWatch
    ) {
        super();
        elements = new AggregateBindingSupport<ProgressValues>(toWatch){
            @Override
            protected Observable observableTarget(
              final ProgressValues element
            ) {
                // Binds each added element's error property, so the average follows edits to any
                // member's error.
                return element.errorProperty();
            }
        };
        bind(elements);
    }
    
    @Override
    protected double computeValue() {
        double sum = 0.0;
        for(final ProgressValues p: elements.get()) {
            sum += p.getError();
        }
        // Example: errors 0.2 and 0.4 give 0.6 / 2 = 0.3; an empty list gives 0.0 / 0, which is
        // NaN.
        return sum / elements.get().size();
    }
}

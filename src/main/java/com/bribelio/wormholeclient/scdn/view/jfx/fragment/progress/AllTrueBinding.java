/*
 * Computes whether every element of an observable list equals Boolean.TRUE. The anonymous
 * aggregate keeps the default null targets, so it recomputes only when list membership changes,
 * not when an element's own state does.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment.progress;

import javafx.beans.binding.BooleanBinding;
import javafx.collections.ObservableList;

public final class AllTrueBinding
  extends BooleanBinding {
    
    private final AggregateBindingSupport<Object> elements;
    
    public AllTrueBinding(
      final ObservableList<? extends Object> toWatch
    ) {
        super();
        elements = new AggregateBindingSupport<Object>(toWatch){};
        bind(elements);
    }
    
    @Override
    protected boolean computeValue() {
        // Gives true for an empty list or a list whose elements are all true.
        for (final Object element : elements.get()) {
            // Null and non-Boolean elements count as false.
            if (!Boolean.TRUE.equals(element)) {
                return false;
            }
        }
        return true;
    }
}

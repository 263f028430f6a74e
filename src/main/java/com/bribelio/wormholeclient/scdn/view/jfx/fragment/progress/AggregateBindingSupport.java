/*
 * Publishes an unmodifiable view of an observable list as a binding value and invalidates it
 * whenever the list changes. Subclasses may name one Observable per element through
 * observableTarget; these are bound as elements are added and unbound as they are removed, so a
 * change inside an element also invalidates the binding. Elements already in the list at
 * construction never pass through observableTarget.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment.progress;

import java.util.Collections;
import java.util.List;

import javafx.beans.Observable;
import javafx.beans.binding.ObjectBinding;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;

public abstract class AggregateBindingSupport<E>
  extends ObjectBinding<List<? extends E>> {
    
    private final List<? extends E> elements;
    
    protected AggregateBindingSupport(
      final ObservableList<? extends E> toWatch
    ) {
        super();
        elements = Collections.unmodifiableList(toWatch);
        toWatch.addListener(
          new ChangeHandler()
        );
    }
    
    @Override
    protected final List<? extends E> computeValue() {
        // The same view object comes back every time, so dependents learn of changes through
        // invalidation, not through a new value.
        return elements;
    }
    
    /**
     * Null, the default, means the element adds no dependency beyond its list membership.
     */
    protected Observable observableTarget(final E element) {
        return null;
    }
    
    private final class ChangeHandler
      implements ListChangeListener<E> {
        
        @Override
        public void onChanged(final Change<? extends E> change) {
            while (change.next()) {
                if (change.wasRemoved()) {
                    for (final E e: change.getRemoved()) {
                        final Observable o = observableTarget(e);
                        if (o != null) {
                            unbind(o);
                        }
                    }
                }
                if (change.wasAdded()) {
                    for (final E e: change.getAddedSubList()) {
                        final Observable o = observableTarget(e);
                        if (o != null) {
                            bind(o);
                        }
                    }
                }
            }
            // Invalidates once per batch of changes, even when no element had a target.
            invalidate();
        }
    }
}

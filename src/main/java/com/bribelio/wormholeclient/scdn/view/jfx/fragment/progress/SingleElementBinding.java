package com.bribelio.wormholeclient.scdn.view.jfx.fragment.progress;

import javafx.beans.binding.BooleanBinding;
import javafx.collections.ObservableList;

/**
 * This value is TRUE only if <em>every</em> element in the list is boolean
 * TRUE; any other element sets it to FALSE.
 */
public final class SingleElementBinding extends BooleanBinding {

    private final AggregateBindingSupport<Object> elements;

    public SingleElementBinding(
            ObservableList<? extends Object> toWatch) {

        elements = new AggregateBindingSupport<Object>(toWatch) {};
        bind(elements);
    }

    @Override
    protected boolean computeValue() {

        // An empty list yields true. A null or non-Boolean element counts as false, and the scan
        // stops at the first false element.
        boolean rval = true;
        for (Object obj : elements.get()) {
            if (!(obj instanceof Boolean) || !(Boolean)obj) {
                rval = false;
                break;
            }
        }
        return rval;
    }
}

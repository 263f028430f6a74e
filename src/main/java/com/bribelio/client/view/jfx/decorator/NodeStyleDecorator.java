/*
 * Adds a style class to each applied node and takes it away on unapply, with both steps delegated
 * to the StyleClass.
 */
package com.bribelio.client.view.jfx.decorator;

import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.client.view.jfx.style.StyleClass;
import com.bribelio.foundation.values.VF;

import javafx.scene.Node;

public final class NodeStyleDecorator
        extends
        AbstractNodeDecorator {

    private final StyleClass style;

    /**
     * Only CommonStyleClass values are accepted, although the field holds the wider StyleClass
     * type.
     */
    public NodeStyleDecorator(final CommonStyleClass style) {
        this.style = VF.require(style);
    }

    @Override
    protected void apply(final Node newCollaberator) {
        style.applyTo(newCollaberator);
    }

    @Override
    protected void unapply(final Node formerCollaberator) {
        style.removeFrom(formerCollaberator);
    }

}

/*
 * Adds a style class to each applied fragment and takes it away on unapply, passing the HasNode
 * itself to the StyleClass rather than its node.
 */
package com.bribelio.client.view.jfx.decorator;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.client.view.jfx.style.StyleClass;
import com.bribelio.foundation.values.VF;

public final class StyleDecorator
        extends
        AbstractFragmentDecorator {

    private final StyleClass style;

    /**
     * Only CommonStyleClass values are accepted, although the field holds the wider StyleClass
     * type.
     */
    public StyleDecorator(final CommonStyleClass style) {
        this.style = VF.require(style);
    }

    @Override
    protected void apply(final HasNode newCollaberator) {
        style.applyTo(newCollaberator);
    }

    @Override
    protected void unapply(final HasNode formerCollaberator) {
        style.removeFrom(formerCollaberator);
    }

}

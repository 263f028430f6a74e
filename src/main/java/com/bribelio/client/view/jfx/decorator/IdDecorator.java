/*
 * Sets a fixed id on the node of each applied fragment and clears it on unapply.
 */
package com.bribelio.client.view.jfx.decorator;

import com.bribelio.client.view.jfx.FragmentId;
import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;

public class IdDecorator
        extends
        AbstractFragmentDecorator {

    private final String id;

    public IdDecorator(final FragmentId id) {
        this(id.value());
    }

    public IdDecorator(final String id) {
        // The string goes through TX.normalize and then VF.require before it is stored.
        this.id = VF.require(TX.normalize(id));
    }

    @Override
    protected void apply(final HasNode to) {
        to.node().setId(id);
    }

    @Override
    protected void unapply(final HasNode from) {
        // Sets the id to null rather than restoring the previous one, so an id the node had before
        // apply is lost.
        from.node().setId(null);
    }
}

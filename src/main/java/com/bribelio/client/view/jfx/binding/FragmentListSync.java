package com.bribelio.client.view.jfx.binding;

import com.bribelio.client.view.jfx.HasNode;

import java.util.List;

import javafx.scene.Node;
import javafx.scene.layout.Pane;

/**
 * List sync from fragment to node.
 */
public final class FragmentListSync extends AbstractListSync<HasNode, Node> {

    /**
     * Create.
     *
     * @param slave slave list
     */
    public FragmentListSync(final List<Node> slave) {
        super(slave);

    }

    /**
     * Create for a {@code Pane}.
     *
     * @param pane the pane
     */
    public FragmentListSync(final Pane pane) {
        // The pane's children become the slave, so the sync adds and removes child nodes directly.
        this(pane.getChildren());
    }

    /**
     * Convert.
     *
     * @param fragment fragment
     *
     * @return node
     */
    @Override
    protected Node convert(final HasNode fragment) {
        // The node is taken at conversion time. A later change of the fragment's node is not seen
        // unless the list reports a change for it.
        return fragment.node();
    }
}

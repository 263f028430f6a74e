package com.bribelio.client.view.jfx.binding;

import com.bribelio.client.view.jfx.HasNode;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.ReadOnlyBooleanWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.Node;

/**
 * The fragment property for a container with at most one fragment
 * inside.
 */
public final class FragmentProperty extends SimpleObjectProperty<HasNode> {

    /**
     * Internal property for binding and internal changes (prevents
     * clashes).
     */
    private final ReadOnlyObjectWrapper<Node> content = new ReadOnlyObjectWrapper<>();
    /**
     * Whether a node is present.
     */
    private final ReadOnlyBooleanWrapper set = new ReadOnlyBooleanWrapper();

    /**
     * Create.
     */
    public FragmentProperty() {
        content.bind(new ObjectBinding<Node>() {
            {
                // The only dependency is this property, so node() is re-read only when the held
                // value changes.
                bind(FragmentProperty.this);
            }

            @Override
            protected Node computeValue() {
                // A Node is checked first, so a value that is both a Node and a HasNode yields
                // itself rather than node(). A null value gives null.
                return FragmentProperty.this.get() instanceof Node
                               ? ((Node) FragmentProperty.this.get())
                               : (FragmentProperty.this.get() instanceof HasNode
                                  ? FragmentProperty.this.get().node() : null);
            }
        });

        // A fragment whose node() returns null counts as not set.
        set.bind(content.isNotNull());
    }

    /**
     * Retrieve the node held by this property.
     *
     * @return node, or {@code null} if no fragment has been
     * specified, or if the fragment held by the property is
     * not connected with a node
     *
     */
    public Node getNode() {
        return content.get();
    }

    /**
     * Test whether the property has been set.
     *
     * @return true if the property has been set; false otherwise
     */
    public boolean isSet() {
        return set.get();
    }

    /**
     * Retrieve the property that holds the node held by this property.
     *
     * @return property
     */
    public ReadOnlyObjectProperty<Node> nodeProperty() {
        return content;
    }

    /**
     * Retrieve the property.
     *
     * @return property
     */
    public ReadOnlyBooleanWrapper setProperty() {
        return set;
    }
}

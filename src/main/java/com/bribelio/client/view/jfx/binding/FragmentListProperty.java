package com.bribelio.client.view.jfx.binding;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.decorator.AbstractDecorator;
import com.bribelio.foundation.values.VF;

import java.util.List;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.ObservableList;
import javafx.scene.Node;

/**
 * The list property for a container, keeping a node list in sync with
 * the nodes of the held fragments.
 */
public final class FragmentListProperty extends SimpleObjectProperty<ObservableList<? extends HasNode>> {

    /**
     * Node list to manage (or the thing we bind to, if you prefer).
     */
    private final List<Node> bound;

    /**
     * Syncer.
     */
    private final FragmentListSync sync;

    /**
     * Create.
     *
     * @param bound bound node list
     */
    public FragmentListProperty(final List<Node> bound) {
        // Field initialisers run before the constructor body, so set already exists here despite
        // being declared below.
        addListener(new FragmentHandler());
        set.bind(this.isNotNull());
        this.bound = VF.require(bound);
        sync = new FragmentListSync(this.bound);
    }

    /**
     * Indicate whether the property has been set.
     */
    private final ReadOnlyBooleanWrapper set = new ReadOnlyBooleanWrapper();

    /**
     * Test whether the property has been set.
     *
     * @return true if the property has been set; false otherwise
     */
    public boolean isSet() {
        return set.get();
    }

    /**
     * Retrieve the property.
     *
     * @return property
     */
    public ReadOnlyBooleanProperty setProperty() {
        return set.getReadOnlyProperty();
    }

    /**
     * Handler that syncs the bound list with the current fragment
     * list and follows its changes.
     */
    private final class FragmentHandler extends AbstractDecorator<ObservableList<? extends HasNode>> {

        /**
         * Sync and start listening.
         *
         * @param to to what we are applying
         */
        @Override
        protected void apply(final ObservableList<? extends HasNode> to) {
            // The bound list is synced before listening, because change indexes assume it already
            // mirrors the fragment list.
            sync.sync(to);
            to.addListener(sync);
        }

        /**
         * Stop listening.
         *
         * @param from from what we shall unapply
         */
        @Override
        protected void unapply(final ObservableList<? extends HasNode> from) {
            // Only detaches. The bound nodes stay until the next apply, whose sync replaces them.
            // The single shared sync should be attached to one list at a time.
            from.removeListener(sync);
        }
    }
}

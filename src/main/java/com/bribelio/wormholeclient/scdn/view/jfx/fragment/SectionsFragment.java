package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.scene.Node;

/**
 * Implements a list of {@link SectionFragment}s to be rendered in a panel.
 * 
 * See {@link SectionFragment}
 * 
 *
 */
public final class SectionsFragment implements HasNode {

    // FIELDS

    private final ObservableList<HasNode> content = FXCollections
            .observableArrayList();

    private final ItemsFragment delegate = new ItemsFragment();

    // CONSTRUCTORS

    public SectionsFragment() {
        super();

        // The delegate is given this same list, and getContent returns it. Callers change the
        // sections through this list.
        this.delegate.setContent(this.content);

    }

    // OBJECT METHODS

    // INTERFACE: HasNode

    @Override
    public Node node() {
        return this.delegate.node();
    }

    // GETTER methods

    public ObservableList<HasNode> getContent() {
        return content;
    }

}

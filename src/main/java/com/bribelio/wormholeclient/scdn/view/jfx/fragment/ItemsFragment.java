/*
 * Shows an observable list of fragments as a vertical column of their nodes. Setting content makes
 * ContentDecorator sync the column with the new list and listen to it, and its unapply removes
 * that listener from a list it is handed. Every child entering the column passes through a
 * NodeStyleDecorator registered on the children list, which applies the ITEM style.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.binding.FragmentListSync;
import com.bribelio.client.view.jfx.decorator.AbstractDecorator;
import com.bribelio.client.view.jfx.decorator.NodeStyleDecorator;
import com.bribelio.client.view.jfx.style.CommonStyleClass;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.layout.VBox;

/**
 * An items view. These items have each been processed with an
 * {@link NodeStyleDecorator}
 *
 */
public final class ItemsFragment implements HasNode {
	private final VBox container = new VBox();
	private final ObjectProperty<ObservableList<? extends HasNode>> content =
	        new SimpleObjectProperty<>();
	private final FragmentListSync sync;

	public ItemsFragment() {
		content.addListener(new ContentDecorator());
		// ContentDecorator reads this field; it is assigned before content can change, since
		// content can only be set once construction finishes.
		sync = new FragmentListSync(container);
		container.getChildren().addListener(new NodeStyleDecorator(CommonStyleClass.ITEM));
		CommonStyleClass.ITEMS.applyTo(container);
	}

	public ObjectProperty<ObservableList<? extends HasNode>> contentProperty() {
		return content;
	}

	public ObservableList<? extends Object> getContent() {
		return content.get();
	}

	@Override
	public Node node() {
		return container;
	}

	public void setContent(ObservableList<? extends HasNode> v) {
		content.set(v);
	}

	private final class ContentDecorator extends AbstractDecorator<ObservableList<? extends HasNode>> {
		@Override
		protected void apply(ObservableList<? extends HasNode> to) {
			// Syncing first brings the column in line with the items already in the list; the
			// listener then carries later changes.
			sync.sync(to);
			to.addListener(sync);
		}

		@Override
		protected void unapply(ObservableList<? extends HasNode> from) {
			from.removeListener(sync);
		}
	}
}

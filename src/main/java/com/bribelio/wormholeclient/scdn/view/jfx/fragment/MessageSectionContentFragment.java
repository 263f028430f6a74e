/*
 * Shows one node picked by an OverrideBinding over the body fragment's node and the editor
 * fragment's node. Each node that binding yields is styled as an item, given ALWAYS grow priority
 * and appended to the column by three listeners on content.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.binding.FragmentProperty;
import com.bribelio.client.view.jfx.binding.OverrideBinding;
import com.bribelio.client.view.jfx.decorator.GrowPrioirityDecorator;
import com.bribelio.client.view.jfx.decorator.NodeAppendDecorator;
import com.bribelio.client.view.jfx.decorator.NodeStyleDecorator;
import com.bribelio.client.view.jfx.style.CommonStyleClass;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.scene.Node;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

public final class MessageSectionContentFragment implements HasNode {
	private final FragmentProperty body = new FragmentProperty();
	private final VBox container = new VBox();
	/**
	 * Bound in the constructor, so it changes only when body or editor changes; calling set on a
	 * bound property throws.
	 */
	private final ObjectProperty<Node> content = new SimpleObjectProperty<>();
	private final FragmentProperty editor = new FragmentProperty();

	public MessageSectionContentFragment() {
		content.bind(new OverrideBinding(body.nodeProperty(), editor.nodeProperty()));
		// The listeners react to each new content node in the order they are registered, so
		// styling and grow priority are set before the append.
		content.addListener(new NodeStyleDecorator(CommonStyleClass.ITEM));
		content.addListener(new GrowPrioirityDecorator(Priority.ALWAYS));
		content.addListener(new NodeAppendDecorator(container));
		CommonStyleClass.ITEMS.applyTo(container);
	}

	public ObjectProperty<HasNode> bodyProperty() {
		return body;
	}

	public ObjectProperty<HasNode> editorProperty() {
		return editor;
	}

	public HasNode getBody() {
		return body.get();
	}

	public HasNode getEditor() {
		return editorProperty().get();
	}

	@Override
	public Node node() {
		return container;
	}

	public void setBody(HasNode v) {
		body.set(v);
	}

	public void setEditor(HasNode v) {
		editorProperty().set(v);
	}
}

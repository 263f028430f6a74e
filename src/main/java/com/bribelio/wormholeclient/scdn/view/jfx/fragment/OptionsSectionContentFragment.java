/*
 * Shows a single body fragment in a column: whenever the body's node changes, three listeners
 * style it as an item, give it ALWAYS grow priority and append it to the container. No override
 * choice is made here, and the container gets no ITEMS style class.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.binding.FragmentProperty;
import com.bribelio.client.view.jfx.decorator.GrowPrioirityDecorator;
import com.bribelio.client.view.jfx.decorator.NodeAppendDecorator;
import com.bribelio.client.view.jfx.decorator.NodeStyleDecorator;
import com.bribelio.client.view.jfx.style.CommonStyleClass;

import javafx.beans.property.ObjectProperty;
import javafx.scene.Node;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

public class OptionsSectionContentFragment implements HasNode {

	private final FragmentProperty body = new FragmentProperty();
	private final VBox container = new VBox();

	public OptionsSectionContentFragment() {
		body.nodeProperty().addListener(new NodeStyleDecorator(CommonStyleClass.ITEM));
		body.nodeProperty().addListener(new GrowPrioirityDecorator(Priority.ALWAYS));
		body.nodeProperty().addListener(new NodeAppendDecorator(container));
	}

	/**
	 * Setting a HasNode through this property updates the node property that drives the three
	 * listeners.
	 */
	public ObjectProperty<HasNode> bodyProperty() {
		return body;
	}

	public HasNode getBody() {
		return body.get();
	}

	@Override
	public Node node() {
		return container;
	}

	public void setBody(HasNode v) {
		body.set(v);
	}
}

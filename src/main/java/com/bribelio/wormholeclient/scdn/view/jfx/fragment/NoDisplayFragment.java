/*
 * Placeholder whose node is a Group with the fixed text "<no display>"; a Group sizes to its
 * children and is not resized by layouts.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;

import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.text.Text;

public class NoDisplayFragment implements HasNode {

	private final Group group = new Group();

	public NoDisplayFragment() {
		group.getChildren().add(new Text("<no display>"));
	}

	@Override
	public Node node() {
		return group;
	}

}

/*
 * Builds a dialog's bottom bar with a Done button and a logo that has the package's implementation
 * version beneath it, arranged by platform. In the Mac-like layout the bar is Done followed by a
 * stretching box whose logo column is aligned right; otherwise it is the logo column followed by a
 * stretching box that holds Done. Callers wire behaviour through dismissAction and logoAction.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.ActionControl;
import com.bribelio.client.view.jfx.FragmentId;
import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.wormholeclient.scdn.view.jfx.support.Icon;
import com.bribelio.wormholeclient.scdn.view.jfx.support.IconButton;
import com.bribelio.wormholeclient.scdn.view.jfx.support.TextButton;

import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;
import javafx.scene.text.Text;

public final class DialogUtilityFragment implements HasNode {
	private final HBox container = new HBox();
	private final TextButton dismissButton = new TextButton("Done");
	private final HBox innerStretch = new HBox();
	private final VBox logoContainer = new VBox();
	private final IconButton clientLogoButton = new IconButton(Icon.LOGO);
	private final Text versionText = new Text();

	public DialogUtilityFragment() {
		// Whatever getImplementationVersion reports for this class's package, read from its jar
		// manifest.
		versionText.setText(getClass().getPackage().getImplementationVersion());
		logoContainer.getChildren().setAll(clientLogoButton.node(), versionText);
		final boolean macLayout = EnvironmentUtil.useMacintoshLayout();
		HBox.setHgrow(logoContainer, Priority.ALWAYS);
		// A node can have only one parent, so exactly one of the logo column or the Done button
		// goes inside the stretching box and the other sits directly in the bar.
		innerStretch.getChildren().setAll((macLayout ? logoContainer : dismissButton.node()));
		HBox.setHgrow(innerStretch, Priority.ALWAYS);
		if (macLayout) {
			logoContainer.setAlignment(Pos.CENTER_RIGHT);
			HBox.setHgrow(dismissButton.node(), Priority.NEVER);
			container.getChildren().setAll(dismissButton.node(), innerStretch);
		} else {
			// Replaces the ALWAYS set above, because here the logo column sits directly in the bar
			// and the stretching box should take the spare width instead.
			HBox.setHgrow(logoContainer, Priority.NEVER);
			container.getChildren().setAll(logoContainer, innerStretch);
		}
		CommonStyleClass.UTILITY.applyTo(container);
		CommonStyleClass.UTILITY_INNER.applyTo(innerStretch);
		FragmentId.VERSION.applyTo(versionText);
		CommonStyleClass.UTILITY_LOGOS.applyTo(clientLogoButton);
	}

	public ActionControl dismissAction() {
		return dismissButton;
	}

	public ActionControl logoAction() {
		return clientLogoButton;
	}

	@Override
	public Node node() {
		return container;
	}
}

/*
 * Builds a toolbar row holding a client logo button, a send button, a settings button and a slot
 * for a progress view. It hands the buttons out as ActionControls and the logo and progress as
 * properties. The constructor picks one of two arrangements from
 * EnvironmentUtil.useMacintoshLayout(): on that layout the send button sits first in the outer box
 * and the logo stack goes into the stretching inner box; otherwise the two swap places. Setting
 * the progress property makes the handler put the progress node in the send button's place in
 * whichever box holds it, and clearing the property puts the send button back.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.ActionControl;
import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.binding.FragmentProperty;
import com.bribelio.client.view.jfx.decorator.GrowPrioirityDecorator;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.wormholeclient.scdn.view.jfx.support.Icon;
import com.bribelio.wormholeclient.scdn.view.jfx.support.IconButton;
import com.bribelio.wormholeclient.scdn.view.jfx.support.TextButton;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.image.Image;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

public final class UtilityFragment implements HasNode {
    
    /**
     * Exposed only through clientLogoProperty and its accessors; nothing in this class reads it to
     * change the logo button.
     */
    private final ObjectProperty<Image>
      clientLogo = new SimpleObjectProperty<>();
    
    private final IconButton
      clientLogoButton = new IconButton(Icon.LOGO);
    
    private final HBox
      container = new HBox();
    
    /**
     * The only child of the outer box given Priority.ALWAYS, so it takes the spare width; it holds
     * the logo stack or the send button, depending on layout.
     */
    private final HBox
      innerStretch = new HBox();
    
    private final VBox
      logoStack = new VBox();
    
    /**
     * Holds the progress fragment; its nodeProperty is watched so the fragment's node can take the
     * send button's slot.
     */
    private final FragmentProperty
      progress = new FragmentProperty();
    
    private final TextButton
      sendButton = new TextButton("Send");
    
    private final IconButton
      settingsButton = new IconButton(Icon.SETTINGS);
    
    
    public UtilityFragment() {
        final boolean macLayout = EnvironmentUtil.useMacintoshLayout();
        // The decorator is built with Priority.NEVER, the same grow setting the buttons get below.
        progress.nodeProperty().addListener(
          new GrowPrioirityDecorator(Priority.NEVER)
        );
        progress.nodeProperty().addListener(
          new ProgressNodeHandler()
        );
    
        logoStack.getChildren().setAll(clientLogoButton.node());
    
        // The inner box gets the logo stack on the Macintosh layout and the send button otherwise,
        // and the outer box gets the other one first, so each node has a single parent.
        innerStretch.getChildren().setAll(
          macLayout ? logoStack : sendButton.node()
        );
    
        // Only the inner box grows, so the row's spare width goes there and the buttons keep their
        // preferred widths.
        HBox.setHgrow(innerStretch, Priority.ALWAYS);
        HBox.setHgrow(clientLogoButton.node(), Priority.NEVER);
        HBox.setHgrow(sendButton.node(), Priority.NEVER);
        HBox.setHgrow(settingsButton.node(), Priority.NEVER);
        container.getChildren().setAll(
          macLayout ? sendButton.node() : logoStack,
          settingsButton.node(),
          innerStretch
        );
        
        CommonStyleClass.UTILITY.applyTo(container);
        CommonStyleClass.UTILITY_INNER.applyTo(innerStretch);
        CommonStyleClass.UTILITY_LOGOS.applyTo(logoStack);
        CommonStyleClass.UTILITY_CLIENT_LOGO.applyTo(clientLogoButton);
        CommonStyleClass.UTILITY_CONTROL.applyTo(sendButton);
        CommonStyleClass.UTILITY_CONTROL.applyTo(settingsButton);
    }
    
    public ObjectProperty<Image> clientLogoProperty() {
        return clientLogo;
    }
    
    
    public Image getClientLogo() {
        return clientLogo.get();
    }
    
    
    public HasNode getProgress() {
        return progress.get();
    }
    
    
    @Override
    public Node node() {
        return container;
    }
    
    
    public ObjectProperty<HasNode> progressProperty() {
        return progress;
    }
    
    
    public ActionControl sendAction() {
        return sendButton;
    }
    
    
    public void setClientLogo(final Image v) {
        clientLogo.set(v);
    }
    
    
    public void setProgress(final HasNode v) {
        progress.set(v);
    }
    
    
    public ActionControl settingsAction() {
        return settingsButton;
    }
    
    public ActionControl logoAction() {
        return clientLogoButton;
    }
    
    /**
     * Swaps the progress node and the send button in the first slot of the box that holds the send
     * button.
     */
    private final class ProgressNodeHandler
      implements ChangeListener<Node> {
        
        @Override
        public void changed(
          final ObservableValue<? extends Node> watched,
          final Node was,
          final Node is
        ) {
            // Repeats the constructor's choice of the box whose children include the send button;
            // this relies on useMacintoshLayout giving the same answer as at construction, or the
            // wrong box is edited.
            final HBox slot = EnvironmentUtil.useMacintoshLayout() ? container : innerStretch;
            // Removing first means the send button is never duplicated; remove does nothing when
            // it is absent.
            slot.getChildren()
              .remove(sendButton.node());
            if (was != null) {
                slot.getChildren().remove(was);
            }
    
            // Example on the other layout: innerStretch holds [send]; a progress node arrives, so
            // the list becomes [] and then [progress]; clearing it gives [send] again. A node that
            // already has a parent is not moved, so the slot then holds neither it nor the send
            // button.
            if (is == null) {
                slot.getChildren().add(0, sendButton.node());
            } else if (is.getParent() == null) {
                slot.getChildren().add(0, is);
            }
        }
    }
}

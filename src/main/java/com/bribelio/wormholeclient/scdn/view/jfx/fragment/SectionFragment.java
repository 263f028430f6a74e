/*
 * Lays out a section as a horizontal box: a non-growing control column holding one IconButton,
 * followed by the content fragment's node. Listeners on the content's node property style that
 * node, set its grow priority and hand it to the container. The icon and the button's action are
 * exposed straight from the button. A handler registered on the container disables the button when
 * the application is disabled.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.ActionControl;
import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.binding.FragmentProperty;
import com.bribelio.client.view.jfx.decorator.GrowPrioirityDecorator;
import com.bribelio.client.view.jfx.decorator.NodeAppendDecorator;
import com.bribelio.client.view.jfx.decorator.NodeStyleDecorator;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.wormholeclient.scdn.view.jfx.event.AbstractDisableApplicationHandler;
import com.bribelio.wormholeclient.scdn.view.jfx.support.Icon;
import com.bribelio.wormholeclient.scdn.view.jfx.support.IconButton;

import javafx.beans.property.ObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.scene.Node;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

/** A fragment that joins an {@link IconButton} with another {@link HasNode} in a
 * form intended to show that the {@link IconButton} controls the
 * behavior/display of the corresponding {@link HasNode}.
 * 
 * See {@link SectionsFragment}
 * 
 *
 */
public final class SectionFragment implements HasNode {

    // FIELDS

    private final HBox container = new HBox();

    /**
     * Holds the content fragment. Each change to its node goes through the three listeners added
     * in the constructor.
     */
    private final FragmentProperty content = new FragmentProperty();

    /**
     * Column whose only child is the section button; it is kept from taking extra width.
     */
    private final VBox controls = new VBox();

    /**
     * Supplies both the icon and the action of the section, so the icon getters and setters below
     * only delegate to it.
     */
    private final IconButton sectionButton = new IconButton();

    // CONSTRUCTORS

    public SectionFragment() {
        super();

        // These three listeners react to each change of the content's node. The last one is given
        // the container that also holds the control column.
        content.nodeProperty().addListener((ChangeListener<Node>) (new NodeStyleDecorator(
                CommonStyleClass.SECTION_CONTENT)));

        content.nodeProperty().addListener(
                (ChangeListener<Node>) (new GrowPrioirityDecorator(
                        Priority.ALWAYS)));

        content.nodeProperty().addListener(
                (ChangeListener<Node>) (new NodeAppendDecorator(container)));

        // The button fills the column's height, and the column never takes extra width, so spare
        // horizontal space goes to the content, which is given Priority.ALWAYS above.
        VBox.setVgrow(sectionButton.node(), Priority.ALWAYS);
        controls.getChildren().setAll(sectionButton.node());
        HBox.setHgrow(controls, Priority.NEVER);

        // Starts with the control column as the only child, so it is the first child of the
        // section.
        container.getChildren().setAll(controls);

        // disable the section button when application is disabled:
        AbstractDisableApplicationHandler.register(container,
                new DisableHandler());

        CommonStyleClass.SECTION.applyTo(container);
        CommonStyleClass.SECTION_CONTROL.applyTo(sectionButton);

    }

    // OBJECT METHODS

    // GETTER methods

    public ObjectProperty<HasNode> contentProperty() {
        return (ObjectProperty<HasNode>) content;
    }

    public HasNode getContent() {
        return content.get();
    }

    /**
     * Reads straight from the button's icon property; this class keeps no icon state of its own.
     */
    public Icon getIcon() {
        return sectionButton.iconProperty().get();
    }

    public ObjectProperty<Icon> iconProperty() {
        return sectionButton.iconProperty();
    }

    // INTERFACE: HasNode

    @Override
    public Node node() {
        return container;
    }

    /**
     * Returns the same button as sectionButton(), narrowed to ActionControl.
     */
    public ActionControl sectionAction() {
        return sectionButton;
    }

    public IconButton sectionButton() {
        return sectionButton;
    }

    // SETTER methods

    public void setContent(HasNode v) {
        content.set(v);
    }

    public void setIcon(Icon v) {
        // Setting the icon here is the same as setting it on the button from sectionButton().
        sectionButton.iconProperty().set(v);
    }

    // INNER CLASSES

    private final class DisableHandler extends AbstractDisableApplicationHandler {

        public DisableHandler() {
            super();
        }

        @Override
        protected void doDisable() {
            // Called through the handler registered on the container in the constructor. Only the
            // button is disabled; the content node is left as it is.
            sectionButton.setDisable(true);
        }

    }

}

/*
 * Shows one node, taken from either a body or an editor fragment, in a styled VBox. content is
 * bound to an OverrideBinding built from the body and editor node properties. Listeners on content
 * receive a style class, an ALWAYS grow priority and the container through an append decorator.
 * The accessors wrap the body and editor properties, and node() returns the container.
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
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

public final class ProgressSectionContentFragment implements HasNode {

    private final FragmentProperty body = new FragmentProperty();
    
    private final VBox container = new VBox();
    
    private final ObjectProperty<Node> content = new SimpleObjectProperty<>();
    
    private final FragmentProperty editor = new FragmentProperty();

    {
        // Because content is bound, setting it directly would throw; its value changes only
        // through setBody, setEditor or the two properties.
        content.bind(
                new OverrideBinding<Node>(
                        body.nodeProperty(),
                        editor.nodeProperty()
                )
        );
        
        // The listeners sit on the combined content value rather than on body and editor
        // separately, so they see one node stream whichever source supplies it.
        content.addListener(
                new NodeStyleDecorator(CommonStyleClass.ITEM)
        );

        content.addListener(
                new GrowPrioirityDecorator(Priority.ALWAYS)
        );

        content.addListener(
                new NodeAppendDecorator(container)
        );
        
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
    
    public void setBody(final HasNode value) {
        body.set(value);
    }
    
    public void setEditor(final HasNode value) {
        editorProperty().set(value);
    }
}

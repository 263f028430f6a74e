/*
 * Builds a page as a VBox whose children come from two HasNode properties, content and footer.
 * Listeners on each property's node are set up in the initializer: each gets a style class, a grow
 * priority (ALWAYS for content, NEVER for footer) or the shared container. Content uses an insert
 * decorator and the footer uses an append decorator. The getters and setters are thin wrappers
 * over the two properties. node() returns the container itself, so callers place the page by
 * adding that VBox.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.binding.FragmentProperty;
import com.bribelio.client.view.jfx.decorator.GrowPrioirityDecorator;
import com.bribelio.client.view.jfx.decorator.NodeAppendDecorator;
import com.bribelio.client.view.jfx.decorator.NodeInsertDecorator;
import com.bribelio.client.view.jfx.decorator.NodeStyleDecorator;
import com.bribelio.client.view.jfx.style.CommonStyleClass;

import javafx.beans.property.ObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.scene.Node;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

public final class PageFragment implements HasNode {
    
    private final VBox container = new VBox();
    
    private final FragmentProperty content = new FragmentProperty();
    
    private final FragmentProperty footer = new FragmentProperty();

    {
        // Listeners are attached in the initializer, while both properties are still empty, so
        // every value passed to setContent or setFooter later reaches them as a change.
        content.nodeProperty().addListener(
                new NodeStyleDecorator(CommonStyleClass.PAGE_CONTENT)
        );

        content.nodeProperty().addListener(
                new GrowPrioirityDecorator(Priority.ALWAYS)
        );

        content.nodeProperty().addListener(
                new NodeInsertDecorator(container)
        );
        
        footer.nodeProperty().addListener(
                new NodeStyleDecorator(CommonStyleClass.PAGE_FOOTER)
        );

        footer.nodeProperty().addListener(
                new GrowPrioirityDecorator(Priority.NEVER)
        );

        footer.nodeProperty().addListener(
                new NodeAppendDecorator(container)
        );
        
        CommonStyleClass.PAGE_CONTAINER.applyTo(container);
    }
    
    public ObjectProperty<HasNode> contentProperty() {
        return content;
    }
    
    public ObjectProperty<HasNode> footerProperty() {
        return footer;
    }
    
    public HasNode getContent() {
        return content.get();
    }
    
    public HasNode getFooter() {
        return footer.get();
    }

    @Override
    public Node node() {
        return container;
    }

    public void setContent(final HasNode value) {
        content.set(value);
    }

    public void setFooter(final HasNode value) {
        footer.set(value);
    }
}

/*
 * Wraps a content fragment's node in a scroll pane and sends the view back to the top whenever the
 * content stops overflowing. A listener on the content's node property puts each node into the
 * pane and, when that node is a Region, binds clientHeight to its height. The Scrolling binding
 * compares clientHeight with the viewport height. ScrollFix watches that binding and resets the
 * vertical position when it turns false.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.binding.FragmentProperty;
import com.bribelio.client.view.jfx.decorator.AbstractDecorator;
import com.bribelio.client.view.jfx.decorator.NodeStyleDecorator;
import com.bribelio.client.view.jfx.style.CommonStyleClass;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Bounds;
import javafx.scene.Node;
import javafx.scene.control.ScrollPane;
import javafx.scene.layout.Region;

/** Handles scrolling behavior for a given fragment.
 * 
 *
 */
public final class ScrollerFragment implements HasNode {

    // FIELDS

    private final DoubleProperty clientHeight = new SimpleDoubleProperty();

    /**
     * The scroll pane is the node this fragment returns; content nodes are placed inside it rather
     * than returned directly.
     */
    private final ScrollPane container = new ScrollPane();

    private final FragmentProperty content = new FragmentProperty();

    private final ObservableValue<Boolean> scrolling;

    // CONSTRUCTORS

    public ScrollerFragment() {
        super();

        // ContentHandler keeps the pane's content and clientHeight in step with whatever node the
        // content fragment currently supplies.
        this.content.nodeProperty().addListener(new ContentHandler());

        this.content.nodeProperty().addListener(
                (ChangeListener<Node>) new NodeStyleDecorator(
                        CommonStyleClass.SCROLLED));

        // Built after the content listeners because it reads clientHeight and the pane's viewport
        // bounds. Attaching ScrollFix as a change listener makes the binding recompute on each
        // invalidation instead of waiting to be read.
        this.scrolling = new Scrolling();
        this.scrolling.addListener(new ScrollFix());

        CommonStyleClass.SCROLLER.applyTo(container);

    }
    
    // OBJECT METHODS

    // GETTER methods

    public ObjectProperty<HasNode> contentProperty() {
        return (ObjectProperty<HasNode>) content;
    }

    // INTERFACE: HasNode

    @Override
    public Node node() {
        return this.container;
    }

    public HasNode getContent() {
        return content.get();
    }

    // SETTER methods

    public void setContent(HasNode v) {
        this.content.set(v);
    }

    // INNER CLASSES

    private final class ContentHandler extends AbstractDecorator<Node> {

        @Override
        protected void apply(Node to) {
            container.setContent(to);
            if (to instanceof Region) {
                // Only a Region's height is tracked. For any other node clientHeight stays 0, so
                // Scrolling stays false.
                clientHeight.bind(((Region) to).heightProperty());
            }
        }

        @Override
        protected void unapply(Node from) {
            // Unbinding has to come before the set, because JavaFX refuses to set a bound
            // property. Zero keeps Scrolling false until a new Region is bound.
            clientHeight.unbind();
            clientHeight.set(0);
            container.setContent(null);
        }

    }

    private final class ScrollFix implements ChangeListener<Boolean> {

        public ScrollFix() {
            super();
        }

        @Override
        public void changed(ObservableValue<? extends Boolean> watched,
                Boolean was, Boolean is) {
            if (!is) {
                // when we're no longer scrolling, reset to the top
                container.setVvalue(container.getVmin());
            }
        }

    }

    private final class Scrolling extends BooleanBinding {

        private Scrolling() {
            super();
            this.bind(clientHeight, container.viewportBoundsProperty());
        }

        @Override
        protected boolean computeValue() {
            // A null bounds value counts as not scrolling. As an example, content 600 high in a
            // 400 high viewport gives true, while 400 against 400 gives false, so equal heights
            // never count as overflow.
            Bounds vpb = container.getViewportBounds();
            boolean rval;
            if (vpb != null) {
                double sh = clientHeight.get();
                double vph = vpb.getHeight();
                rval = sh > vph;
            } else {
                rval = false;
            }
            return rval;
        }

    }


}

/*
 * Lets text be dragged onto a node to add an email address. The bound AddressDropView.Handler
 * first scans the dragged string and, if it passes, receives it on drop. Both drag listeners are
 * added on attach and removed on detach. Each accepted drop also adds the extracted address to the
 * AutoCompleteData instance.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.wormholeclient.scdn.view.AddressDropView;
import com.bribelio.wormholeclient.service.EmailAddress;

import javafx.event.EventHandler;
import javafx.scene.input.DragEvent;
import javafx.scene.input.TransferMode;

/**
 * Represents the JFX flavour of {@link AddressDropView}.
 *
 */
public final class JFXDropAddressView
    extends JFXAbstractBoundView<
            HasNode,
            AddressDropView.Handler
            >
    implements
            AddressDropView
    {

    /**
     * Addresses from accepted drops are added here after the handler has taken them.
     */
    private final AutoCompleteData autoData = AutoCompleteData.getInstance();
    // kept so the same instances can be removed on detach
    private final EventHandler<DragEvent> overHandler = new OverHandler();
    private final EventHandler<DragEvent> dropHandler = new DropHandler();

    /**
     * Public constructor preconfigures the view with the root node type.
     */
    public JFXDropAddressView() {
        super(HasNode.class);
    }

    private final class OverHandler implements EventHandler<DragEvent> {
        @Override public void handle(final DragEvent evt) {
            handleOver(evt);
        }
    }
    private final class DropHandler implements EventHandler<DragEvent> {
        @Override public void handle(final DragEvent evt) {
            handleDrop(evt);
        }
    }

    @Override protected void doAttach(final HasNode to) {
        // The drop listener is a filter, so it runs in the capture phase before handlers on child
        // nodes can consume the drop.
        to.node().addEventHandler(DragEvent.DRAG_OVER, this.overHandler);
        to.node().addEventFilter(DragEvent.DRAG_DROPPED, this.dropHandler);
    }

    @Override protected void doDetach(final HasNode from) {
        from.node().removeEventHandler(DragEvent.DRAG_OVER, this.overHandler);
        from.node().removeEventFilter(
                DragEvent.DRAG_DROPPED,
                this.dropHandler);
    }

    private void handleDrop(final DragEvent evt) {
        if (handles(evt)) {
            // The raw string goes to the handler, while the form from
            // EmailAddress.extract(...).proper() goes to autocomplete.
            this.handlerProperty().get().accept(
                    evt.getDragboard().getString());
            this.autoData.addItem(
                    EmailAddress.extract(
                            evt.getDragboard().getString()).proper());
            // Marking completion and consuming tells the drag source the drop worked and stops
            // further dispatch of the event.
            evt.setDropCompleted(true);
            evt.consume();
        }
    }

    private void handleOver(final DragEvent evt) {
        if (handles(evt)) {
            // Only COPY is offered, so the drag source keeps its data.
            evt.acceptTransferModes(TransferMode.COPY);
            evt.consume();
        }
    }

    private boolean handles(final DragEvent evt) {
        // The order matters: the handler is read only when bound, and scan runs only on a
        // dragboard that holds a string.
        return this.boundProperty().get() &&
                evt.getDragboard().hasString() &&
                this.handlerProperty().get().scan(
                        evt.getDragboard().getString());
    }
}

/*
 * Drives the send button on the footer fragment. The button is disabled while the view is bound
 * and either not ready or already fired. For example, bound, ready and not yet fired gives true
 * and (false or false), so the button is enabled. Pressing it sets fired and calls the handler's
 * send, after which the button stays disabled.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.wormholeclient.scdn.view.SubmissionView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.UtilityFragment;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.value.ObservableBooleanValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;

public class
        JFXSubmissionView
        extends JFXAbstractBoundView<UtilityFragment, SubmissionView.Handler>
        implements SubmissionView
{

    /**
     * Set on the first send and never cleared here, so at most one send happens per view.
     */
    private final BooleanProperty fired =
        new SimpleBooleanProperty();
    private final BooleanProperty ready =
        new SimpleBooleanProperty();
    private final EventHandler<ActionEvent> sendHandler =
        new SendHandler();

    // =========================================================================

    public
    JFXSubmissionView()
    {
        super(
                UtilityFragment.class);
    }

    // =========================================================================

    @Override
    public void
    setReady(
            final boolean v)
    {
        this.ready.set(
                v);
    }

    // =========================================================================

    @Override
    protected void
    doAttach(
            final UtilityFragment newContent)
    {
        // A live binding, so later setReady calls or a change to fired update the button at once.
        final ObservableBooleanValue firedOrNotReady =
            this.ready.not().or(
                    this.fired);
        // When the view is not bound the conjunction is false and the button stays enabled, but
        // SendHandler then does nothing.
        newContent.sendAction().disableProperty().bind(
                this.boundProperty().and(
                        firedOrNotReady));
        newContent.sendAction().setOnAction(
                this.sendHandler);
    }

    @Override
    protected void
    doDetach(
            final UtilityFragment formerContent)
    {
        // Removes the send handler and releases the disable binding, so the former fragment stops
        // following this view.
        formerContent.sendAction().setOnAction(
                null);
        formerContent.sendAction().disableProperty().unbind();
    }

    // =========================================================================

    private final class
    SendHandler
    implements EventHandler<ActionEvent>
    {

        // ---------------------------------------------------------------------

        @Override
        public void
        handle(
                final ActionEvent evt)
        {
            // Guards against presses while unbound, which the disable binding above leaves
            // enabled.
            if (JFXSubmissionView.this.isBound()) {
                JFXSubmissionView.this.fired.set(
                        true);
                JFXSubmissionView.this.getHandler().send();
            }
        }

    }

}

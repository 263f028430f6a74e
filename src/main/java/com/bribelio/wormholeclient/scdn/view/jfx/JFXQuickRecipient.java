/*
 * Lets the user type a recipient and submit it, with the fragment's accept control disabled until
 * the bound handler's check accepts the text. The entered text flows from the fragment into this
 * view. A derived binding asks the handler whether that text is acceptable, and the negation of
 * that binding drives the fragment's disable property.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.wormholeclient.scdn.view.RecipientEditorView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.QuickRecipientFragment;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ObservableBooleanValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;

/**
 * The JFX implementation of {@link RecipientEditorView}.
 *
 */
public final class JFXQuickRecipient
        extends JFXAbstractBoundView<QuickRecipientFragment,
                                     RecipientEditorView.Handler>
        implements RecipientEditorView {

    private final ObservableBooleanValue canAccept;
    private final StringProperty entered = new SimpleStringProperty();

    public JFXQuickRecipient() {
        super(QuickRecipientFragment.class);
        canAccept = new CanAcceptBinding();
    }

    @Override public void init(String proper, String friendly) {
        // nothing to initialize
    }

    @Override protected void doDetach(final QuickRecipientFragment from) {
        from.setOnAccept(null);
        from.disableAcceptProperty().unbind();
        entered.unbind();
    }

    @Override protected void doAttach(final QuickRecipientFragment to) {
        entered.bind(to.enteredProperty());
        // Disabled exactly when canAccept is false, so the control follows both the bound state
        // and the handler's verdict on each keystroke.
        to.disableAcceptProperty().bind(Bindings.not(canAccept));
        to.setOnAccept(new AcceptHandler());
    }

    private final class AcceptHandler implements EventHandler<ActionEvent> {
        @Override public void handle(ActionEvent evt) {
            // Both conditions are checked again at click time, so an accept fired while unbound or
            // with rejected text is ignored.
            if (boundProperty().get() && canAccept.get()) {
                handlerProperty().get().acceptNew(entered.get());
            }
        }
    }

    private final class CanAcceptBinding extends BooleanBinding {
        private CanAcceptBinding() {
            // The binding is invalidated when the bound state or the entered text changes, and
            // then recomputed on the next read.
            bind(boundProperty());
            bind(entered);
        }
        @Override protected boolean computeValue() {
            final boolean ret;
            // While unbound, the value is false without asking any handler, so the accept control
            // stays disabled.
            if (boundProperty().get()) {
                ret = handlerProperty().get().check(entered.get());
            } else {
                ret = false;
            }
            return ret;
        }
    }
}

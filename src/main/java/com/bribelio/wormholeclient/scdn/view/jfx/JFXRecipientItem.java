/*
 * Displays one recipient as a two-line entry, choosing the lines from a proper value and an
 * optional friendly name. The top and bottom properties are derived from those two by bindings set
 * up in the constructor. The fragment's top and bottom properties follow them while attached.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.wormholeclient.scdn.view.RecipientItemView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.RecipientItemFragment;

import javafx.beans.binding.Bindings;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * The JFX implementation of {@link RecipientItemView}.
 *
 */
public final class JFXRecipientItem
        extends JFXAbstractView<RecipientItemFragment>
        implements RecipientItemView {

    private final StringProperty bottom = new SimpleStringProperty();
    private final StringProperty friendly = new SimpleStringProperty();
    private final StringProperty proper = new SimpleStringProperty();
    private final StringProperty top = new SimpleStringProperty();

    public JFXRecipientItem() {
        super(RecipientItemFragment.class);
        // Example: proper "p" with friendly "F" gives top "F" and bottom "p"; with friendly null,
        // top is "p" and bottom is null, so the proper value is not shown twice.
        top.bind(
            Bindings.when(friendly.isNull())
                .then(proper)
                .otherwise(friendly)
        );
        bottom.bind(
            Bindings.when(friendly.isNull())
                .then((String) null)
                .otherwise(proper)
        );
    }

    public JFXRecipientItem(RecipientItemFragment initialDisplay) {
        super(RecipientItemFragment.class);
        // The same bindings as the no-argument constructor; the given fragment is then handed to
        // setDisplay, so the item starts with a display.
        top.bind(
            Bindings.when(friendly.isNull())
                .then(proper)
                .otherwise(friendly)
        );
        bottom.bind(
            Bindings.when(friendly.isNull())
                .then((String) null)
                .otherwise(proper)
        );
        setDisplay(initialDisplay);
    }

    @Override public void set(String properValue, String friendlyValue) {
        // Proper is set before friendly, so observers may briefly see the new proper value
        // combined with the old friendly name.
        proper.set(properValue);
        friendly.set(friendlyValue);
    }

    @Override protected void doAttach(final RecipientItemFragment to) {
        to.topProperty().bind(top);
        to.bottomProperty().bind(bottom);
    }

    @Override protected void doDetach(final RecipientItemFragment from) {
        from.topProperty().unbind();
        from.bottomProperty().unbind();
    }
}

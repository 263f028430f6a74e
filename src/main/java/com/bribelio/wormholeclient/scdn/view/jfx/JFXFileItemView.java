package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.wormholeclient.scdn.view.FileItemView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.FileItemFragment;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * Represents the JFX flavour of {@link com.bribelio.wormholeclient.scdn.view.FileItemView}.
 *
 */
public final class JFXFileItemView
    extends JFXAbstractView<FileItemFragment>
    implements
            FileItemView
    {

    // state
    private final StringProperty name = new SimpleStringProperty();

    /**
     * Public no-arg convenience constructor defers entire setup until attach.
     */
    public JFXFileItemView() {
        super(FileItemFragment.class);
    }

    /**
     * Public manual constructor lets the client provide its own display.
     * @param initialDisplay the fragment to display initially
     */
    public JFXFileItemView(final FileItemFragment initialDisplay) {
        super(FileItemFragment.class);

        // The supplied fragment becomes the display at once, rather than waiting for a later
        // setDisplay.
        setDisplay(initialDisplay);
    }

    // FileItemView
    @Override public void set(final String nameValue) {
        this.name.set(nameValue);
    }

    @Override protected void doAttach(final FileItemFragment to) {
        // One-way binding from view to fragment, so a name set before attaching shows as soon as a
        // fragment attaches.
        to.nameProperty().bind(this.name);
    }

    @Override protected void doDetach(final FileItemFragment from) {
        // Unbinding leaves the fragment showing the last name.
        from.nameProperty().unbind();
    }
}

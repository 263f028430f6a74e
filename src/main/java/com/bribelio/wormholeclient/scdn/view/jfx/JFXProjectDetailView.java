/*
 * Shows a project's artist and title by holding them in private properties that the item fragment
 * binds to. The fragment follows the view, so values set before attach appear once a fragment is
 * attached and are kept across detach for the next one.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.wormholeclient.scdn.view.ProjectDetailView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ProjectItemFragment;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * The JFX implementation of {@link ProjectDetailView}.
 *
 */
public final class JFXProjectDetailView
        extends JFXAbstractView<ProjectItemFragment>
        implements ProjectDetailView {

    private final StringProperty artist = new SimpleStringProperty();
    private final StringProperty title = new SimpleStringProperty();

    public JFXProjectDetailView() {
        super(ProjectItemFragment.class);
    }

    @Override public void setArtist(String artistValue) {
        artist.set(artistValue);
    }

    @Override public void setTitle(String titleValue) {
        title.set(titleValue);
    }

    @Override protected void doAttach(final ProjectItemFragment to) {
        // The fragment's properties become read-only followers of the view's; setters here are the
        // only way to change what is shown.
        to.artistProperty().bind(artist);
        to.titleProperty().bind(title);
    }

    @Override protected void doDetach(final ProjectItemFragment from) {
        // Unbinding leaves the fragment's properties at their last values.
        from.titleProperty().unbind();
        from.artistProperty().unbind();
    }
}

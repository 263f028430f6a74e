/*
 * Collects an artist and title from the project editor fragment and hands them to the handler when
 * commit() is called. doAttach binds two private properties to the fragment's fields, and commit
 * reads them only when a handler is bound. The init and start methods do nothing while detached or
 * unbound.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.wormholeclient.scdn.view.ProjectDetailEditorView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ProjectEditorFragment;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

/**
 * The JFX implementation of {@link ProjectDetailEditorView}.
 *
 */
public final class JFXProjectDetailEditView
        extends JFXAbstractBoundView<ProjectEditorFragment,
                                     ProjectDetailEditorView.Handler>
        implements ProjectDetailEditorView {

    private final StringProperty artist = new SimpleStringProperty();
    private final StringProperty title = new SimpleStringProperty();

    public JFXProjectDetailEditView() {
        super(ProjectEditorFragment.class);
    }

    /**
     * Sends both current values in one call, so the handler always gets artist and title together.
     */
    @Override public void commit() {
        if (isBound()) {
            getHandler().accept(artist.get(), title.get());
        }
    }

    @Override public void init(String artistValue, String titleValue) {
        if (isAttached()) {
            getFragment().init(artistValue, titleValue);
        }
    }

    @Override public void start() {
        if (isBound()) {
            getHandler().reset();
        }
    }

    @Override protected void doAttach(final ProjectEditorFragment to) {
        artist.bind(to.artistProperty());
        title.bind(to.titleProperty());
    }

    @Override protected void doDetach(final ProjectEditorFragment from) {
        // Each value is cleared after unbinding, so a commit made after detach sends nulls rather
        // than the detached fragment's last text.
        artist.unbind(); artist.set(null);
        title.unbind(); title.set(null);
    }
}

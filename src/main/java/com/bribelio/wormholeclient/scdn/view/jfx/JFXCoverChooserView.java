/*
 * Lets the user pick one image file as a project cover. The launch handler opens a JFXChooser,
 * asks the attached ProjectItemFragment to load and show the chosen file, and reports the file to
 * the bound handler only if loading succeeded. The chooser's window source follows attach and
 * detach.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.client.view.jfx.file.JFXChooser;
import com.bribelio.wormholeclient.scdn.view.CoverChooserView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ProjectItemFragment;

import java.io.File;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;

/**
 * Represents the JFX flavour of {@link CoverChooserView}.
 *
 */
public final class JFXCoverChooserView
    extends JFXAbstractBoundView<
            ProjectItemFragment,
            CoverChooserView.Handler
            >
    implements
            CoverChooserView
    {

    // state
    private final JFXChooser chooser = new JFXChooser();
    private final EventHandler<ActionEvent> launchHandler = new Launcher();

    /**
     * Public constructor preconfigures the view with the root node type.
     */
    public JFXCoverChooserView() {
        super(ProjectItemFragment.class);

        this.chooser.setCaption("Choose Project Cover");
    }

    // CoverChooserView
    @Override public final EventHandler<ActionEvent> launchHandler() {
        return this.launchHandler;
    }

    @Override public void setInitialDirectory(final File dir) {
        this.chooser.setStartDirectory(dir);
    }

    @Override protected void doAttach(final ProjectItemFragment to) {
        this.chooser.setWindowSource(to.node());
    }

    @Override protected void doDetach(final ProjectItemFragment from) {
        this.chooser.setWindowSource(null);
    }

    private final class Launcher implements EventHandler<ActionEvent> {
        @Override public void handle(final ActionEvent evt) {
            // Without an attached fragment there is no window source and no fragment to show the
            // image, so the click is ignored.
            if (isAttached()) {
                final File chosen = chooser.chooseSingle();
                // A null result from the chooser is ignored.
                if (null != chosen) {
                    final boolean valid =
                            getFragment().loadAndShowImage(chosen);
                    // The handler hears of the file only when the fragment could load it; an image
                    // chosen while unbound is shown but not reported later.
                    if (valid && isBound()) {
                        getHandler().chosen(chosen);
                    }
                }
            }
        }
    }
}

/*
 * Opens a multi-selection file chooser when its launch handler fires and passes the chosen files
 * to the bound FileChooserView.Handler. Attach points the chooser at the attached node as its
 * window source, and detach clears it.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.file.JFXChooser;
import com.bribelio.wormholeclient.scdn.view.FileChooserView;

import java.io.File;
import java.util.List;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;

/**
 * Represents the JFX flavour of {@link FileChooserView}.
 *
 */
public final class JFXFileChooserView
    extends JFXAbstractBoundView<HasNode, FileChooserView.Handler>
    implements FileChooserView
    {

    // state
    private final JFXChooser chooser = new JFXChooser();
    private final EventHandler<ActionEvent> launchHandler = new Launcher();

    /**
     * Public constructor preconfigures the view with the root node type.
     */
    public JFXFileChooserView() {
        super(HasNode.class);

        this.chooser.setCaption("Choose files to send");
    }

    // FileChooserView
    @Override public final EventHandler<ActionEvent> launchHandler() {
        return this.launchHandler;
    }

    @Override public void setInitialDirectory(final File dir) {
        this.chooser.setStartDirectory(dir);
    }

    @Override protected void doAttach(final HasNode to) {
        this.chooser.setWindowSource(to.node());
    }

    @Override protected void doDetach(final HasNode from) {
        this.chooser.setWindowSource(null);
    }

    private final class Launcher implements EventHandler<ActionEvent> {
        @Override public void handle(final ActionEvent evt) {
            // The dialog opens without checking attach or bound state.
            final List<File> chosen = chooser.chooseMultiple();
            // A null result is dropped, and files chosen while unbound are not kept for later.
            if (chosen != null && boundProperty().get()) {
                handlerProperty().get().chosen(chosen);
            }
        }
    }
}

package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.wormholeclient.scdn.view.FileDropView;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javafx.event.EventHandler;
import javafx.scene.input.DragEvent;
import javafx.scene.input.TransferMode;

/**
 * Represents the JFX flavour of {@link com.bribelio.wormholeclient.scdn.view.FileDropView}.
 *
 */
@SuppressWarnings("WeakerAccess")
public final class JFXDropFilesView
    extends JFXAbstractBoundView<
            HasNode,
            FileDropView.Handler
            >
    implements
            FileDropView
    {

    // kept so the same instances can be removed on detach
    private final EventHandler<DragEvent> overHandler = new OverHandler();
    private final EventHandler<DragEvent> dropHandler = new DropHandler();

    /**
     * Checked on every call; any os.name starting with "Mac" counts.
     */
    private static boolean isDefectiveMacDnD() {
        return System.getProperty("os.name")
                .startsWith("Mac");
    }

    /**
     * Public constructor preconfigures the view with the root node type.
     */
    public JFXDropFilesView() {
        super(HasNode.class);
    }

    /**
     * JFX interface. Handles the request for a particular action capability at
     * the given file.
     * @param evt the drag event details
     */
    public void handleDrop(final DragEvent evt) {
        if (handles(evt)) {
            final List<File> incoming = evt.getDragboard().getFiles();
            final List<File> actuals;
            if (isDefectiveMacDnD()) {
                actuals = new ArrayList<>();
                for (File f : incoming) {
                    final String path = f.getAbsolutePath();
                    // super simple assumption because on Mac absolute paths
                    // always begin with a single forward slash, so just insert
                    // extra leading slashes and let the URI constructor do the
                    // rest of the work to unescape the file user some crazy
                    // file name like "one two three.docx" which would show up 
                    // escaped on Mac
                    final URI pathUri = URI.create("file://" + path);
                    final File fp = new File(pathUri);
                    actuals.add(fp);
                }
            } else {
                // On other systems the dragboard's list is passed on unchanged.
                actuals = incoming;
            }
            this.handlerProperty().get().accept(actuals);
            evt.setDropCompleted(true);
            evt.consume();
        }
    }
    /**
     * JFX interface. Handles the request for a particular action capability at
     * the given file.
     * @param evt the drag event details
     */
    public void handleOver(final DragEvent evt) {
        if (handles(evt)) {
            // Any transfer mode is offered here, unlike the address drop, which offers copy only.
            evt.acceptTransferModes(TransferMode.ANY);
            evt.consume();
        }
    }
    /**
     * Responds to queries about capability of actions at the given file:
     * @param evt the drag event details
     * @return true if the query represents a valid capability
     */
    public boolean handles(final DragEvent evt) {
        // Any drag carrying files is accepted while bound; individual files are not checked.
        return this.boundProperty().get() && evt.getDragboard().hasFiles();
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
        to.node().addEventHandler(DragEvent.DRAG_OVER, this.overHandler);
        // The drop is a filter, so it runs before handlers on child nodes and consuming it keeps
        // them from handling it.
        to.node().addEventFilter(DragEvent.DRAG_DROPPED, this.dropHandler);
    }

    @Override protected void doDetach(final HasNode from) {
        from.node().removeEventHandler(DragEvent.DRAG_OVER, this.overHandler);
        from.node().removeEventFilter(
                DragEvent.DRAG_DROPPED,
                this.dropHandler);
    }
}

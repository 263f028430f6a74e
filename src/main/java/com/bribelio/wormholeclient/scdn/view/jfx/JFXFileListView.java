/*
 * Shows a list of file rows inside an ItemsFragment and turns a click on a row's remove control
 * into an index-based remove call on the bound FileListView.Handler. Callers edit the items list,
 * and a ViewListSync registered on it feeds the fragments list, which becomes the fragment's
 * content on attach. Row fragments are made again on each attach and dropped on detach, so items
 * outlive their displays. The remove handler finds the clicked row by walking up from the event
 * target to the node with the ITEM style class.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.wormholeclient.scdn.view.FileItemView;
import com.bribelio.wormholeclient.scdn.view.FileListView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.FileItemFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ItemsFragment;

import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.layout.Pane;

/**
 * Represents the JFX flavour of {@link com.bribelio.wormholeclient.scdn.view.FileListView}.
 *
 */
public final class JFXFileListView
    extends JFXAbstractBoundView<
        ItemsFragment,
        FileListView.Handler
    >
    implements
            FileListView
    {

    // state
    private final ObservableList<HasNode> fragments =
            FXCollections.observableArrayList();
    /**
     * Model-side row list; every element must be a JFXFileItemView, because attach and detach cast
     * each one to set its display.
     */
    private final ObservableList<FileItemView> items =
            FXCollections.observableArrayList();
    private final EventHandler<ActionEvent> removeAction =
            new RemoveAction();

    /**
     * Public constructor preconfigures the view with the root node type.
     */
    public JFXFileListView() {
        super(ItemsFragment.class);

        // The sync is applied once to the current items and then kept as a listener, so later
        // additions and removals also reach it.
        ViewListSync sync = new ViewListSync(fragments);
        sync.sync(items);
        items.addListener(sync);
    }

    // FileListView
    @Override public FileItemView createItem() {
        // The fragment comes with remove already wired, so the item can be removed once listed.
        return new JFXFileItemView(newItemFragment());
    }

    @Override public List<FileItemView> items() {
        // The live list is returned, so callers change rows by editing it directly and the sync
        // listener sees each change.
        return this.items;
    }

    @Override protected void doAttach(final ItemsFragment to) {
        // Each existing item gets a new wired fragment, because detach set every item's display to
        // null.
        items.forEach(item -> {
            ((JFXFileItemView) item).setDisplay(newItemFragment());
        });
        to.setContent(fragments);
    }

    /**
     * A row fragment with its remove action wired to this view's handler.
     */
    private FileItemFragment newItemFragment() {
        FileItemFragment fragment = new FileItemFragment();
        fragment.removeAction().setOnAction(this.removeAction);
        return fragment;
    }

    @Override protected void doDetach(final ItemsFragment from) {
        from.setContent(null);
        items.forEach(item -> {
            ((JFXFileItemView) item).setDisplay(null);
        });
    }

    private final class RemoveAction implements EventHandler<ActionEvent> {
        @Override public void handle(final ActionEvent evt) {
            // Clicks are ignored unless a handler is bound and a fragment is attached.
            if (isBound() && isAttached() && evt.getTarget() instanceof Node) {
                Node target = (Node) evt.getTarget();
                Node itemNode = null;
                // Climbs from the clicked control through its parents until it reaches the row
                // node marked with the ITEM style class.
                while (target != null) {
                    if (target.getStyleClass()
                            .contains(CommonStyleClass.ITEM.value()))
                    {
                        itemNode = target;
                        break;
                    }
                    target = target.getParent();
                }
                // The row's position in its Pane parent is taken as the item index, e.g. remove in
                // the first row gives 0 and calls remove(0); this relies on rows sitting in the
                // parent in the same order as items.
                int idx = ((Pane) itemNode.getParent()).getChildren().indexOf(itemNode);
                if (idx >= 0) {
                    getHandler().remove(idx);
                }
            }
        }
    }
}

/*
 * Shows a list of recipients and reports remove clicks to the handler by row index. Callers get
 * items from create() and add them to items(). A ViewListSync keeps the fragments list in step
 * with items, and that list becomes the ItemsFragment's content while attached. Each row gets its
 * own RecipientItemFragment, and all rows share one remove handler that works out the row from the
 * clicked node.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.wormholeclient.scdn.view.RecipientItemView;
import com.bribelio.wormholeclient.scdn.view.RecipientListView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ItemsFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.RecipientItemFragment;

import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.layout.Pane;

/**
 * The JFX implementation of {@link RecipientListView}.
 *
 */
public final class JFXRecipientListView
        extends JFXAbstractBoundView<ItemsFragment,
                                     RecipientListView.Handler>
        implements RecipientListView {

    private final ObservableList<HasNode> fragments
        = FXCollections.observableArrayList();
    private final ObservableList<RecipientItemView> items
        = FXCollections.observableArrayList();
    private final EventHandler<ActionEvent> removeHandler
        = new RemoveHandler();

    public JFXRecipientListView() {
        super(ItemsFragment.class);
        // The first sync copies any items already present; the listener then mirrors later changes
        // to items.
        final ViewListSync sync = new ViewListSync(fragments);
        sync.sync(items);
        items.addListener(sync);
    }

    /**
     * The new item is not added to items(); the caller must add it for its row to appear.
     */
    @Override public RecipientItemView create() {
        return new JFXRecipientItem(newItemFragment());
    }

    @Override public List<RecipientItemView> items() {
        return items;
    }

    @Override protected void doAttach(final ItemsFragment to) {
        // Each item gets a fresh row fragment on attach, so rows are rebuilt rather than reused;
        // the cast holds for items made by create().
        items.forEach((child) -> {
            (((JFXRecipientItem) child)).setDisplay(newItemFragment());
        });
        to.setContent(fragments);
    }

    /**
     * A row fragment with its remove action wired to this view's handler.
     */
    private RecipientItemFragment newItemFragment() {
        final RecipientItemFragment fragment = new RecipientItemFragment();
        fragment.removeAction().setOnAction(removeHandler);
        return fragment;
    }

    @Override protected void doDetach(final ItemsFragment from) {
        // The content is cleared and each item loses its display, so a later attach builds new
        // rows.
        from.setContent(null);
        items.forEach((child) -> {
            ((JFXRecipientItem) child).setDisplay(null);
        });
    }

    private final class RemoveHandler implements EventHandler<ActionEvent> {
        @Override public void handle(ActionEvent evt) {
            final int idx;
            final Node nd;
            if (isBound()
                        && isAttached()
                        && evt.getTarget() instanceof Node) {
                // walk up to the enclosing item node
                Node tgt = (Node) evt.getTarget(), parent = null;
                // Climbs from the clicked node to the nearest ancestor carrying the ITEM style
                // class, which marks a row.
                while (tgt != null) {
                    if (tgt.getStyleClass()
                            .contains(CommonStyleClass.ITEM.value())) {
                        parent = tgt; break;
                    }
                    tgt = tgt.getParent();
                }
                // The row's position among its parent pane's children is taken as the item index:
                // a click in the third row gives 2 and calls remove(2). This relies on the pane's
                // children being in the same order as items().
                if ((idx = ((Pane) (nd = parent)
                          .getParent()).getChildren().indexOf(nd)) >= 0) {
                    getHandler().remove(idx);
                }
            }
        }
    }
}

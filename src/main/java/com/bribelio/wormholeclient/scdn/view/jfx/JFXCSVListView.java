/*
 * Shows a list of CSV rows inside an ItemsFragment and turns clicks on a row's remove or reload
 * control into index-based calls on the bound RecipientListView.Handler. Callers edit the csvItems
 * list, and a ViewListSync registered on that list feeds the fragments list, which becomes the
 * fragment's content on attach. Row fragments are made again on each attach and dropped on detach,
 * so items outlive their displays. Both click handlers find the clicked row by walking up from the
 * event target to the node with the ITEM style class and using that node's position among its
 * parent's children.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.wormholeclient.scdn.view.CSVItemView;
import com.bribelio.wormholeclient.scdn.view.CSVListView;
import com.bribelio.wormholeclient.scdn.view.RecipientListView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.CSVItemFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ItemsFragment;

import java.util.List;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.layout.Pane;

/**
 * Represents the JFX flavour of {@link CSVListView}.
 *
 */
public final class JFXCSVListView
    extends JFXAbstractBoundView<
            ItemsFragment,
            RecipientListView.Handler
            >
    implements
            CSVListView
    {

    // state
    private final ObservableList<HasNode> fragments =
            FXCollections.observableArrayList();
    /**
     * Model-side row list; every element must be a JFXCSVItem, because attach and detach cast each
     * one to set its display.
     */
    private final ObservableList<CSVItemView> csvItems =
            FXCollections.observableArrayList();
    private final EventHandler<ActionEvent> removeHandler =
            new RemoveHandler();
    private final EventHandler<ActionEvent> reloadHandler =
            new ReloadHandler();

    /**
     * Public constructor preconfigures the view with the root node type.
     */
    public JFXCSVListView() {
        super(ItemsFragment.class);

        // The sync is applied once to the items already present and then kept as a listener, so
        // rows added later through csvItems() also reach it.
        ViewListSync sync = new ViewListSync(fragments);
        sync.sync(csvItems);
        csvItems.addListener(sync);
    }

    // CSVListView
    @Override public CSVItemView create() {
        // The new item starts with a fragment that has both actions wired; the next attach gives
        // it a fresh one anyway.
        return new JFXCSVItem(newItemFragment());
    }

    @Override protected void doAttach(final ItemsFragment to) {
        // Each existing item gets a new wired fragment, because detach set every item's display to
        // null.
        csvItems.forEach(item -> {
            ((JFXCSVItem) item).setDisplay(newItemFragment());
        });
        to.setContent(fragments);
    }

    /**
     * A row fragment with its remove and reload actions wired to this view's handlers.
     */
    private CSVItemFragment newItemFragment() {
        CSVItemFragment fragment = new CSVItemFragment();
        fragment.removeAction().setOnAction(this.removeHandler);
        fragment.reloadAction().setOnAction(this.reloadHandler);
        return fragment;
    }

    @Override protected void doDetach(final ItemsFragment from) {
        from.setContent(null);
        csvItems.forEach(item -> {
            ((JFXCSVItem) item).setDisplay(null);
        });
    }

    private final class RemoveHandler implements EventHandler<ActionEvent> {
        @Override public void handle(final ActionEvent evt) {
            // Clicks are ignored unless a handler is bound and a fragment is attached, since both
            // getHandler() and the displayed rows are needed.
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
                // The row's position among its Pane parent's children is taken as the item index,
                // e.g. remove pressed in the third row gives 2 and calls removeCsv(2); this relies
                // on rows sitting in the parent in the same order as csvItems.
                int idx = ((Pane) itemNode.getParent()).getChildren().indexOf(itemNode);
                if (idx >= 0) {
                    getHandler().removeCsv(idx);
                }
            }
        }
    }
    private final class ReloadHandler implements EventHandler<ActionEvent> {
        @Override public void handle(final ActionEvent evt) {
            if (isBound() && isAttached() && evt.getTarget() instanceof Node) {
                Node target = (Node) evt.getTarget();
                Node itemNode = null;
                while (target != null) {
                    if (target.getStyleClass()
                            .contains(CommonStyleClass.ITEM.value()))
                    {
                        itemNode = target;
                        break;
                    }
                    target = target.getParent();
                }
                int idx = ((Pane) itemNode.getParent()).getChildren().indexOf(itemNode);
                if (idx >= 0) {
                    // Same row lookup as removal, but the index goes to reloadCsv.
                    getHandler().reloadCsv(idx);
                }
            }
        }
    }
    @Override
    public List<CSVItemView> csvItems() {
        // The live list is returned, so callers change rows by editing it directly and the sync
        // listener sees each change.
        return this.csvItems;
    }

    @Override
    public CSVItemView createCsv() {
        // Unlike create(), only the remove action is wired on this fragment.
        CSVItemFragment fragment = new CSVItemFragment();
        fragment.removeAction().setOnAction(this.removeHandler);
        return new JFXCSVItem(fragment);
    }
}

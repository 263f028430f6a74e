/*
 * Keeps a list view's items in the same order as FileModel's tasks. bind clears the view and
 * builds one item per task, then listens for indexed changes on the files property and inserts or
 * removes the item at the same index. remove passes a view index straight to FileModel, relying on
 * that positional match.
 */
package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.foundation.equality.EqualityUtil;
import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.scdn.model.FileModel;
import com.bribelio.wormholeclient.scdn.view.FileItemView;
import com.bribelio.wormholeclient.scdn.view.FileListView;
import com.bribelio.wormholeclient.service.PassengerScanTask;

import java.beans.IndexedPropertyChangeEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * MVP presenter.
 */
public final class FileListPresenter implements FileListView.Handler {


    private final PropertyChangeListener fileListener = new FileChangeListener();

    private final FileModel files;
    private FileListView view;

    public FileListPresenter(final FileModel files) {
        this.files = VF.require(files);
    }

    public void bind(final FileListView view) {
        // Rebinding the same view, or null when none is bound, does nothing and avoids clearing
        // and refilling the items.
        if (EqualityUtil.nullSafeEquals(this.view, view)) {
            return;
        }

        // Removed before any re-add, so switching views leaves a single registration and binding
        // null leaves none.
        files.removePropertyChangeListener("files", fileListener);

        if (this.view != null) {
            this.view.unbind();
            this.view = null;
        }
        if (view != null) {
            this.view = view;
            this.view.bind(this);
            this.view.items().clear();
            for (final PassengerScanTask task : this.files.tasks()) {
                this.view.items().add(item(task));
            }

            files.addPropertyChangeListener("files", fileListener);
        }
    }

    @Override
    public void remove(final int idx) {
        files.remove(idx);
    }


    private FileItemView item(final PassengerScanTask task) {
        final FileItemView rval = this.view.createItem();
        // Each item shows only the file name from the task's location, not its full path.
        rval.set(task.location().getName());
        return rval;
    }


    private final class FileChangeListener implements PropertyChangeListener {
        @Override
        public void propertyChange(final PropertyChangeEvent evt) {
            if (view != null) {
                // no old value means an insertion, otherwise a removal
                final IndexedPropertyChangeEvent ievt = (IndexedPropertyChangeEvent) evt;

                // For example, an event at index 2 with a null old value inserts a new item at
                // position 2, while an event at index 2 with any non-null old value removes
                // position 2, whatever its new value.
                if (ievt.getOldValue() == null) {
                    view.items().add(ievt.getIndex(), item((PassengerScanTask) ievt.getNewValue()));
                } else {
                    view.items().remove(ievt.getIndex());
                }
            }
        }
    }




}

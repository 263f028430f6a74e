/*
 * Adds user-chosen files to the project's file list. Each chosen file is scanned through
 * ScanModel, and every non-null task is appended to FileModel. The first file's folder is saved in
 * SettingsModel and becomes the chooser's next starting folder, which bind restores when a view
 * attaches.
 */
package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.scdn.model.FileModel;
import com.bribelio.wormholeclient.scdn.model.ScanModel;
import com.bribelio.wormholeclient.scdn.model.SettingsModel;
import com.bribelio.wormholeclient.scdn.view.FileChooserView;
import com.bribelio.wormholeclient.service.PassengerScanTask;

import java.io.File;
import java.util.List;

/**
 * MVP presenter.
 */
public final class FileChooserPresenter implements FileChooserView.Handler {

    private final FileModel files;
    private final SettingsModel settings;
    private FileChooserView view;
    private final ScanModel scan;


    public FileChooserPresenter(
        final ScanModel scan,
        final FileModel files,
        final SettingsModel settings) {
        this.files = VF.require(files);
        this.settings = VF.require(settings);
        this.scan = VF.require(scan);
    }

    @Override
    public void bind(final FileChooserView view) {
        if (this.view != null) {
            this.view.unbind();
            this.view = null;
        }
        if (view != null) {
            this.view = view;
            this.view.bind(this);
            try {
                // new File throws NullPointerException when no path is stored, and this catch
                // absorbs that case as well.
                this.view.setInitialDirectory(new File(this.settings.getFilesDirectory()));
            } catch (Exception x) {
                // an unusable stored directory is ignored
            }
        }
    }

    @Override
    public void chosen(final List<File> f) {
        if (f != null && !f.isEmpty()) {
            for (final File ff : f) {
                final PassengerScanTask task = scan.scan(ff);
                if (task != null) {
                    files.add(task);
                }
            }
            // The saved folder comes from the first file only, even if the selection spans several
            // folders, and it is saved even when no scan produced a task.
            final File parent = f.get(0).getParentFile();
            settings.setFilesDirectory(parent.getAbsolutePath());
            if (view != null) {
                view.setInitialDirectory(parent.getAbsoluteFile());
            }
        }

    }


}

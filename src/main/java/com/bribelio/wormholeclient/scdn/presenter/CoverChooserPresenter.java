/*
 * Lets the user pick a cover file for the project. chosen scans the file through ScanModel and
 * stores the resulting task as the project's cover. A successful scan also records the file's
 * folder in SettingsModel and makes it the view's starting folder, and bind restores that folder
 * when a view attaches.
 */
package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.scdn.model.ProjectModel;
import com.bribelio.wormholeclient.scdn.model.ScanModel;
import com.bribelio.wormholeclient.scdn.model.SettingsModel;
import com.bribelio.wormholeclient.scdn.view.CoverChooserView;
import com.bribelio.wormholeclient.service.PassengerScanTask;

import java.io.File;

public class CoverChooserPresenter implements CoverChooserView.Handler {


    private final ProjectModel project;
    private final ScanModel scan;
    private final SettingsModel settings;
    private CoverChooserView view;


    public CoverChooserPresenter(final ProjectModel project, final ScanModel scan, final SettingsModel settings) {
        this.scan = VF.require(scan);
        this.project = project;
        this.settings = settings;
    }


    @Override
    public void bind(final CoverChooserView newView) {

        if (this.view != null) {
            this.view.unbind();
            this.view = null;
        }

        if (newView != null) {
            this.view = newView;
            this.view.bind(this);
            // A null result from TX.normalize means no folder is remembered. The folder is used
            // only if it exists and is a directory, and any exception from the view is ignored so
            // binding still completes.
            final String defDirPath = TX.normalize(settings.getCoverDirectory());
            final File defDir =
                defDirPath == null ?
                null :
                new File(defDirPath)
            ;
            if (defDir != null) {
                if (defDir.exists() && defDir.isDirectory()) {
                    try {
                        this.view.setInitialDirectory(new File(settings.getCoverDirectory()));
                    } catch (final Exception x) {
                    }
                }
            }
        }

    }


    @Override
    public void chosen(final File coverFile) {

        final PassengerScanTask coverTask;

        if (coverFile != null) {

            // A null task from the scan still reaches setCover below, clearing the cover, and
            // leaves the remembered folder as it was.
            coverTask = scan.scan(coverFile);

            if (coverTask != null) {
                final File parent = coverFile.getParentFile();
                settings.setCoverDirectory(parent.getAbsolutePath());
                if (view != null) {
                    view.setInitialDirectory(parent.getAbsoluteFile());
                }
            }
        } else {
            // Cancelling the chooser clears any existing cover, because setCover receives null.
            coverTask = null;
        }

        project.setCover(coverTask);

    }


}

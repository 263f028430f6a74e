/*
 * Sorts files dropped onto the drop view. CSV files go to CsvModel together with the LoadModel;
 * every other file is scanned through ScanModel and appended to FileModel when the scan yields a
 * task. addSubs expands dropped folders into their direct entries before sorting.
 */
package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.scdn.model.CsvModel;
import com.bribelio.wormholeclient.scdn.model.FileModel;
import com.bribelio.wormholeclient.scdn.model.LoadModel;
import com.bribelio.wormholeclient.scdn.model.ScanModel;
import com.bribelio.wormholeclient.scdn.view.FileDropView;
import com.bribelio.wormholeclient.service.PassengerScanTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * MVP presenter.
 */
public final class FileDropPresenter implements FileDropView.Handler {

    private final FileModel files;
    private final CsvModel csvFiles;
    private FileDropView view;
    private final ScanModel scan;
    private final LoadModel loader;


    public FileDropPresenter(
        final ScanModel scan,
        final FileModel files,
        final CsvModel csvFiles,
        final LoadModel loader) {
        this.files = VF.require(files);
        this.scan = VF.require(scan);
        this.csvFiles = VF.require(csvFiles);
        this.loader = VF.require(loader);
    }

    @Override
    public void accept(final List<File> v) {
        if (v != null && !v.isEmpty()) {

            // This local list shadows the files field, which is why the field is written as
            // this.files below.
            final List<File> files = new ArrayList<>();
            for (File fl : v) {
                if (fl.isDirectory()) {
                    addSubs(fl, files);
                } else {
                    files.add(fl);
                }
            }

            for (final File file : files) {
                if (isCsv(file)) {
                    csvFiles.add(file, loader);
                } else {
                    final PassengerScanTask task = scan.scan(file);
                    if (task != null) {
                        this.files.add(task);
                    }
                }
            }
        }
    }

    @Override
    public void bind(final FileDropView view) {
        if (this.view != null) {
            this.view.unbind();
            this.view = null;
        }
        if (view != null) {
            this.view = view;
            this.view.bind(this);
        }
    }


    /**
     * Expands only one level: a folder's entries, subfolders included, are added as they are and
     * then handled like files. A null listing, which File.listFiles returns when the folder cannot
     * be read, adds nothing.
     */
    private final void addSubs(final File dir, final List<File> accumulator) {
        if (!dir.isDirectory()) {
            accumulator.add(dir);
        } else {
            final File[] subs = dir.listFiles();
            if (subs != null) {
                for (final File sub : subs) {
                    accumulator.add(sub);
                }
            }
        }
    }


    /**
     * Compares the text after the last dot, ignoring case: report.CSV qualifies, but data.csv.txt
     * does not. A name like .csv, whose only dot is its first character, also fails, because the
     * index must be above zero.
     */
    private boolean isCsv(final File file) {
        final int index = file.getName().toLowerCase().lastIndexOf('.');
        if (index > 0) {
            String extension = file.getName().toLowerCase().substring(index + 1);
            if (extension.equals("csv")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


}

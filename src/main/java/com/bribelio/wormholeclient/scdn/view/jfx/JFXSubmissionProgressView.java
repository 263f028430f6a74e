/*
 * Relays submission progress into a ProgressFragment2. initProgress creates the file arcs, the
 * recipient arcs and two flags, for service contacted and done. If a fragment is already attached
 * they go to it at once; otherwise doAttach passes them on when one attaches. Each update method
 * is called on its own, outside the JavaFX thread if needed. It checks that its target exists,
 * then hands the change to the JavaFX application thread with Platform.runLater.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.wormholeclient.scdn.view.SubmissionProgressView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ProgressFragment2;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.progress.ProgressArcs;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.progress.RecipientArcs;

import java.io.File;
import java.util.List;

import javafx.application.Platform;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;

public class
        JFXSubmissionProgressView
        extends JFXAbstractView<ProgressFragment2>
        implements SubmissionProgressView
{

    /**
     * All four fields stay null until initProgress runs, and the setters check them, so progress
     * reported before initProgress is dropped.
     */
    private ProgressArcs arcs;
    private BooleanProperty contacted;
    private BooleanProperty done;
    private RecipientArcs rarcs;

    public
    JFXSubmissionProgressView()
    {
        super(
                ProgressFragment2.class);
    }

    @Override
    public void
    initProgress(
            final List<FileProgressSpec> fileSpecs,
            final int recipientCount)
    {
        // Each call replaces all four objects, so a fragment attached to an earlier run keeps the
        // old ones until it is passed the new set here or in doAttach.
        this.arcs =
            new ProgressArcs(
                    fileSpecs);
        this.rarcs =
            new RecipientArcs(
                    recipientCount);
        this.contacted =
            new SimpleBooleanProperty();
        this.done =
            new SimpleBooleanProperty();
        // When no fragment is attached yet, nothing is lost: doAttach hands the same four objects
        // over later.
        if (isAttached()) {
            getFragment().init(
                    this.arcs,
                    this.rarcs,
                    this.contacted,
                    this.done);
        }
    }

    @Override
    public void
    setAborted()
    {}

    @Override
    public void
    setDone()
    {
        if (this.done != null) {
            // The null check runs on the calling thread while the flag is set later on the JavaFX
            // thread, which is where the fragment reads it.
            Platform.runLater(
                    new Runnable() {
                        @Override public void
                        run()
                        {
                            JFXSubmissionProgressView.this.done.set(
                                    true);
                        }});
        }
    }

    @Override
    public void
    setFileBooked(
            final Object handle)
    {
        if (this.arcs != null) {
            Platform.runLater(
                    new Runnable() {
                        @Override public void
                        run()
                        {
                            JFXSubmissionProgressView.this.arcs.setBooked(
                                    handle);
                        }});
        }
    }

    @Override
    public void
    setFileError(
            final File file)
    {}

    @Override
    public void
    setFileFolded(
            final Object handle)
    {
    	if (this.arcs != null) {
            Platform.runLater(
                    new Runnable() {
                        @Override public void
                        run()
                        {
                            JFXSubmissionProgressView.this.arcs.setFolded(
                                    handle);
                        }});
        }
    }

    @Override
    public void
    setFileUpload(
            final Object handle,
            final long bytes)
    {
        // Passes the handle and byte count on unchanged; how they move the arc is decided by
        // ProgressArcs.update.
        if (this.arcs != null) {
            Platform.runLater(
                    new Runnable() {
                        @Override public void
                        run()
                        {
                            JFXSubmissionProgressView.this.arcs.update(
                                    handle,
                                    bytes);
                        }});
        }
    }

    @Override
    public void
    setFileVerified(
            final Object handle)
    {
        if (this.arcs != null) {
            Platform.runLater(
                    new Runnable() {
                        @Override public void
                        run()
                        {
                            JFXSubmissionProgressView.this.arcs.setVerified(
                                    handle);
                        }});
        }
    }

    @Override
    public void
    setRecipientProgress(
            final int numSent,
            final int numTotal)
    {
    	// Only numSent is forwarded; the recipient total was fixed by the recipientCount given to
    	// initProgress.
    	if (this.rarcs != null) {
            Platform.runLater(
                    new Runnable() {
                        @Override public void
                        run()
                        {
                            JFXSubmissionProgressView.this.rarcs.setSent(
                                    numSent);
                        }});
        }
    }

    @Override
    public void
    setServiceError(
            final String errMsg)
    {
    	// Checks attachment instead of a field, and fetches the fragment again when the runnable
    	// runs, then sets its message text to errMsg.
    	if (isAttached()) {
            Platform.runLater(
                    new Runnable() {
                        @Override public void
                        run()
                        {
                            getFragment().messageProperty().set(
                                    errMsg);
                        }});
        }
    }

    @Override
    public void
    setServiceInitiated()
    {
    	if (this.contacted != null) {
            Platform.runLater(
                    new Runnable() {
                        @Override public void
                        run()
                        {
                            JFXSubmissionProgressView.this.contacted.set(
                                    true);
                        }});
        }
    }

    @Override
    public void
    setUploadProgress(
            final long bytesSoFar,
            final long totalBytes)
    {}

    @Override
    public void
    setVerifyProgress(
            final int numChunks,
            final int totalChunks)
    {}

    // =========================================================================

    @Override
    protected void
    doAttach(
            final ProgressFragment2 to)
    {
        // Testing arcs alone covers all four values, because initProgress assigns them together.
        if (this.arcs != null) {
            to.init(
                    this.arcs,
                    this.rarcs,
                    this.contacted,
                    this.done);
        }
    }

    @Override
    protected void
    doDetach(
            final ProgressFragment2 from)
    {}

}

package com.bribelio.wormholeclient.scdn;

import com.bribelio.wormhole.remote.Wormhole;
import com.bribelio.wormhole.remote.s3.internal.S3WormholeProvider;
import com.bribelio.wormholeclient.service.impl.CSVServiceImpl;
import com.bribelio.wormholeclient.service.impl.PassengerServiceImpl;
import com.bribelio.wormholeclient.service.impl.SubmissionServiceImpl2;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javafx.application.Application;
import javafx.event.EventHandler;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

/**
 * Javafx entry point class. Implements
 * {@link Application#start(javafx.stage.Stage)} to provide a manual dependency injection
 * <em>assembly</em> where the controller components are assembled along with suitable data, view,
 * and service components.
 */
public class MainLauncher extends Application {
    
    private final        ExecutorService        exec;
    
    private final PassengerServiceImpl          pserv;
    private final SubmissionServiceImpl2        sserv;
    private final CSVServiceImpl                cserv;
    
    private SubmissionLauncher tempSub;
    
    /**
     * Void constructor. Creates the thread-pool and the service components
     * used by the application.
     */
    public MainLauncher() {
        // A single pool is shared by the submission service, the CSV service and, through the
        // launcher, the configuration presenter.
        this.exec = Executors.newCachedThreadPool();
        S3WormholeProvider whprov = new S3WormholeProvider();
        // One Wormhole instance backs both the passenger and the submission services.
        Wormhole wh = new Wormhole(whprov);
        this.pserv = new PassengerServiceImpl(wh);
        this.sserv = new SubmissionServiceImpl2(exec, wh);
        this.cserv = new CSVServiceImpl(exec);
    }
    
    /**
     * Launches the javafx application.
     * @param args <code>String[]</code> command-line arguments
     */
    public static void main(String[] args) {
        launch(args);
    }
    
    /**
     * {@inheritDoc}
     *
     * Starts the {@link SubmissionLauncher} which assembles dependencies into a
     * functional application unit.
     */
    @Override
    public void start(Stage primaryStage) throws Exception {
        this.tempSub = new SubmissionLauncher(this, this.pserv, this.sserv, this.exec, this.cserv);
        this.tempSub.start(primaryStage);
        // This is a filter on WINDOW_HIDDEN, so it runs after the launcher's WINDOW_HIDING handler
        // has copied the window geometry into the settings.
        primaryStage.addEventFilter(WindowEvent.WINDOW_HIDDEN, new EventHandler<WindowEvent>() {
            
            @Override
            public void handle(WindowEvent arg0) {
                pserv.close();
                // Stop accepting tasks, then give running ones up to 5 seconds to finish.
                exec.shutdown();
                try {
                    exec.awaitTermination(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                    // Restore the interrupt flag so callers further up can still see the
                    // interruption.
                    Thread.currentThread().interrupt();
                } finally {
                    // Cancels whatever is still running after the wait or the interruption.
                    exec.shutdownNow();
                    pserv.close();
                }        
            }
        });
        
    }
    
}

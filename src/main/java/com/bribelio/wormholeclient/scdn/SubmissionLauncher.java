/*
 * Wires a single submission window. The constructor builds one SubmissionModel from the passed
 * services and creates every presenter over parts of that model. start(Stage) then builds the
 * JavaFX view assembly, binds each presenter to its view, and sizes and shows the window. Calls
 * must go constructor then start, since start binds presenters that the constructor made. Window
 * geometry round-trips through the settings model: start reads the saved position and size, and a
 * hiding handler writes the current values back, while the title follows the message subject on
 * action events.
 */
package com.bribelio.wormholeclient.scdn;

import com.bribelio.wormholeclient.scdn.model.SettingsModel;
import com.bribelio.wormholeclient.scdn.model.SubmissionModel;
import com.bribelio.wormholeclient.scdn.presenter.AddressDropPresenter;
import com.bribelio.wormholeclient.scdn.presenter.ApplicationConfigPresenter;
import com.bribelio.wormholeclient.scdn.presenter.ApplicationStatusPresenter;
import com.bribelio.wormholeclient.scdn.presenter.ContentPresenter;
import com.bribelio.wormholeclient.scdn.presenter.CoverChooserPresenter;
import com.bribelio.wormholeclient.scdn.presenter.FileChooserPresenter;
import com.bribelio.wormholeclient.scdn.presenter.FileDropPresenter;
import com.bribelio.wormholeclient.scdn.presenter.FileListPresenter;
import com.bribelio.wormholeclient.scdn.presenter.MessageEditPresenter;
import com.bribelio.wormholeclient.scdn.presenter.MessagePresenter;
import com.bribelio.wormholeclient.scdn.presenter.ProductionOptionsPresenter;
import com.bribelio.wormholeclient.scdn.presenter.ProjectDetailEditorPresenter;
import com.bribelio.wormholeclient.scdn.presenter.ProjectPresenter;
import com.bribelio.wormholeclient.scdn.presenter.RecipientEditPresenter;
import com.bribelio.wormholeclient.scdn.presenter.RecipientListPresenter;
import com.bribelio.wormholeclient.scdn.presenter.SettingsPresenter;
import com.bribelio.wormholeclient.scdn.presenter.SubmissionPresenter;
import com.bribelio.wormholeclient.scdn.presenter.SubmissionProgressPresenter;
import com.bribelio.wormholeclient.scdn.view.jfx.JFXSubmissionAssembly;
import com.bribelio.wormholeclient.service.CSVService;
import com.bribelio.wormholeclient.service.PassengerService;
import com.bribelio.wormholeclient.service.SubmissionService;
import com.bribelio.wormholeclient.service.impl.ConfigurationServiceImpl;

import java.util.concurrent.ExecutorService;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Scene;
import javafx.scene.image.Image;
import javafx.stage.Stage;
import javafx.stage.WindowEvent;

/**
 * Holds one presenter per screen area, all final and all built from parts obtained from the single
 * model field, so their construction order only depends on the model existing first.
 */
public class SubmissionLauncher {
    
    private final ApplicationConfigPresenter    acpres;
    private final ApplicationStatusPresenter    aspres;
    private final ContentPresenter              cpres;
    private final FileChooserPresenter          fcpres;
    private final FileDropPresenter             fdpres;
    private final FileListPresenter             fpres;
    private final MessageEditPresenter          mepres;
    /**
     * Built once in the constructor; every presenter and both window handlers in start read from
     * it.
     */
    private final SubmissionModel		model;
    private final MessagePresenter              mpres;
    private final ProductionOptionsPresenter    optpres;
    private final CoverChooserPresenter         pcpres;
    private final ProjectDetailEditorPresenter  pepres;
    private final ProjectPresenter              ppres;
    private final AddressDropPresenter          rdpres;
    private final RecipientEditPresenter        repres;
    private final RecipientListPresenter        rpres;
    private final SubmissionProgressPresenter   sppres;
    private final SubmissionPresenter           spres;
    private final SettingsPresenter             stpres;
    /**
     * Stored by the constructor and used only when start hands it to the view assembly.
     */
    private final Application                   application;
    
    /**
     * 
     * @param application <code>Application</code> reference to the root <code>Application</code> class
     * @param exec <code>ExecutorService</code> reference to the thread-pool to be
     *          used for submission task management
     * @param pserv <code>PassengerService</code> reference to the passenger-container
     *          and service layer
     */
    public SubmissionLauncher(Application application, PassengerService pserv, SubmissionService sserv, ExecutorService exec, CSVService cserv) {
        this.application = application;
        // Created before any presenter because each presenter constructor takes parts of this
        // model.
        model = new SubmissionModel(pserv, cserv);
//        presenters
        rpres = new RecipientListPresenter(model.getRecipients(), model.getCsv(), model.getLoader());
        repres = new RecipientEditPresenter(model.getRecipients());
        rdpres = new AddressDropPresenter(model.getRecipients());
        ppres = new ProjectPresenter(model.getProject());
        pcpres = new CoverChooserPresenter(model.getProject(), model.getScan(), model.getSettings());
        pepres = new ProjectDetailEditorPresenter(model.getProject());
        mpres = new MessagePresenter(model.getMessage(), model.getSettings());
        mepres = new MessageEditPresenter(model.getMessage(), model.getSettings());
        fpres = new FileListPresenter(model.getFiles());
        fcpres = new FileChooserPresenter(model.getScan(), model.getFiles(), model.getSettings());
        fdpres = new FileDropPresenter(model.getScan(), model.getFiles(), model.getCsv(), model.getLoader());
        // Only the submission presenter receives the submission service; it and the progress
        // presenter take the whole model rather than a part.
        spres = new SubmissionPresenter(model, sserv, model.getApplication());
        sppres = new SubmissionProgressPresenter(model, model.getApplication(), model.getRecipients(), model.getFiles());
        stpres = new SettingsPresenter(model.getSettings());
        cpres = new ContentPresenter(model.getProject());
        aspres = new ApplicationStatusPresenter(model.getApplication());
        optpres = new ProductionOptionsPresenter(model.getProductionOptions(), model.getSettings());
        // The only presenter given the executor, and the only one given a configuration service
        // created here rather than passed in.
        acpres = new ApplicationConfigPresenter(model.getApplication(), model.getSettings(), model.getProductionOptions(), new ConfigurationServiceImpl(), exec);
    }
    
    /**
     * Continues the initialization process begun in the constructor prior
     * to exposing the submission window to user interaction.
     * 
     * @param stage <code>Stage</code> reference to the window attached to this
     *          <code>Application</code>
     */
    public void start(final Stage stage) {
//        maintains all dependencies for the View layer
        stage.getIcons().addAll(
            new Image(SubmissionLauncher.class.getResourceAsStream("/META-INF/graphics/app_icon_64x64.png")),
            new Image(SubmissionLauncher.class.getResourceAsStream("/META-INF/graphics/app_icon_32x32.png"))
        );
        // One assembly instance supplies every view below and, later, the scene.
        final JFXSubmissionAssembly assembly = new JFXSubmissionAssembly(application);
        // All binding happens after the icons are set and before sizing and show, so every
        // presenter is attached before the user can interact.
        rpres.bind(assembly.recipientsView(), assembly.csvView());
        repres.bind(assembly.quickRecipientView());
        rdpres.bind(assembly.addressDropView());
        ppres.bind(assembly.projectView());
        pcpres.bind(assembly.coverChooserView());
        pepres.bind(assembly.projectDetailEditorView());
        mpres.bind(assembly.messageView());
        mepres.bind(assembly.messageEditorView());
        fpres.bind(assembly.filesView());
        fcpres.bind(assembly.fileChooserView());
        fdpres.bind(assembly.fileDropView());
        spres.bind(assembly.submissionView());
        sppres.bind(assembly.submissionProgressView());
        stpres.bind(assembly.settingsView());
        cpres.bind(assembly.contentView());
        aspres.bind(assembly.applicationStatusView());
        optpres.bind(assembly.productionOptionsView());
        acpres.bind(assembly.applicationConfigView());
        // Screen bounds are sampled here, once per start call.
        DesktopInfo di = new DesktopInfo();
        SettingsModel s = model.getSettings();
        // Saved geometry is clamped to the current screens; e.g. a saved x of 3000 with one screen
        // spanning 0 to 1920 and a width of 800 becomes 1120.
        di.sizeWindow(stage, s.getSubmissionWindowX(), s.getSubmissionWindowY(), s.getSubmissionWindowWidth(), s.getSubmissionWindowHeight());
        final Scene scene = assembly.getScene();
//        display
        stage.setScene(scene);
        // The initial title comes from settings; the action handler below replaces it with the
        // message subject once one is set.
        stage.setTitle(model.getSettings().getSubject());
        stage.show();
//        window title event-handler
        stage.addEventHandler(ActionEvent.ACTION, new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent evt) {
                // Only null falls back to the settings subject; an empty subject is used as is.
                String subject = model.getMessage().getSubject();
                if (subject == null) {
                    subject = model.getSettings().getSubject();
                }
                stage.setTitle(subject);
            }
        });
        // Fires on hiding, while the stage still reports its last position and size.
        stage.addEventHandler(WindowEvent.WINDOW_HIDING, new EventHandler<WindowEvent>() {

            @Override
            public void handle(WindowEvent evt) {
                // Casts truncate toward zero, so an x of 10.7 is stored as 10; these are the same
                // settings fields that start reads when sizing.
                model.getSettings().setSubmissionWindowX((int)stage.getX());
                model.getSettings().setSubmissionWindowY((int)stage.getY());
                model.getSettings().setSubmissionWindowWidth((int)stage.getWidth());
                model.getSettings().setSubmissionWindowHeight((int)stage.getHeight());
            }
            
        });
    }

}

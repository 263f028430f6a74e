/*
 * Builds the JavaFX user interface for the submission client and hands each view the fragment it
 * drives. The constructor assembles the settings page, then the main page, and shows the main page
 * on the root fragment. The footer's settings action pushes the settings page onto the root. A
 * DismissContextEvent passing through the settings scroller pops it again. Callers get every view
 * through an accessor typed by its view interface. getScene wraps the root in one Scene, built on
 * the first call, with four style sheets. For project and message editing, whether an editor is
 * attached is the only edit state.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.client.view.jfx.FragmentId;
import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.wormholeclient.scdn.view.AddressDropView;
import com.bribelio.wormholeclient.scdn.view.ApplicationConfigView;
import com.bribelio.wormholeclient.scdn.view.ApplicationStatusView;
import com.bribelio.wormholeclient.scdn.view.CSVListView;
import com.bribelio.wormholeclient.scdn.view.ContentView;
import com.bribelio.wormholeclient.scdn.view.CoverChooserView;
import com.bribelio.wormholeclient.scdn.view.FileChooserView;
import com.bribelio.wormholeclient.scdn.view.FileDropView;
import com.bribelio.wormholeclient.scdn.view.FileListView;
import com.bribelio.wormholeclient.scdn.view.MessageEditorView;
import com.bribelio.wormholeclient.scdn.view.MessageView;
import com.bribelio.wormholeclient.scdn.view.ProductionOptionsView;
import com.bribelio.wormholeclient.scdn.view.ProjectDetailEditorView;
import com.bribelio.wormholeclient.scdn.view.ProjectDetailView;
import com.bribelio.wormholeclient.scdn.view.RecipientEditorView;
import com.bribelio.wormholeclient.scdn.view.RecipientListView;
import com.bribelio.wormholeclient.scdn.view.SettingsView;
import com.bribelio.wormholeclient.scdn.view.SubmissionProgressView;
import com.bribelio.wormholeclient.scdn.view.SubmissionView;
import com.bribelio.wormholeclient.scdn.view.jfx.effect.CircleOutlineEffect;
import com.bribelio.wormholeclient.scdn.view.jfx.event.DismissContextEvent;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.DialogUtilityFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ItemsFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.MessageEditorFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.MessageItemFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.MessageSectionContentFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.OptionsSectionContentFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.PageFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ProductionOptionsFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ProgressFragment2;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ProgressSectionContentFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ProjectEditorFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ProjectItemFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ProjectSectionContentFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.QuickRecipientFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.RecipientSectionContentFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.RootFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ScrollerFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.SectionFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.SectionsFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.SettingsFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.UtilityFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.support.Icon;
import com.bribelio.wormholeclient.scdn.view.jfx.support.ImageResource;
import com.bribelio.wormholeclient.scdn.view.jfx.support.StyleSheet;

import javafx.application.Application;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.Parent;
import javafx.scene.Scene;
import javafx.scene.layout.Pane;

public final class
        JFXSubmissionAssembly
{

    /**
     * Used only by openURL, which asks its host services to show the portal address in the
     * platform's browser.
     */
    private final Application application;
    private final JFXApplicationStatusView applicationStatusView =
        new JFXApplicationStatusView();
    private final JFXContentView contentView =
        new JFXContentView();
    private final JFXCoverChooserView coverChooserView =
        new JFXCoverChooserView();
    private final JFXDropAddressView dropAddressView =
        new JFXDropAddressView();
    private final JFXDropFilesView dropFilesView =
        new JFXDropFilesView();
    private final JFXFileChooserView fileChooserView =
        new JFXFileChooserView();
    private final JFXFileListView filesView =
        new JFXFileListView();
    private final PageFragment mainPage =
        new PageFragment();
    private final JFXMessageEditView messageEditView =
        new JFXMessageEditView();
    private final JFXMessageView messageView =
        new JFXMessageView();
    private final JFXProductionOptionsView productionOptionsView =
        new JFXProductionOptionsView();
    private final JFXProjectDetailEditView projectDetailEditView =
        new JFXProjectDetailEditView();
    private final JFXProjectDetailView projectView =
        new JFXProjectDetailView();
    private final JFXQuickRecipient quickRecipientView =
        new JFXQuickRecipient();
    private final JFXRecipientListView recipientsView =
        new JFXRecipientListView();
    private final JFXCSVListView csvlistView =
            new JFXCSVListView();
    private final RootFragment root =
        new RootFragment();
    /**
     * Null until the first getScene call; from then on that same Scene is returned, so the style
     * sheets are applied once.
     */
    private Scene sceneCache;
    private final PageFragment settingsPage =
        new PageFragment();
    private final JFXSettingsView settingsView =
        new JFXSettingsView();
    private final JFXSubmissionProgressView submissionProgressView =
        new JFXSubmissionProgressView();
    private final JFXSubmissionView submissionView =
        new JFXSubmissionView();
    private final JFXApplicationConfigView appConfigView =
        new JFXApplicationConfigView();
    /**
     * One settings fragment is shared by three users: it is the settings page content, it is
     * settingsView's display, and both logo actions read the auth method and domain from it when
     * pressed.
     */
    private final SettingsFragment settings =
        new SettingsFragment();

    // =========================================================================

    public
    JFXSubmissionAssembly(
            final Application _app)
    {
        application = _app;
        // Both pages are fully wired before either is shown; the settings page is built here but
        // stays off the root until the footer's settings action pushes it.
        assembleSettingsPage();
        assembleMainPage();
        // The main page becomes the root's first content, so popping the settings page later falls
        // back to it.
        this.root.pushContent(
                this.mainPage);
        // The status view is given the root itself, after the main page is pushed, while its
        // section content and progress section were already supplied during main page assembly.
        this.applicationStatusView.setDisplay(
                this.root);
    }

    // =========================================================================

    public AddressDropView
    addressDropView()
    {
        return this.dropAddressView;
    }
    
    public ApplicationConfigView
    applicationConfigView()
    {
        return this.appConfigView;
    }

    public ApplicationStatusView
    applicationStatusView()
    {
        return this.applicationStatusView;
    }

    public ContentView
    contentView()
    {
        return this.contentView;
    }

    public CoverChooserView
    coverChooserView()
    {
        return this.coverChooserView;
    }

    public FileChooserView
    fileChooserView()
    {
        return this.fileChooserView;
    }

    public FileDropView
    fileDropView()
    {
        return this.dropFilesView;
    }

    public FileListView
    filesView()
    {
        return this.filesView;
    }

    public Scene
    getScene()
    {
        // The root node is cast to Parent here, so the root fragment's node must be a Parent or
        // the first call throws ClassCastException.
        if (this.sceneCache == null) {
            this.sceneCache =
                new Scene(
                        (Parent)this.root.node());
            // Applied in order: common, main page, settings page, progress; all four sit on the
            // one Scene, so both pages share them.
            StyleSheet.COMMON.applyTo(
                    this.sceneCache);
            StyleSheet.MAINPAGE.applyTo(
                    this.sceneCache);
            StyleSheet.SETTINGSPAGE.applyTo(
                    this.sceneCache);
            StyleSheet.PROGRESS.applyTo(
                    this.sceneCache);
        }
        return this.sceneCache;
    }

    public MessageEditorView
    messageEditorView()
    {
        return this.messageEditView;
    }

    public MessageView
    messageView()
    {
        return this.messageView;
    }

    public ProductionOptionsView
    productionOptionsView()
    {
        return this.productionOptionsView;
    }

    public ProjectDetailEditorView
    projectDetailEditorView()
    {
        return this.projectDetailEditView;
    }

    public ProjectDetailView
    projectView()
    {
        return this.projectView;
    }

    /**
     * Typed as a RecipientEditorView; the view behind it displays the quick recipient fragment in
     * the recipient section header.
     */
    public RecipientEditorView
    quickRecipientView()
    {
        return this.quickRecipientView;
    }

    public RecipientListView
    recipientsView()
    {
        return this.recipientsView;
    }

    /**
     * Backed by the view that displays the CSV item list inside the recipient section.
     */
    public CSVListView
    csvView()
    {
        return this.csvlistView;
    }

    public SettingsView
    settingsView()
    {
        return this.settingsView;
    }

    public SubmissionProgressView
    submissionProgressView()
    {
        return this.submissionProgressView;
    }

    public SubmissionView
    submissionView()
    {
        return this.submissionView;
    }

    // =========================================================================

    private void
    assembleMainPage()
    {
        // Recipient section: a quick recipient header above two item lists, one for recipients and
        // one for CSV entries, all held in one content fragment.
        final SectionFragment recipients =
            new SectionFragment();
        recipients.setIcon(
                Icon.RECIPIENT);
        final RecipientSectionContentFragment recipientContent =
            new RecipientSectionContentFragment();
        final ItemsFragment recipientItems =
            new ItemsFragment();
        final ItemsFragment csvItems =
                new ItemsFragment();
        final QuickRecipientFragment quickRecipient =
            new QuickRecipientFragment();
        FragmentId.QUICK_RECIPIENT.applyTo(
                quickRecipient);
        recipientContent.setHeader(
                quickRecipient);
        recipientContent.setBody(
                recipientItems);
        recipientContent.setCsvBody(
                csvItems);
        recipients.setContent(
                recipientContent);
        FragmentId.RECIPIENT_SECTION.applyTo(
                recipients);
        // Each view gets the inner fragment it renders into, not the surrounding section, so its
        // updates land in that list or header only.
        this.recipientsView.setDisplay(
                recipientItems);
        this.csvlistView.setDisplay(
                csvItems);
        this.quickRecipientView.setDisplay(
                quickRecipient);
        // The options section is never added to the sections list further down; it reaches the
        // screen only as appConfigView's production display.
        final SectionFragment options =
            new SectionFragment();
        options.setIcon(
                Icon.OPTIONS);
        // Only the options section sets its button's fit height and width, each to 30; the other
        // sections keep the defaults.
        options.sectionButton().fitHeightProperty().set(30);
        options.sectionButton().fitWidthProperty().set(30);
        final OptionsSectionContentFragment optionsContent =
            new OptionsSectionContentFragment();
        final ProductionOptionsFragment productionOptionsFragment =
            new ProductionOptionsFragment();
        optionsContent.setBody(
                productionOptionsFragment);
        options.setContent(optionsContent);
        FragmentId.OPTIONS_SECTION.applyTo(options);
        this.productionOptionsView.setDisplay(
                productionOptionsFragment);
        final SectionFragment project =
            new SectionFragment();
        project.setIcon(
                Icon.PROJECT);
        FragmentId.PROJECT_SECTION.applyTo(
                project);
        final ProjectItemFragment projectItem =
            new ProjectItemFragment();
        // The project item falls back to this bundled cover image when no cover has been chosen.
        projectItem.setDefaultCoverImage(
            ImageResource.DEFAULT_COVER.image());
        final ProjectEditorFragment projectEditor =
            new ProjectEditorFragment();
        // Pressing the cover launches the cover chooser, and the same chooser is given projectItem
        // as its display below so it can show the chosen cover there.
        projectItem.onCoverActionProperty().set(
                this.coverChooserView.launchHandler());
        final ProjectSectionContentFragment projectContent =
            new ProjectSectionContentFragment();
        projectContent.setBody(
                projectItem);
        CommonStyleClass.ITEM.applyTo(
                projectContent);
        project.setContent(
                projectContent);
        this.projectView.setDisplay(
                projectItem);
        this.coverChooserView.setDisplay(
                projectItem);
        this.projectDetailEditView.setDisplay(
                projectEditor);
        // An ACTION fired inside the editor bubbles up to this handler on the editor's node. The
        // null check means a second action after the edit has ended commits nothing. An action
        // that is not fired inside the editor never reaches this handler.
        projectEditor.node().addEventHandler(
                ActionEvent.ACTION,
                new EventHandler<Event>() {
                    @Override
                    public void handle(
                            final Event evt)
                    {
                        // an action from the attached editor ends the edit
                        if (projectItem.getEditor() != null) {
                            projectItem.setEditor(null);
                            JFXSubmissionAssembly.this.
                                projectDetailEditView.commit();
                        }
                    }
                });
        // Both handlers read projectItem's editor slot as the only sign that an edit is open. The
        // slot is set after start() and cleared before commit(). Setting or clearing the editor
        // anywhere else changes what the next press of the section button does.
        project.sectionAction().setOnAction(
                new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(
                            final ActionEvent evt)
                    {
                        // toggles between starting and committing an edit
                        if (projectItem.getEditor() == null) {
                            JFXSubmissionAssembly.this.
                                projectDetailEditView.start();
                            projectItem.setEditor(projectEditor);
                        } else {
                            projectItem.setEditor(null);
                            JFXSubmissionAssembly.this.
                                projectDetailEditView.commit();
                        }
                    }
                });
        // The message section works like the project section, except that the editor slot is on
        // messageContent rather than on the message item.
        final SectionFragment message =
            new SectionFragment();
        final MessageItemFragment messageItem =
            new MessageItemFragment();
        final MessageSectionContentFragment messageContent =
            new MessageSectionContentFragment();
        final MessageEditorFragment messageEditor =
            new MessageEditorFragment();
        messageContent.setBody(
                messageItem);
        message.setIcon(
                Icon.MESSAGE);
        message.setContent(
                messageContent);
        FragmentId.MESSAGE_SECTION.applyTo(
                message);
        this.messageView.setDisplay(
                messageItem);
        this.messageEditView.setDisplay(
                messageEditor);
        // Same rule as the project editor: only an action bubbling up from inside the attached
        // message editor commits, and only once per edit.
        messageEditor.node().addEventHandler(
                ActionEvent.ACTION,
                new EventHandler<Event>() {
                    @Override
                    public void handle(
                            final Event evt)
                    {
                        // an action from the attached editor ends the edit
                        if (messageContent.getEditor() != null) {
                            messageContent.setEditor(null);
                            JFXSubmissionAssembly.this.
                                messageEditView.commit();
                        }
                    }
                });
        message.sectionAction().setOnAction(
                new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(
                            final ActionEvent evt)
                    {
                        // toggles between starting and committing an edit
                        if (messageContent.getEditor() == null) {
                            JFXSubmissionAssembly.this.
                                messageEditView.start();
                            messageContent.setEditor(messageEditor);
                        } else {
                            messageContent.setEditor(null);
                            JFXSubmissionAssembly.this.
                                messageEditView.commit();
                        }
                    }
                });
        // The files section button launches the file chooser, whose view is given the whole files
        // section while the list view gets only the inner items.
        final SectionFragment files =
            new SectionFragment();
        files.setIcon(
                Icon.FILE);
        final ItemsFragment fileItems =
            new ItemsFragment();
        files.setContent(
                fileItems);
        FragmentId.FILE_SECTION.applyTo(
                files);
        files.sectionAction().onActionProperty().set(
                this.fileChooserView.launchHandler());
        this.filesView.setDisplay(
                fileItems);
        this.fileChooserView.setDisplay(
                files);
        // Only recipients, message and files are in this list, in that order; project and options
        // are handed to contentView and appConfigView separately.
        final SectionsFragment sections =
            new SectionsFragment();
        sections.getContent().setAll(
                new HasNode[] { recipients, message, files });
        this.appConfigView.setDisplay(
                sections);
        this.appConfigView.setProductionDisplay(
                options);
        this.contentView.setDisplay(
                sections);
        this.contentView.setProjectDisplay(
                project);
        // The sections node must be a Pane for this cast; the effect object is not kept in any
        // field.
        new CircleOutlineEffect(
                (Pane)sections.node());
        // Both drop views are given the scroller around the sections, not the sections fragment
        // inside it.
        final ScrollerFragment content =
            new ScrollerFragment();
        content.setContent(
                sections);
        this.dropFilesView.setDisplay(
                content);
        this.dropAddressView.setDisplay(
                content);
        // The progress section uses the empty icon and is also kept out of the sections list;
        // applicationStatusView receives it alongside the sections.
        final SectionFragment progress =
            new SectionFragment();
        final ProgressFragment2 progressContent =
            new ProgressFragment2();
        final ProgressSectionContentFragment progressWrapper =
            new ProgressSectionContentFragment();
        progressWrapper.setBody(
                progressContent);
        progress.setIcon(
                Icon.EMPTY);
        progress.setContent(
                progressWrapper);
        FragmentId.PROGRESS_SECTION.applyTo(
                progress);
        this.submissionProgressView.setDisplay(
                progressContent);
        this.applicationStatusView.setSectionContent(
                sections);
        this.applicationStatusView.setProgress(
                progress);
        // The footer is the display of submissionView, which wires its send button, while the
        // settings and logo buttons are wired here.
        final UtilityFragment footer =
            new UtilityFragment();
        new CircleOutlineEffect(
                (Pane)this.mainPage.node());
        this.submissionView.setDisplay(
                footer);
        this.mainPage.setFooter(
            footer);
        this.mainPage.setContent(
            content);
        // The settings page is pushed before settingsView.start() runs.
        footer.settingsAction().setOnAction(
                new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(
                            final ActionEvent evt)
                    {
                        JFXSubmissionAssembly.this.root.pushContent(
                                JFXSubmissionAssembly.this.settingsPage);
                        JFXSubmissionAssembly.this.settingsView.start();
                    }
                });
        // Builds the portal address from the auth method and the domain, each read at press time.
        // The two are joined by a hyphen, and colons in the domain are escaped first.
        footer.logoAction().setOnAction(
                new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(
                            final ActionEvent evt)
                    {
                        openURL("https://portal.example/to/"
                                + JFXSubmissionAssembly.this.settings.getAuthMethodAsString()
                                + '-'
                                + escapeColons(
                                        JFXSubmissionAssembly.this.settings.getDomain()));
                    }
                });
        FragmentId.MAIN_PAGE.applyTo(mainPage);
    }
    
    /**
     * Delegates to the application's host services; an application passed in as null fails here
     * with NullPointerException, not at construction.
     */
    private void
    openURL(
            String url
            )
    {
        this.application.getHostServices().showDocument(
                url);
    } 

    /**
     * Replaces every colon with %3A, its percent encoding; for example "a:b:c" becomes
     * "a%3Ab%3Ac". The colon has no special meaning in the regular expression that replaceAll
     * takes, so it matches literally. A null domain throws NullPointerException.
     */
    private String
    escapeColons(
            final String str
            )
    {
        String result = str;
        result = result.replaceAll(
                ":",
                "%3A");
        return result;
    }
    
    private void
    assembleSettingsPage()
    {
        // The shared settings fragment sits in its own scroller, with a dialog footer that has
        // logo and dismiss actions.
        final ScrollerFragment content =
            new ScrollerFragment();
        content.setContent(
                this.settings);
        final DialogUtilityFragment footer =
            new DialogUtilityFragment();
        new CircleOutlineEffect(
                (Pane)this.settingsPage.node());
        this.settingsPage.setContent(
            content);
        this.settingsPage.setFooter(
            footer);
        this.settingsView.setDisplay(
                this.settings);
        FragmentId.SETTINGS_PAGE.applyTo(
                this.settingsPage);
        // As an event filter, this sees a DismissContextEvent on its way down to any node inside
        // the scroller, including the settings node, and pops the settings page off the root.
        content.node().addEventFilter(
                DismissContextEvent.DISMISS_CONTEXT,
                new EventHandler<DismissContextEvent>() {
                    @Override
                    public void handle(
                            final DismissContextEvent evt)
                    {
                        JFXSubmissionAssembly.this.root.popContent();
                    }
                });
        footer.logoAction().setOnAction(
                new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(
                            final ActionEvent evt)
                    {
                        openURL("https://portal.example/to/"
                                + JFXSubmissionAssembly.this.settings.getAuthMethodAsString()
                                + '-'
                                + escapeColons(
                                        JFXSubmissionAssembly.this.settings.getDomain()));
                    }
                });
        // Fires an ActionEvent on the settings node first, then the dismiss event, so whatever
        // reacts to the action runs before the page is popped. Consuming the button's own event
        // stops it from travelling further.
        footer.dismissAction().setOnAction(
                new EventHandler<ActionEvent>() {
                    @Override
                    public void handle(
                            final ActionEvent evt)
                    {
                        Event.fireEvent(
                            JFXSubmissionAssembly.this.settings.node(),
                            new ActionEvent());
                        Event.fireEvent(
                            JFXSubmissionAssembly.this.settings.node(),
                            new DismissContextEvent());
                        evt.consume();
                    }
                });
    }

}

/*
 * Builds a settings form in a grid. Its sections cover authorization and sender credentials,
 * default message subject, body and signature, and content options. Callers fill it through the
 * init methods and read values back through getters or observable properties. A key filter on the
 * container turns Enter (outside a TextArea) and Escape into an action event followed by a dismiss
 * event. A scene listener moves focus to the first blank credential field when the form is shown.
 * The sender and password fields are enabled only while the Login method is selected, and
 * MethodBinding derives the auth method from the same toggle.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.KeyboardAction;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.foundation.values.TX;
import com.bribelio.wormholeclient.scdn.view.SettingsView.AuthMethodSetting;
import com.bribelio.wormholeclient.scdn.view.jfx.event.DismissContextEvent;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyStringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.geometry.HPos;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.CheckBox;
import javafx.scene.control.Label;
import javafx.scene.control.PasswordField;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.control.ToggleGroup;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyCodeCombination;
import javafx.scene.input.KeyEvent;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

/**
 * Implements a settings form.
 * 
 *
 */
public final class SettingsFragment implements HasNode {

    /**
     * Handle keyboard events - enter key accepts from anything except TextArea,
     * esc key accepts from anywhere; both then dismiss the context.
     * 
     *
     */
    private static final class KeyHandler implements EventHandler<KeyEvent> {

        /**
         * Built with no modifiers, so it matches only while no modifier key is held; Shift+Enter
         * does not match.
         */
        private static final KeyCodeCombination M_ENTER = new KeyCodeCombination(
                KeyCode.ENTER);

        private static final KeyCodeCombination M_ESC = new KeyCodeCombination(
                KeyCode.ESCAPE);

        @Override
        public void handle(KeyEvent evt) {
            // Only targets that are nodes get handling; other key events pass through untouched.
            if (evt.getTarget() instanceof Node) {
                boolean crIsInput = evt.getTarget() instanceof TextArea;
                // For example, Enter in the subject field fires both events, while Enter in the
                // body area does not match and reaches the text area. Escape fires them from any
                // node, text areas included.
                if ((M_ENTER.match(evt) && !crIsInput) || M_ESC.match(evt)) {
                    // The action event is fired first, so any action handling on the target's path
                    // runs before the dismiss event goes out.
                    Event.fireEvent(evt.getTarget(), new ActionEvent());
                    Event.fireEvent(evt.getTarget(),
                            new DismissContextEvent());
                    // Because this runs as a filter on the container, consuming the key here stops
                    // it from reaching the target's own key handling.
                    evt.consume();
                }
            }
        }

    }

    // INNER CLASSES

    private final class MethodBinding
            extends ObjectBinding<AuthMethodSetting> {

        private MethodBinding() {
            super();

            // Invalidated whenever the selected toggle in the login group changes.
            this.bind(loginToggle.selectedToggleProperty());

        }

        @Override
        protected AuthMethodSetting computeValue() {
            AuthMethodSetting rval;
            // Only the Login button maps to LOGIN. The Desktop button, or no selection at all,
            // gives INTEGRATED.
            if (loginToggle.getSelectedToggle() == loginMethodButton) {
                rval = AuthMethodSetting.LOGIN;
            } else {
                rval = AuthMethodSetting.INTEGRATED;
            }
            return rval;
        }

    }

    private final class SceneHandler implements ChangeListener<Scene> {

        public SceneHandler() {
            super();
        }

        @Override
        public void changed(ObservableValue<? extends Scene> watched,
                Scene was, Scene is) {
            // The scene becomes null when the form is removed, and nothing is done then. Focus
            // moves only when the form joins a scene.
            if (is != null) {
                // Focus goes to the first field that TX.normalize turns into null: sender first,
                // then password, otherwise subject.
                if (TX.normalize(senderField.getText()) == null) {
                    senderField.requestFocus();
                } else {
                    if (TX.normalize(passwordField.getText()) == null) {
                        passwordField.requestFocus();
                    } else {
                        subjectField.requestFocus();
                    }
                }
            }
        }

    }

    private final CheckBox allowDownloadProtectedCheckbox = new CheckBox(
            "Allow recipients to download audio and video by default");

    private final CheckBox allowSecureForwardCheckbox = new CheckBox(
            "Allow secure forwarding by default");

    private final CheckBox showOptionsByDefaultCheckbox = new CheckBox(
            "Show advanced options by default");

    /**
     * Derived from the login toggle by MethodBinding, not stored separately, so it always reflects
     * the current radio selection.
     */
    private final ObservableValue<AuthMethodSetting> authMethod;

    private final TextArea bodyArea = new TextArea();

    private final VBox container = new VBox();

    private final TextField domainField = new TextField();

    private final GridPane fields = new GridPane();

    private final RadioButton integratedMethodButton = new RadioButton(
            "Desktop");

    /**
     * Installed as a KEY_PRESSED filter on the container, so it sees keys from every field in the
     * form before they do.
     */
    private final EventHandler<KeyEvent> keyboardAction = new KeyHandler();

    private final RadioButton loginMethodButton = new RadioButton("Login");

    /**
     * 12 is the spacing between the Desktop and Login radio buttons.
     */
    private final HBox loginOption = new HBox(12);

    private final ToggleGroup loginToggle = new ToggleGroup();

    private final PasswordField passwordField = new PasswordField();

    private final TextField senderField = new TextField();

    private final VBox sendProject = new VBox();

    private final RadioButton sendProjectAlwaysButton = new RadioButton(
            "Always send project info");

    private final RadioButton sendProjectContentButton = new RadioButton(
            "Send project info for audio content");

    private final RadioButton sendProjectNeverButton = new RadioButton(
            "Never send project info");

    private final ToggleGroup sendProjectToggle = new ToggleGroup();

    private final TextArea sigArea = new TextArea();

    private final TextField subjectField = new TextField();

    public SettingsFragment() {
        super();

        // Listening on the container's scene lets the initial focus be chosen each time the form
        // is attached, after the init methods have filled the fields.
        container.sceneProperty().addListener(new SceneHandler());

        container.addEventFilter(KeyEvent.KEY_PRESSED, keyboardAction);

        KeyboardAction.setIgnoreEnter(bodyArea);

        integratedMethodButton.setToggleGroup(loginToggle);
        loginMethodButton.setToggleGroup(loginToggle);
        loginOption.getChildren().setAll(integratedMethodButton,
                loginMethodButton);

        domainField.setPromptText("Authorizing Organization Code");
        // Hidden but still managed, so the grid keeps row 2 for it. The label below is hidden the
        // same way.
        domainField.setVisible(false);

        senderField.setPromptText("Email Address");
        passwordField.setPromptText("Password");

        // Both credential fields are disabled unless Login is selected, so choosing Desktop greys
        // them out without clearing their text.
        senderField.disableProperty().bind(
                loginMethodButton.selectedProperty().not());
        passwordField.disableProperty().bind(
                loginMethodButton.selectedProperty().not());

        // Created after both method buttons have joined loginToggle, the group the binding
        // watches.
        this.authMethod = new MethodBinding();

        sendProjectAlwaysButton.setToggleGroup(sendProjectToggle);
        sendProjectNeverButton.setToggleGroup(sendProjectToggle);
        sendProjectContentButton.setToggleGroup(sendProjectToggle);

        // Content is the preselected project-info option.
        sendProjectContentButton.setSelected(true);

        // project info options are shown but cannot be changed
        sendProjectAlwaysButton.setDisable(true);
        sendProjectNeverButton.setDisable(true);
        sendProjectContentButton.setDisable(true);

        sendProject.getChildren().setAll(sendProjectAlwaysButton,
                sendProjectNeverButton, sendProjectContentButton);

        subjectField.setPromptText("Default Message Subject");

        this.bodyArea.setWrapText(true);
        this.bodyArea.setPrefRowCount(5);

        this.sigArea.setWrapText(true);
        this.sigArea.setPrefRowCount(3);

        Label credentialsLabel = new Label("Sender");
        Label loginLabel = new Label("Authorization");
        Label domainLabel = new Label("Organization");
        domainLabel.setVisible(false);

        Label senderLabel = new Label("Sender");
        Label passwordLabel = new Label("Password");

        // Bound to disabledProperty rather than disableProperty, so each label follows its field's
        // effective state, including state inherited from a disabled parent.
        senderLabel.disableProperty().bind(senderField.disabledProperty());
        passwordLabel.disableProperty().bind(passwordField.disabledProperty());

        Label messageLabel = new Label("Message");
        Label subjectLabel = new Label("Subject");
        Label bodyLabel = new Label("Body");
        Label contentLabel = new Label("Content");

        Label sigLabel = new Label("Signature");

        // Label column: right-aligned and never widened.
        ColumnConstraints col0 = new ColumnConstraints();
        col0.setHalignment(HPos.RIGHT);
        col0.setHgrow(Priority.NEVER);

        // Field column: minimum 10, preferred 100, unbounded maximum, and it takes all spare
        // width.
        ColumnConstraints col1 = new ColumnConstraints(10, 100, Double.MAX_VALUE);
        col1.setHgrow(Priority.ALWAYS);

        fields.getColumnConstraints().setAll(col0, col1);

        // Rows run: 0 Sender heading, 1 authorization, 2 organization, 3 sender, 4 password, 5
        // Message heading, 6 subject, 7 body, 8 signature, 9 Content heading. The headings span
        // both columns.
        GridPane.setConstraints(credentialsLabel, 0, 0, 2, 1);

        GridPane.setConstraints(loginLabel, 0, 1);
        GridPane.setConstraints(domainLabel, 0, 2);

        GridPane.setConstraints(senderLabel, 0, 3);
        GridPane.setConstraints(passwordLabel, 0, 4);
        GridPane.setConstraints(messageLabel, 0, 5, 2, 1);

        GridPane.setConstraints(subjectLabel, 0, 6);
        GridPane.setConstraints(bodyLabel, 0, 7);
        GridPane.setConstraints(sigLabel, 0, 8);
        GridPane.setConstraints(contentLabel, 0, 9, 2, 1);

        fields.getChildren().addAll(loginLabel,
                domainLabel, senderLabel, passwordLabel, subjectLabel,
                bodyLabel, credentialsLabel, messageLabel, sigLabel,
                contentLabel);

        // Every field's row is read from its label's row, so moving a label moves its field with
        // it. The label constraints must therefore be set first.
        GridPane.setConstraints(loginOption, 1,
                GridPane.getRowIndex(loginLabel), 2, 1);

        GridPane.setConstraints(domainField, 1,
                GridPane.getRowIndex(domainLabel));
        GridPane.setConstraints(senderField, 1,
                GridPane.getRowIndex(senderLabel));
        GridPane.setConstraints(passwordField, 1,
                GridPane.getRowIndex(passwordLabel));

        GridPane.setConstraints(subjectField, 1,
                GridPane.getRowIndex(subjectLabel));

        GridPane.setConstraints(bodyArea, 1, GridPane.getRowIndex(bodyLabel));
        GridPane.setConstraints(sigArea, 1, GridPane.getRowIndex(sigLabel));

        // With the Content heading on row 9, the project-info group goes to row 10 and the three
        // checkboxes to rows 11, 12 and 13, each spanning both columns.
        GridPane.setConstraints(sendProject, 0,
                GridPane.getRowIndex(contentLabel) + 1, 2, 1);

        GridPane.setConstraints(
                allowDownloadProtectedCheckbox, 0, GridPane.getRowIndex(contentLabel)
                        + 2, 2, 1, HPos.LEFT, VPos.TOP);
        GridPane.setConstraints(
                allowSecureForwardCheckbox, 0, GridPane.getRowIndex(contentLabel)
                        + 3, 2, 1, HPos.LEFT, VPos.TOP);
        GridPane.setConstraints(
                showOptionsByDefaultCheckbox, 0, GridPane.getRowIndex(contentLabel)
                        + 4, 2, 1, HPos.LEFT, VPos.TOP);

        fields.getChildren().addAll(loginOption,
                domainField, senderField, passwordField,
                subjectField, bodyArea, sendProject,
                sigArea, allowDownloadProtectedCheckbox,
                allowSecureForwardCheckbox, showOptionsByDefaultCheckbox);

        // Runs after both addAll calls, so every child, labels included, gets baseline alignment.
        for (Node n : fields.getChildren()) {
            GridPane.setValignment(n, VPos.BASELINE);
        }

        container.getChildren().setAll(fields);

        // Each section heading is stretched across the row and left-aligned instead of following
        // the label column's right alignment.
        GridPane.setHalignment(credentialsLabel, HPos.LEFT);
        GridPane.setHgrow(credentialsLabel, Priority.ALWAYS);
        credentialsLabel.setMaxWidth(Double.MAX_VALUE);
        CommonStyleClass.DIALOG_SECTION_LABEL.applyTo(credentialsLabel);
        // Only the first heading gets FIRST.
        CommonStyleClass.FIRST.applyTo(credentialsLabel);

        GridPane.setHalignment(messageLabel, HPos.LEFT);
        messageLabel.setMaxWidth(Double.MAX_VALUE);
        GridPane.setHgrow(messageLabel, Priority.ALWAYS);
        CommonStyleClass.DIALOG_SECTION_LABEL.applyTo(messageLabel);

        GridPane.setHalignment(contentLabel, HPos.LEFT);
        contentLabel.setMaxWidth(Double.MAX_VALUE);
        GridPane.setHgrow(contentLabel, Priority.ALWAYS);
        CommonStyleClass.DIALOG_SECTION_LABEL.applyTo(contentLabel);

    }

    // OBJECT METHODS

    // GETTER methods

    public ReadOnlyBooleanProperty allowDownloadProtectedProperty() {
        return allowDownloadProtectedCheckbox.selectedProperty();
    }

    public ReadOnlyBooleanProperty allowSecureForwardProperty() {
        return allowSecureForwardCheckbox.selectedProperty();
    }

    public ReadOnlyBooleanProperty showOptionsByDefaultProperty() {
        return showOptionsByDefaultCheckbox.selectedProperty();
    }

    public ObservableValue<? extends String> authDomainProperty() {
        return domainField.textProperty();
    }

    public ObservableValue<? extends AuthMethodSetting> authMethodProperty() {
        return authMethod;
    }

    public ReadOnlyStringProperty bodyProperty() {
        return bodyArea.textProperty();
    }

    public String getBody() {
        return bodyArea.getText();
    }

    public String getPassword() {
        return passwordField.getText();
    }

    public String getSender() {
        return senderField.getText();
    }

    public String getSenderSeignature() {
        return this.sigArea.getText();
    }

    public String getSubject() {
        return subjectField.getText();
    }

    public String getDomain() {
        return domainField.getText();
    }

    /**
     * Any value other than INTEGRATED, which in practice means LOGIN, yields "login".
     */
    public String getAuthMethodAsString() {
        return authMethod.getValue() == AuthMethodSetting.INTEGRATED
                ? "integrated"
                : "login";
    }

    /**
     * Sets the three checkboxes directly. Their selected properties, returned by the getters
     * above, report each change.
     */
    public void initContent(boolean allowDownloadProtected,
            boolean allowSecureForward, boolean showOptionsByDefault) {
        allowDownloadProtectedCheckbox.setSelected(allowDownloadProtected);
        allowSecureForwardCheckbox.setSelected(allowSecureForward);
        showOptionsByDefaultCheckbox.setSelected(showOptionsByDefault);
    }

    public void initCredentials(AuthMethodSetting authMethod, String authDomain,
            String sender, String password) {

        // A null string becomes an empty field.
        this.senderField.setText(sender == null ? "" : sender);
        this.passwordField.setText(password == null ? "" : password);
        this.domainField.setText(authDomain == null ? "" : authDomain);

        // A null authMethod throws NullPointerException at this switch. Selecting a button updates
        // loginToggle, which recomputes authMethod and sets whether the credential fields are
        // enabled.
        switch (authMethod) {
        case INTEGRATED:
            this.integratedMethodButton.setSelected(true);
            break;
        case LOGIN:
            this.loginMethodButton.setSelected(true);
            break;
        default:
            break;
        }

    }

    public void
            initMessage(String subject, String body) {
        // A null subject or body becomes an empty field.
        this.subjectField.setText(subject == null ? "" : subject);
        this.bodyArea.setText(body == null ? "" : body);
    }

    public boolean isAllowDownloadProtected() {
        return this.allowDownloadProtectedCheckbox.isSelected();
    }

    public boolean isAllowSecureForward() {
        return this.allowSecureForwardCheckbox.isSelected();
    }

    public boolean isShowOptionsByDefault() {
        return this.showOptionsByDefaultCheckbox.isSelected();
    }

    // INTERFACE: HasNode

    @Override
    public Node node() {
        return container;
    }

    public ReadOnlyStringProperty passwordProperty() {
        return passwordField.textProperty();
    }

    public ReadOnlyStringProperty senderProperty() {
        return senderField.textProperty();
    }

    public ObservableValue<? extends String> senderSignatureProperty() {
        return this.sigArea.textProperty();
    }

    public void setSenderSignature(String signatureValue) {
        // Unlike the init methods, the value is passed as given, with no null-to-empty
        // replacement.
        this.sigArea.setText(signatureValue);
    }

    public ReadOnlyStringProperty subjectProperty() {
        return subjectField.textProperty();
    }

}

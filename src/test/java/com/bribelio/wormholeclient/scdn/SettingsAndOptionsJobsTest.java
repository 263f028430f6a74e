/*
 * Drives the settings page and the options section. openSettings fires the first utility control
 * that is not the Send button and waits for the page's text fields; login fills the email and
 * password there and closes the page with Done. The tests check that Done and Escape both save,
 * that options chosen for the current production survive a change of defaults and show up in the
 * request the service records on Send, that the send-as list follows the signed-in sender, and
 * that the logo writes the portal address to a log file.
 */
package com.bribelio.wormholeclient.scdn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribelio.client.view.jfx.FragmentId;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.RadioButton;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.input.KeyCode;
import javafx.scene.input.KeyEvent;

import org.junit.jupiter.api.Test;

/** The settings page, the production options, and the portal link. */
class SettingsAndOptionsJobsTest {

    static final String SETTINGS = "#" + FragmentId.SETTINGS_PAGE.value();
    static final String OPTIONS = "#" + FragmentId.OPTIONS_SECTION.value();

    /**
     * Returns the first Button in the scope whose text matches exactly, or null. An empty scope
     * makes the selector " .button", which searches the whole scene.
     */
    static Node button(final Ui ui, final String scope, final String text) {
        return ui.nodes(scope + " .button").stream()
            .filter(n -> n instanceof Button && text.equals(((Button) n).getText())).findFirst().orElse(null);
    }

    /**
     * Settings fields are found by prompt text rather than position, and get throws if none has
     * that prompt.
     */
    static TextField field(final Ui ui, final String prompt) {
        return ui.nodes(SETTINGS + " .text-field").stream().map(n -> (TextField) n)
            .filter(f -> prompt.equals(f.getPromptText())).findFirst().get();
    }

    static void openSettings(final Ui ui) throws Exception {
        // The settings control is the first msiUtilityControl that is not the Send button.
        final Node settings = ui.nodes(".msiUtilityControl").stream()
            .filter(n -> !(n instanceof Button && "Send".equals(((Button) n).getText()))).findFirst().get();
        ui.fire(settings);
        Ui.await(() -> !ui.nodes(SETTINGS + " .text-field").isEmpty());
    }

    static void login(final Ui ui, final String sender, final String password) throws Exception {
        openSettings(ui);
        Fx.run(() -> {
            field(ui, "Email Address").setText(sender);
            field(ui, "Password").setText(password);
        });
        ui.fire(button(ui, SETTINGS, "Done"));
        Ui.await(() -> ui.node(SETTINGS) == null);
    }

    @Test
    void settingsAreSavedAndThePageClosesOnDoneAndEscape() throws Exception {
        try (Ui ui = Ui.open()) {
            openSettings(ui);
            Fx.run(() -> {
                field(ui, "Default Message Subject").setText("Weekly mixes");
                ((CheckBox) ui.nodes(SETTINGS + " .check-box").get(0)).setSelected(true);
            });
            ui.fire(button(ui, SETTINGS, "Done"));
            Ui.await(() -> ui.node(SETTINGS) == null);
            assertEquals("Weekly mixes", ui.model.getSettings().getSubject());
            assertTrue(ui.model.getSettings().getAllowDownloadProtected());

            openSettings(ui);
            assertEquals("Weekly mixes", field(ui, "Default Message Subject").getText());
            // The signature is the second text area on the page.
            final TextArea signature = (TextArea) ui.nodes(SETTINGS + " .text-area").get(1);
            Fx.run(() -> {
                signature.setText("-- Alice");
                // Pressing Escape in the text area closes the page and still saves what was typed.
                Event.fireEvent(signature, new KeyEvent(KeyEvent.KEY_PRESSED, "", "", KeyCode.ESCAPE,
                    false, false, false, false));
            });
            Ui.await(() -> ui.node(SETTINGS) == null);
            assertEquals("-- Alice", ui.model.getSettings().getSenderSignature());
        }
    }

    @Test
    void optionsChosenReachTheRequestAndTheSendAsListFollowsTheLogin() throws Exception {
        // A separate temp directory holds a plain file to send and, later, a CSV next to it.
        final Path file = Files.writeString(Files.createTempDirectory("opts").resolve("cue.txt"), "cue");
        try (Ui ui = Ui.open()) {
            // With this sender the service returns three send-as entries, which the wait below
            // expects.
            login(ui, "alice@studio.example", "alice-pass");
            // The options button is the first msiButtonImage in the section that is not its
            // section control.
            ui.fire(ui.nodes(OPTIONS + " .msiButtonImage").stream()
                .filter(b -> !b.getStyleClass().contains("msiSectionControl")).findFirst().get());
            Ui.await(() -> sendAs(ui) != null && sendAs(ui).getItems().size() == 3);
            Fx.run(() -> {
                sendAs(ui).getSelectionModel().select(1);
                // clicked on, whatever the default, so the production overrides it
                check(ui, "Allow recipients to download audio and video").setSelected(false);
                // After the explicit false, fire toggles the box, so it ends up selected through
                // an action as a click would leave it.
                check(ui, "Allow recipients to download audio and video").fire();
                // Turning watermarking off shows up in the request as
                // download-unwatermarked="true".
                check(ui, "Watermark content").setSelected(false);
                ((RadioButton) ui.nodes(OPTIONS + " .radio-button").stream()
                    .filter(r -> "14 days".equals(((RadioButton) r).getText())).findFirst().get()).fire();
            });
            // new defaults, no download and the other secure forwarding, keep this production's download
            openSettings(ui);
            Fx.run(() -> {
                ((CheckBox) ui.nodes(SETTINGS + " .check-box").get(0)).setSelected(false);
                ((CheckBox) ui.nodes(SETTINGS + " .check-box").get(1)).fire();
            });
            ui.fire(button(ui, SETTINGS, "Done"));
            Ui.await(() -> ui.node(SETTINGS) == null);
            assertTrue(check(ui, "Allow recipients to download audio and video").isSelected());
            assertEquals("Bea Boss <boss@label.example>", ui.model.sendOnBehalf());
            assertTrue(ui.model.allowDownloadProtected());
            // The 14-day radio button becomes an expireDays value of 14.
            assertEquals(14L, ui.model.expireDays());

            RecipientJobsTest.type(ui, "rita@dest.example");
            final Path csv = Files.writeString(file.resolveSibling("more.csv"), "email\nsam@dest.example\ntom@dest.example\n");
            FileJobsTest.dropFiles(ui, file.toFile(), csv.toFile());
            Ui.await(() -> ui.model.isReady());
            // The time taken before Send, together with sentSince, picks out request files written
            // by this send.
            final long before = System.currentTimeMillis();
            ui.fire(button(ui, "", "Send"));
            Ui.await(() -> !sentSince(before).isEmpty());
            final String request = Files.readString(sentSince(before).get(0));
            // one progress arc for each recipient, typed or from the CSV
            Ui.await(() -> ui.node(".msiIndicatorRecip") != null);
            // Three children: one for the typed recipient and two for the CSV rows.
            assertEquals(3, ((javafx.scene.Parent) ui.node(".msiIndicatorRecip")).getChildrenUnmodifiable().size());
            assertTrue(request.contains("sendOnBehalf rfc822=\"boss@label.example\"") && request.contains(
                "allow-download=\"true\"") && request.contains("expireDays=\"14\"")
                && request.contains("download-unwatermarked=\"true\""), request);

            // Signing in as another sender replaces the send-as list with that sender's two
            // entries.
            login(ui, "carol@studio.example", "carol-pass");
            Ui.await(() -> sendAs(ui) != null && sendAs(ui).getItems().equals(
                List.of("Carol Composer <carol@studio.example>", "Dave Director <dave@label.example>")));
        }
    }

    /** The requests the service stand-in took since the time. */
    static List<Path> sentSince(final long time) throws Exception {
        // Requests are files under stubs/run/requests, relative to the working directory; if the
        // directory is missing, nothing has been sent.
        final Path dir = Path.of("stubs", "run", "requests");
        if (!Files.isDirectory(dir)) {
            return List.of();
        }
        try (var requests = Files.list(dir)) {
            // A file counts if it was modified no earlier than one second before the given time,
            // so a timestamp rounded down still matches.
            return requests.filter(p -> p.toFile().lastModified() >= time - 1000).collect(Collectors.toList());
        }
    }

    @SuppressWarnings("unchecked")
    static ComboBox<String> sendAs(final Ui ui) {
        // The cast is unchecked, and the result is null until the options section shows its combo
        // box.
        return (ComboBox<String>) ui.node(OPTIONS + " .combo-box");
    }

    static CheckBox check(final Ui ui, final String text) {
        return (CheckBox) ui.nodes(OPTIONS + " .check-box").stream()
            .filter(c -> text.equals(((CheckBox) c).getText())).findFirst().get();
    }

    @Test
    void logoOpensThePortalOfTheSignedInDomain() throws Exception {
        // The log is deleted first, so its appearance proves that this click wrote it.
        final Path log = Path.of("target", "browser.log");
        Files.deleteIfExists(log);
        try (Ui ui = Ui.open()) {
            ui.fire(ui.node(".msiUtilityClientLogo"));
            Ui.await(() -> Files.exists(log));
            // The file must hold exactly one line: the portal address ending in the signed-in
            // domain, percent-encoded.
            assertEquals(List.of("https://portal.example/to/login-msi%3Adomain%3Amsi"), Files.readAllLines(log));
        }
    }
}

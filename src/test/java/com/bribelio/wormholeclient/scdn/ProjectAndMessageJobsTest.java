/*
 * Drives two sections found by fragment id. Dropping an audio file brings up the project section
 * and marks the project to be sent. Its control opens fields for artist and title, which close on
 * action and write to the model, and the cover view takes a picture chosen in the native file
 * dialog but rejects other files. Subject and body typed in the message section reach the model
 * and the window title once the recipient field is clicked.
 */
package com.bribelio.wormholeclient.scdn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribelio.client.view.jfx.FragmentId;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

import javafx.scene.Node;
import javafx.scene.control.TextArea;
import javafx.scene.control.TextField;
import javafx.scene.image.ImageView;
import javafx.scene.input.ClipboardContent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The project of audio files with its details and cover, and the message. */
class ProjectAndMessageJobsTest {

    @TempDir
    Path dir;

    /**
     * CSS id selectors built from the fragment ids of the two sections.
     */
    static final String PROJECT = "#" + FragmentId.PROJECT_SECTION.value();
    static final String MESSAGE = "#" + FragmentId.MESSAGE_SECTION.value();

    /**
     * The section's text fields in scene order; in the project editor the first is the artist and
     * the second the title.
     */
    static List<TextField> fields(final Ui ui, final String section) {
        return ui.nodes(section + " .text-field").stream().map(n -> (TextField) n).collect(Collectors.toList());
    }

    @Test
    void audioBringsTheProjectWhoseDetailsAndCoverAreEdited() throws Exception {
        final File song = Files.write(dir.resolve("song.wav"), new byte[] {1, 2, 3}).toFile();
        final File notes = Files.writeString(dir.resolve("notes.txt"), "not a picture").toFile();
        final File cover = dir.resolve("cover.png").toFile();
        // A real 40 by 40 PNG, unlike notes.txt, which holds only text.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", cover);
        try (Ui ui = Ui.open()) {
            // Before any audio arrives, the project section is either absent from the scene or
            // hidden.
            assertTrue(ui.node(PROJECT) == null || !ui.node(PROJECT).isVisible());
            final ClipboardContent files = new ClipboardContent();
            files.putFiles(List.of(song));
            ui.drop(ui.node(".msiScroller"), files);
            Ui.await(() -> ui.node(PROJECT) != null && ui.model.getProject().isSendProject());

            ui.click(ui.node(PROJECT + " .msiSectionControl"));
            Ui.await(() -> fields(ui, PROJECT).size() == 2);
            Fx.run(() -> {
                fields(ui, PROJECT).get(0).setText("The Artist");
                fields(ui, PROJECT).get(1).setText("The Title");
            });
            // Firing an action on the title field closes the editor, so its fields leave the
            // scene.
            ui.fire(fields(ui, PROJECT).get(1));
            Ui.await(() -> fields(ui, PROJECT).isEmpty());
            assertEquals("The Artist", ui.model.project().artist());
            assertEquals("The Title", ui.model.project().title());
            assertTrue(ui.texts(PROJECT).contains("The Title"));

            // The cover is picked out as the image view whose fit width is 75.
            final Node coverView = ui.nodes(PROJECT + " .image-view").stream()
                .filter(n -> ((ImageView) n).getFitWidth() == 75).findFirst().get();
            // A rejected file changes nothing that could be waited for, so a fixed pause of 1.5
            // seconds comes before checking that the cover is still null.
            ui.choose(coverView, "Choose Project Cover", notes);
            Thread.sleep(1500);
            assertNull(ui.model.project().cover());
            ui.choose(coverView, "Choose Project Cover", cover);
            Ui.await(() -> ui.model.project().cover() != null);
            assertEquals(cover, ui.model.project().cover().location());
        }
    }

    @Test
    void messageEditsReachTheModelAndTheWindowTitle() throws Exception {
        try (Ui ui = Ui.open()) {
            ui.click(ui.node(MESSAGE + " .msiSectionControl"));
            Ui.await(() -> ui.node(MESSAGE + " .text-area") != null);
            final TextField subject = (TextField) ui.node(MESSAGE + " .text-field");
            Fx.run(() -> {
                subject.setText("Mixes for review");
                ((TextArea) ui.node(MESSAGE + " .text-area")).setText("Two mixes, as promised.");
            });
            // Clicking the recipient field ends message editing; the text area leaves the scene
            // and the subject becomes the window title.
            ui.click(ui.node("#" + FragmentId.RECIPIENT_SECTION.value() + " .text-field"));
            Ui.await(() -> ui.node(MESSAGE + " .text-area") == null);
            assertEquals("Mixes for review", ui.model.message().subject());
            assertEquals("Two mixes, as promised.", ui.model.message().body());
            assertEquals("Mixes for review", ui.stage.getTitle());
        }
    }
}

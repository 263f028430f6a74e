/*
 * Saves a window position and size through one SettingsModel, then starts MainLauncher on a new
 * stage on the FX thread. The stage must take that place, be showing, and have four stylesheets,
 * two icons, the listed sections and a Send button. After the stage is moved, resized and closed,
 * a fresh SettingsModel must read back the new x and width. This shows that closing the window
 * saves its place and that each SettingsModel sees what others stored.
 */
package com.bribelio.wormholeclient.scdn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribelio.client.view.jfx.FragmentId;
import com.bribelio.wormholeclient.scdn.model.SettingsModel;

import java.util.Arrays;

import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.stage.Stage;

import org.junit.jupiter.api.Test;

/** The program's own start opens the window with its sections, buttons and saved place. */
class StartTest {

    @Test
    void windowOpensWithSectionsAndKeepsItsPlace() throws Exception {
        // Values set on this instance must reach the SettingsModel the launcher reads, or the
        // stage would open elsewhere.
        final SettingsModel before = new SettingsModel();
        before.setSubmissionWindowX(210);
        before.setSubmissionWindowY(120);
        before.setSubmissionWindowWidth(500);
        before.setSubmissionWindowHeight(540);

        final Stage stage = Fx.call(() -> {
            final Stage s = new Stage();
            new MainLauncher().start(s);
            return s;
        });
        final Scene scene = stage.getScene();
        assertEquals(Arrays.asList(210.0, 120.0, 500.0, 540.0),
            Arrays.asList(stage.getX(), stage.getY(), stage.getWidth(), stage.getHeight()));
        assertTrue(stage.isShowing());
        assertTrue(scene.getStylesheets().size() == 4 && stage.getIcons().size() == 2);
        for (final FragmentId id : new FragmentId[] {FragmentId.MAIN_PAGE,
                FragmentId.RECIPIENT_SECTION, FragmentId.MESSAGE_SECTION, FragmentId.FILE_SECTION,
                FragmentId.QUICK_RECIPIENT}) {
            assertNotNull(scene.lookup("#" + id.value()), id.name());
        }
        assertTrue(scene.getRoot().lookupAll(".button").stream()
            .anyMatch(n -> n instanceof Button && "Send".equals(((Button) n).getText())));

        // Stage changes must run on the FX thread, and closing the stage is what stores the new
        // place.
        Fx.run(() -> {
            stage.setX(260);
            stage.setWidth(480);
            stage.close();
        });
        // Only x and width were changed, so only those two are read back.
        final SettingsModel after = new SettingsModel();
        assertEquals(260, after.getSubmissionWindowX());
        assertEquals(480, after.getSubmissionWindowWidth());
    }
}

/*
 * Drives the client window through Ui. Files are dropped on the node with class msiScroller, and
 * the test waits until items, found by the text of their labels, or the submission model's
 * recipients and files change. A dropped CSV becomes a recipient item that reloads the file from
 * disk through its button and can be removed through the remove button on hover. CSV errors show
 * as item text. Plain files and folders go into the model's files, with a folder adding each file
 * inside it.
 */
package com.bribelio.wormholeclient.scdn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javafx.scene.Node;
import javafx.scene.input.ClipboardContent;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Recipients from a dropped CSV file, and files added by dropping and removed. */
class FileJobsTest {

    @TempDir
    Path dir;

    /**
     * All the files go into one ClipboardContent, so they arrive in a single drop.
     */
    static void dropFiles(final Ui ui, final File... files) throws Exception {
        final ClipboardContent content = new ClipboardContent();
        content.putFiles(Arrays.asList(files));
        ui.drop(ui.node(".msiScroller"), content);
    }

    static Node item(final Ui ui, final String selector, final String text) {
        return ui.item(selector, text);
    }

    /**
     * Each recipient's proper address, in model order, for equality checks.
     */
    static List<String> recipients(final Ui ui) {
        return ui.model.recipients().stream().map(a -> a.proper()).collect(Collectors.toList());
    }

    @Test
    void csvRecipientsLoadReloadAndGo() throws Exception {
        // The header is "email,name" and there are two rows; the second row has an empty name and
        // still yields a recipient.
        final File csv = Files.writeString(dir.resolve("list.csv"), "email,name\nann@dest.example,Ann A\nben@dest.example,\n").toFile();
        try (Ui ui = Ui.open()) {
            dropFiles(ui, csv);
            // Either item text counts as a sign that both rows were loaded.
            Ui.await(() -> item(ui, ".msiRecipientItem", "loaded 2") != null || item(ui, ".msiRecipientItem", "2") != null);
            assertEquals(Arrays.asList("ann@dest.example", "ben@dest.example"), recipients(ui));

            // The file is rewritten with a capitalised "Email" header and one address. Firing the
            // item's button text reloads it and replaces the two earlier recipients.
            Files.writeString(csv.toPath(), "Email\ncat@dest.example\n");
            ui.fire(item(ui, ".msiRecipientItem", "list.csv").lookup(".msiButtonText"));
            Ui.await(() -> recipients(ui).equals(Arrays.asList("cat@dest.example")));

            final Node it = item(ui, ".msiRecipientItem", "list.csv");
            // The remove button is fired only after the pointer has been moved over the item.
            ui.hover(it);
            ui.fire(it.lookup(".msiRemoveButton"));
            Ui.await(() -> recipients(ui).isEmpty() && item(ui, ".msiRecipientItem", "list.csv") == null);
        }
    }

    @Test
    void csvErrorsAreShown() throws Exception {
        final File noEmail = Files.writeString(dir.resolve("names.csv"), "name\nAnn\n").toFile();
        final File badRow = Files.writeString(dir.resolve("bad.csv"), "email\nann@dest.example\nnot-an-address\n").toFile();
        try (Ui ui = Ui.open()) {
            dropFiles(ui, noEmail, badRow);
            Ui.await(() -> item(ui, ".msiRecipientItem", "ERROR: missing Email Column") != null);
            Ui.await(() -> item(ui, ".msiRecipientItem", "ERROR on line 3") != null);
            assertTrue(recipients(ui).isEmpty());
        }
    }

    @Test
    void droppedFilesAndFoldersAreAddedAndRemoved() throws Exception {
        final File one = Files.writeString(dir.resolve("one.txt"), "one").toFile();
        final Path folder = Files.createDirectories(dir.resolve("folder"));
        Files.writeString(folder.resolve("two.txt"), "two");
        Files.writeString(folder.resolve("three.txt"), "three");
        try (Ui ui = Ui.open()) {
            dropFiles(ui, one, folder.toFile());
            // Three files are expected: one.txt plus the two inside the folder, which is not
            // counted itself.
            Ui.await(() -> ui.model.files().size() == 3);
            final Node two = item(ui, ".msiItem", "two.txt");
            ui.hover(two);
            ui.fire(two.lookup(".msiRemoveButton"));
            // Names are sorted because only the set of remaining files is checked, not their
            // order.
            Ui.await(() -> ui.model.files().stream().map(t -> t.location().getName()).sorted()
                .collect(Collectors.toList()).equals(Arrays.asList("one.txt", "three.txt")));
        }
    }
}

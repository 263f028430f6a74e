/*
 * Adds recipients through the quick recipient field and through dropped text, and removes them,
 * reading the model's address list. type sets the field's text on the FX thread and fires the
 * button next to it. An accepted entry clears the field and is also added to the autocomplete data
 * in its full form; text without an address adds nothing.
 */
package com.bribelio.wormholeclient.scdn;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribelio.client.view.jfx.FragmentId;
import com.bribelio.wormholeclient.scdn.view.jfx.AutoCompleteData;

import java.util.Arrays;
import java.util.List;

import javafx.scene.Node;
import javafx.scene.control.TextField;
import javafx.scene.input.ClipboardContent;

import org.junit.jupiter.api.Test;

/** Recipients typed, dropped as text, and removed. */
class RecipientJobsTest {

    static List<String> recipients(final Ui ui) {
        return ui.model.getRecipients().addresses().stream().map(a -> a.proper())
            .collect(java.util.stream.Collectors.toList());
    }

    /**
     * Shared with other tests, which use it to add recipients the way a user types them.
     */
    static void type(final Ui ui, final String text) throws Exception {
        final Node quick = ui.node("#" + FragmentId.QUICK_RECIPIENT.value());
        Fx.run(() -> ((TextField) quick.lookup(".text-field")).setText(text));
        ui.fire(quick.lookup(".button"));
    }

    @Test
    void typedAddressIsAddedAndOfferedLater() throws Exception {
        try (Ui ui = Ui.open()) {
            type(ui, "Typed Person <typed@dest.example>");
            // Text that is not an address leaves the list unchanged.
            type(ui, "not an address");
            assertEquals(Arrays.asList("typed@dest.example"), recipients(ui));
            Ui.await(() -> ((TextField) ui.node("#" + FragmentId.QUICK_RECIPIENT.value())
                .lookup(".text-field")).getText().isEmpty());
            // The autocomplete singleton keeps the whole entry, display name included, while the
            // recipient list keeps only the address.
            assertTrue(AutoCompleteData.getInstance().getList().contains("Typed Person <typed@dest.example>"));
            assertTrue(ui.texts(".msiRecipientItem").contains("typed@dest.example"), ui.texts(".msiRecipientItem").toString());
        }
    }

    @Test
    void droppedTextWithAnAddressAddsIt() throws Exception {
        try (Ui ui = Ui.open()) {
            final ClipboardContent text = new ClipboardContent();
            // The address is picked out of surrounding text, and only the address becomes a
            // recipient.
            text.putString("please send it to Dan Drop <dan@dest.example> by Friday");
            ui.drop(ui.node(".msiScroller"), text);
            final ClipboardContent none = new ClipboardContent();
            none.putString("no address in here");
            // A drop with no address in it adds nothing.
            ui.drop(ui.node(".msiScroller"), none);
            assertEquals(Arrays.asList("dan@dest.example"), recipients(ui));
        }
    }

    @Test
    void removeButtonTakesTheRecipientOut() throws Exception {
        try (Ui ui = Ui.open()) {
            type(ui, "first@dest.example");
            type(ui, "second@dest.example");
            // item returns the innermost matching node, so the lookup that follows finds this
            // item's own remove button.
            final Node item = ui.item(".msiRecipientItem", "first@dest.example");
            ui.hover(item);
            ui.fire(item.lookup(".msiRemoveButton"));
            Ui.await(() -> recipients(ui).equals(Arrays.asList("second@dest.example")));
        }
    }
}

/*
 * Checks that AddressUtil validates, normalizes, splits and formats mail addresses, and that
 * TemplateUtil tokens merge with values copied literally while tokens without a value vanish.
 */
package com.bribelio.rowland.policy;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URI;
import java.util.Collections;

import org.junit.jupiter.api.Test;

/** Address policy and template merging. */
class MailPolicyTest {

    @Test
    void addressesAreCheckedSplitAndFormatted() {
        assertTrue(AddressUtil.valid("o'neil@Mail.Example.COM"));
        // The domain is lowercased; the local part here is already lower case.
        assertEquals("o'neil@mail.example.com", AddressUtil.normalize("o'neil@Mail.Example.COM"));
        // A display name is quoted with inner quotes backslash-escaped; a blank one gives the bare
        // address.
        assertEquals("\"A \\\"B\\\"\" <a@b.example>", AddressUtil.full("a@b.example", "A \"B\""));
        assertEquals("a@b.example", AddressUtil.full("a@b.example", "  "));
        assertEquals("a", AddressUtil.localPart("a@b.example"));
        // apostrophes only inside the local part; the top-level label must be letters
        assertFalse(AddressUtil.valid("'a@b.example"));
        // A digit in the top-level label makes the address invalid, so no formatted form comes
        // back.
        assertNull(AddressUtil.full("a@b.c0m", "A"));
        assertNull(AddressUtil.domainPart(null));
    }

    @Test
    void templatesMergeTokensLiterallyAndDropUnknownOnes() {
        final URI name = URI.create("msi:prop:name");
        final String template = "Hi " + TemplateUtil.createToken(name) + ", "
            + TemplateUtil.createToken(URI.create("msi:prop:none")) + "bye";
        // The value "$1\x" would be a group reference and an escape in a regex replacement; here
        // it appears as written, and the token with no value becomes nothing.
        assertEquals("Hi $1\\x, bye", TemplateUtil.merge(template, Collections.singletonMap(name, "$1\\x")));
        // A token whose name contains a space, which is not a legal URI, is rejected.
        assertThrows(IllegalArgumentException.class,
            () -> TemplateUtil.merge("{!!{bad uri}!!}", Collections.emptyMap()));
    }
}

/*
 * Checks that the production-role and authorizer queries on StudioCDN answer according to the user
 * signed in with Basic credentials.
 */
package com.bribelio.studiocdn.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribelio.platform.constants.WKDomain;
import com.bribelio.studiocdn.client.auth.Basic;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** The client calls the program doesn't make answer from the service stand-in. */
class StudioCdnClientTest {

    @Test
    void productionRoleAndAuthorizersFollowTheUser() throws Exception {
        // This user holds the production role and has two authorizers, returned as a map from
        // email address to display name.
        final StudioCDN alice = new StudioCDN(new Basic("alice@studio.example", "alice-pass"), WKDomain.MSI);
        assertTrue(alice.checkProductionRole());
        assertEquals(Map.of("boss@label.example", "Bea Boss", "chief@label.example", "Cy Chief"),
            alice.checkAvailableAuthorizers());

        // This user has neither the role nor any authorizer, which comes back as an empty map.
        final StudioCDN bob = new StudioCDN(new Basic("bob@studio.example", "bob-pass"), WKDomain.MSI);
        assertFalse(bob.checkProductionRole());
        assertTrue(bob.checkAvailableAuthorizers().isEmpty());
    }
}

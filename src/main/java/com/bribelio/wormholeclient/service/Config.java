/*
 * Immutable holder of three feature-availability flags, the user's authorizer names and the user's
 * EmailAddress, the type both ConfigurationService calls return.
 */
package com.bribelio.wormholeclient.service;

import java.util.List;

public final class Config {

    public final boolean contentProtectionAvailable;

    public final boolean linkProtectionAvailable;

    public final boolean packageExpirationAvailable;

    public final List<String> userAuthorizers;

    public final EmailAddress userEmail;

    public Config(
        final boolean contentProtectionAvailable,
        final boolean linkProtectionAvailable,
        final boolean packageExpirationAvailable,
        final List<String> userAuthorizers,
        final EmailAddress userEmail) {

        this.contentProtectionAvailable = contentProtectionAvailable;
        this.linkProtectionAvailable = linkProtectionAvailable;
        this.packageExpirationAvailable = packageExpirationAvailable;
        // The list is kept by reference, not copied, so later changes to the caller's list are
        // visible through this field.
        this.userAuthorizers = userAuthorizers;
        this.userEmail = userEmail;
    }
}

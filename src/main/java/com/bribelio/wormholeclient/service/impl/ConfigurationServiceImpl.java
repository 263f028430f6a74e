/*
 * Builds a Config that describes what the current user may do on the StudioCDN service,
 * authenticating with either WinNegotiate or Basic. Both public methods funnel into doConfig,
 * which makes two separate remote queries. The capability map drives three feature flags, and the
 * user's authorizers become a list of full email addresses with the user first. Each query fails
 * on its own, so an I/O or JAXB error gives a Config with defaults for that part instead of an
 * exception.
 */
package com.bribelio.wormholeclient.service.impl;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.entity.Domain;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.AuthorizerInfo_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.UserAuthorizers_201210_XO;
import com.bribelio.studiocdn.client.StudioCDN;
import com.bribelio.studiocdn.client.auth.AuthMech;
import com.bribelio.studiocdn.client.auth.Basic;
import com.bribelio.studiocdn.client.auth.WinNegotiate;
import com.bribelio.studiocdn.xch.bind201210.StudioCDNBinding_201210;
import com.bribelio.wormholeclient.service.Config;
import com.bribelio.wormholeclient.service.ConfigurationService;
import com.bribelio.wormholeclient.service.EmailAddress;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

public class ConfigurationServiceImpl implements ConfigurationService {

    private static StudioCDNBinding_201210 SCDN_BIND = StudioCDNBinding_201210.INSTANCE;

    private static Config doConfig(AuthMech mech,
            EntityReference<Domain> domain, String variant) {
        StudioCDN scdn = new StudioCDN(mech, domain, variant);
        boolean contentProtectionAvailable = false;
        boolean linkProtectionAvailable = false;
        boolean packageExpirationAvailable = false;
        List<String> userAuthorizers = new ArrayList<>();
        UserAuthorizers_201210_XO userAuth = SCDN_BIND
                .createUserAuthorizers();
        EmailAddress userEmail = null;
        try {
            Map<String, String> userCapabilities = scdn
                    .checkAvailableOptions();
            // A flag is set only when the map holds exactly the string "true". A missing key, a
            // null value or any other text, including "TRUE", leaves it false.
            contentProtectionAvailable = "true".equals(userCapabilities
                    .get("content_protection"));
            linkProtectionAvailable = "true".equals(userCapabilities
                    .get("link_protection"));
            packageExpirationAvailable = "true".equals(userCapabilities
                    .get("package_expiration"));
        } catch (IOException e) {
            System.out.println(e); // TODO logging
        }
        // This runs even when the capability query failed. If it fails before userEmail is
        // assigned, the Config gets a null email and an empty list; a failure inside the loop
        // keeps the authorizers read so far.
        try {
            userAuth = scdn.checkAuthorizers();

            userEmail = new EmailAddress(userAuth.getUserEmail(),
                    userAuth.getUserName());

            userAuthorizers.add(userEmail.full()); // add user as the first
            for (AuthorizerInfo_201210 auth : userAuth.getAuthorizers())
                userAuthorizers.add(
                        new EmailAddress(auth.getEmail(), auth.getName()).full());

        } catch (IOException e) {
            System.out.println(e); // TODO logging
        } catch (JAXBException e) {
            System.out.println(e); // TODO logging
        }
        return new Config(contentProtectionAvailable, linkProtectionAvailable,
                packageExpirationAvailable, userAuthorizers, userEmail);
    }

    @Override
    public Config configIntegrated(EntityReference<Domain> domain,
            String variant) {
        return doConfig(new WinNegotiate(), domain, variant);
    }

    @Override
    public Config configLogin(EntityReference<Domain> domain, String userId,
            String password, String variant) {
        return doConfig(new Basic(userId, password), domain, variant);
    }

}

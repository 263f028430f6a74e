/*
 * Two ways to obtain a Config for a domain and macCode: one takes no credentials, the other also
 * takes a user name and password.
 */
package com.bribelio.wormholeclient.service;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.entity.Domain;

public interface ConfigurationService {

    Config configIntegrated(
        EntityReference<Domain> domainId,
        String macCode);

    Config configLogin(
        EntityReference<Domain> domainId,
        String userName,
        String password,
        String macCode);
}

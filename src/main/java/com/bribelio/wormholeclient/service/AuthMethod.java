/*
 * Two authentication choices, supplied to a submission through SubmissionParams.authMethod.
 */
package com.bribelio.wormholeclient.service;

public enum AuthMethod {

    INTEGRATED,

    LOGIN
}

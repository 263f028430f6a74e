/*
 * Abstract checked base for the row and missing-email-column CSV errors.
 */
package com.bribelio.wormholeclient.service;

public abstract class CSVException extends Exception {

    private static final long serialVersionUID = 7529383551395526616L;
}

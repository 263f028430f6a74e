/*
 * CSVException subtype that carries no data beyond its serialization id.
 */
package com.bribelio.wormholeclient.service;

public class CSVMissingEmailColumnException extends CSVException {

    private static final long serialVersionUID = 7529383441395526616L;
}

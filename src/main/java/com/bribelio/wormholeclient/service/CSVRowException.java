/*
 * CSVException that records a row number, set once in the constructor and read back through
 * getRowNumber.
 */
package com.bribelio.wormholeclient.service;

public class CSVRowException extends CSVException {

    private static final long serialVersionUID = 7529383331395526616L;

    final int rowNo;

    public CSVRowException(
        final int rowNo) {
        this.rowNo = rowNo;
    }

    public int getRowNumber() {
        return this.rowNo;
    }
}

package com.bribelio.wormholeclient.scdn.view;

import java.io.File;
import java.util.List;

/**
 * File events are matched to initProgress entries by the FileProgressSpec key, so each key must
 * stand for one file; setFileError takes the File itself instead. Upload progress counts bytes as
 * long, while recipient and verify progress count units as int.
 */
public interface SubmissionProgressView {


    /**
     * Init progress
     *
     * @param files file specs
     * @param recipients number of recipients
     */
    void initProgress(List<FileProgressSpec> files, int recipients);


    /**
     * Set service initiated
     */
    void setServiceInitiated();


    /**
     * Set service error
     *
     * @param message message
     */
    void setServiceError(String message);


    /**
     * Set file error
     *
     * @param file file
     */
    void setFileError(File file);


    /**
     * Set file upload
     *
     * @param key           to correlate this call with the file spec
     * @param uploadedBytes number of bytes uploaded
     */
    void setFileUpload(Object key, long uploadedBytes);


    /**
     * Set file verified
     *
     * @param key to correlate this call with the file spec
     */
    void setFileVerified(Object key);


    /**
     * Set file booked
     *
     * @param key to correlate this call with the file spec
     */
    void setFileBooked(Object key);


    /**
     * Set file folded
     *
     * @param key    to correlate this call with the file spec
     */
    void setFileFolded(Object key);


    /**
     * Set recipient progress
     *
     * @param done  done count in units
     * @param total total count in units
     */
    void setRecipientProgress(int done, int total);


    /**
     * Set verify progress
     *
     * @param done  done count in units
     * @param total total count in units
     */
    void setVerifyProgress(int done, int total);


    /**
     * Set upload progress
     *
     * @param done  done count in bytes
     * @param total total count in bytes
     */
    void setUploadProgress(long done, long total);


    /**
     * Set done state
     */
    void setDone();


    /**
     * Set aborted
     */
    void setAborted();

    /**
     * All a submission progress view needs to know about a file
     */
    interface FileProgressSpec {

        /**
         * Correlation key
         * @return key
         */
        Object key();

        /**
         * File name
         * @return name
         */
        String name();

        /**
         * Number of bytes in file
         * @return length
         */
        long length();
    }


}

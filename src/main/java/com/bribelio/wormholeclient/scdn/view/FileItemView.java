package com.bribelio.wormholeclient.scdn.view;

/**
 * An item is set from a file path string, not a File.
 */
public interface FileItemView {


    /**
     * Set instance
     * @param path path
     */
    void set(String path);

}

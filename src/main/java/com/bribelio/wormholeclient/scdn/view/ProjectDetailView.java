package com.bribelio.wormholeclient.scdn.view;

/**
 * Only setters for artist and title; this view binds no handler.
 */
public interface ProjectDetailView {


    /**
     * Set artist
     * @param artist artist
     */
    void setArtist(String artist);


    /**
     * Set title
     * @param title title
     */
    void setTitle(String title);

}

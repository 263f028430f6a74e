package com.bribelio.wormholeclient.scdn.view;

import javafx.beans.property.ObjectProperty;

/**
 * Each status setter names one state; addError carries a title and message separately.
 */
public interface ApplicationStatusView {

    /**
     * The progress display
     */
    Object getProgress();


    /**
     * Set the progress display
     * @param progress progress display
     */
    void setProgress(Object progress);


    /**
     * The progress display property
     */
    ObjectProperty<Object> progressProperty();


    /**
     * The section content display
     */
    Object getSectionContent();


    /**
     * Set the section content display
     * @param content section content display
     */
    void setSectionContent(Object content);


    /**
     * The section content display property
     */
    ObjectProperty<Object> sectionContentProperty();



    void setBuilding();


    void setSending();


    void setSent();


    void setError();


    void addError(String title, String message);

}

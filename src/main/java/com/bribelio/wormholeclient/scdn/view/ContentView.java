package com.bribelio.wormholeclient.scdn.view;

import javafx.beans.property.ObjectProperty;

/**
 * Only sets the send-project flag; this view binds no handler.
 */
public interface ContentView {

    /**
     * The project display
     */
    Object getProjectDisplay();


    /**
     * Set the project display
     * @param display project display
     */
    void setProjectDisplay(Object display);


    /**
     * The project display property
     */
    ObjectProperty<Object> projectDisplayProperty();



    /**
     * Set whether to send project
     * @param flag flag
     */
    void setSendProject(boolean flag);

}

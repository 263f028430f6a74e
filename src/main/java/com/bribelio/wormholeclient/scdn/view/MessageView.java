package com.bribelio.wormholeclient.scdn.view;

/**
 * Subject and body each have a text setter and a separate flag for whether the default applies.
 */
public interface MessageView {


    /**
     * Set subject
     * @param subject subject
     */
    void setSubject(String subject);


    /**
     * Set body
     * @param body body
     */
    void setBody(String body);


    /**
     * Set subject default
     * @param subjectDefault subject default
     */
    void setSubjectDefault(boolean subjectDefault);


    /**
     * Set message body default
     * @param bodyDefault message body default
     */
    void setBodyDefault(boolean bodyDefault);

}

package com.bribelio.wormholeclient.scdn.view;

/**
 * Each status setter names one state; addError carries a title and message separately.
 */
public interface ApplicationStatusView {


    void setBuilding();


    void setSending();


    void setSent();


    void setError();


    void addError(String title, String message);

}

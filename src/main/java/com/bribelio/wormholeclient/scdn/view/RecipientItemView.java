/*
 * Display contract for one recipient entry, set from a name and address.
 */
package com.bribelio.wormholeclient.scdn.view;

public interface RecipientItemView {


    void set(String name, String address);

}

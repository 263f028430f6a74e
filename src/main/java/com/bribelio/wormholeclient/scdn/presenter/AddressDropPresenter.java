/*
 * Turns text dropped onto the address-drop view into recipients. accept adds the address that
 * EmailAddress.extract finds to the shared RecipientModel, while scan only reports whether
 * EmailAddress.scan finds one, so the view can decide whether to take a drop. bind detaches any
 * previous view before attaching the new one.
 */
package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.wormholeclient.scdn.model.RecipientModel;
import com.bribelio.wormholeclient.scdn.view.AddressDropView;
import com.bribelio.wormholeclient.service.EmailAddress;

/**
 * MVP presenter.
 */
public final class AddressDropPresenter implements AddressDropView.Handler {

    private AddressDropView view;
    private final RecipientModel recipients;


    public AddressDropPresenter(final RecipientModel recipients) {
        this.recipients = recipients;
    }

    @Override
    public void accept(final String source) {
        final EmailAddress toAdd = EmailAddress.extract(source);
        // Text with no extractable address is dropped silently, so the recipient model never
        // receives null from here.
        if (toAdd != null) {
            this.recipients.add(toAdd);
        }
    }

    @Override
    public void bind(final AddressDropView view) {
        if (this.view != null) {
            this.view.unbind();
            this.view = null;
        }
        if (view != null) {
            this.view = view;
            this.view.bind(this);
        }
    }

    @Override
    public boolean scan(final String s) {
        return EmailAddress.scan(s) != null;
    }


}

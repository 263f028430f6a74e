/*
 * Keeps the state of one send run and tells listeners about each change. A run starts in BUILDING,
 * startSend moves it to SENDING, and recording any error moves it to ERROR. Errors are kept as
 * parallel message and detail lists. Each capability flag and the authorizer list is a plain field
 * whose setter reports the old and new values through one PropertyChangeSupport, using the name
 * constants, so views subscribe by name instead of polling.
 */
package com.bribelio.wormholeclient.scdn.model;

import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.service.EmailAddress;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * <code>ApplicationModel</code> is a model for the application state.
 */
public class ApplicationModel {
    public static final String ERROR = "error";
    public static final String CONTENTPROTECTION = "content_protection";
    public static final String LINKPROTECTION = "link_protection";
    public static final String PACKAGEEXPIRATION = "package_expiration";
    public static final String USERAUTHORIZERS = "user_authorizers";
    public static final String STATE = "state";

    public static enum State {
        BUILDING,
        ERROR,
        SENDING,
        SENT;
    }

    /**
     * Parallel to errors: entry i holds the detail for message i, so both lists grow together
     * under the lock on errors.
     */
    private final List<String> errorDetails = new ArrayList<>();
    private final List<String> errors = new ArrayList<>();
    /**
     * Atomic so that setState reads the old state and stores the new one in one step, and the
     * reported old value is exactly the one replaced.
     */
    private final AtomicReference<State> state;
    private boolean contentProtectionAvailable = false;
    private boolean linkProtectionAvailable = false;
    private boolean packageExpirationAvailable = false;
    private List<String> userAuthorizersMap = new ArrayList<>();
    private final PropertyChangeSupport propertyChangeSupport;

    public ApplicationModel() {
        propertyChangeSupport = new PropertyChangeSupport(this);
        state = new AtomicReference<>(State.BUILDING);
    }

    public void addError(String message, String detail) {
        final int idx;
        synchronized (errors) {
            // Taken under the lock before adding, so it is the index the new message gets in both
            // lists; the first error gets 0.
            idx = errorDetails.size();

            errors.add(VF.require(message));
            // A null detail is stored as an empty string, so the two lists keep the same length.
            errorDetails.add(detail == null ? "" : detail);
        }

        // Fired outside the lock; because the old value is null, the event fires every time, even
        // for a repeated message.
        propertyChangeSupport.fireIndexedPropertyChange(ERROR, idx, null, message);

        // A STATE event follows the ERROR event unless the state was already ERROR.
        setState(State.ERROR);
    }

    public void addError(Throwable t) {
        final StringWriter dst = new StringWriter();
        t.printStackTrace(new PrintWriter(dst));

        // An exception without a message falls back to toString, so new IOException() is logged as
        // java.io.IOException, and the stack trace goes into the detail.
        final String msg = (t.getMessage() == null) ? t.toString() : t.getMessage();

        addError(msg, dst.toString());
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport.addPropertyChangeListener(propertyName, listener);
    }

    public State getState() {
        return state.get();
    }

    public boolean userHasContentProtectionCapability() {
        return contentProtectionAvailable;
    }

    public boolean userHasLinkProtectionCapability() {
        return linkProtectionAvailable;
    }

    public boolean userHasPackageExpirationCapability() {
        return packageExpirationAvailable;
    }

    public List<String> getUserAuthorizers() {
        return userAuthorizersMap;
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        propertyChangeSupport.removePropertyChangeListener(propertyName, listener);
    }

    public void setContentProtection(boolean newv) {
        boolean was = contentProtectionAvailable;
        contentProtectionAvailable = newv;
        propertyChangeSupport.firePropertyChange(CONTENTPROTECTION, was, contentProtectionAvailable);
    }

    public void setLinkProtection(boolean newv) {
        boolean was = linkProtectionAvailable;
        linkProtectionAvailable = newv;
        propertyChangeSupport.firePropertyChange(LINKPROTECTION, was, linkProtectionAvailable);
    }

    public void setPackageExpiration(boolean newv) {
        boolean was = packageExpirationAvailable;
        packageExpirationAvailable = newv;
        propertyChangeSupport.firePropertyChange(PACKAGEEXPIRATION, was, packageExpirationAvailable);
    }

    public void setUserAuthorizers(List<String> userAuthorizers2) {
        List<String> was = userAuthorizersMap;
        // The caller's own list is stored and may be changed below: an empty list gets one
        // empty-string entry, so it is not left empty.
        userAuthorizersMap = userAuthorizers2;
        if(userAuthorizers2.isEmpty()){
            userAuthorizersMap.add("");
        }
        // Passing the same list instance again fires no event, since the old and new values are
        // equal.
        propertyChangeSupport.firePropertyChange(USERAUTHORIZERS, was, userAuthorizersMap);
    }

    public void startSend() {
        setState(State.SENDING);
    }

    private void setState(State newState) {
        // getAndSet returns the replaced state; setting the current state again fires nothing,
        // because the values are equal.
        State was = state.getAndSet(newState);
        propertyChangeSupport.firePropertyChange(STATE, was, newState);
    }

    public void setUserEmail(EmailAddress userEmail) {
        throw new UnsupportedOperationException("NYI");
    }

}

/*
 * Keeps an ordered list of recipient email addresses and reports each change to registered
 * listeners as java.beans property-change events. Every add, remove and update fires an indexed
 * RECIPIENT event carrying the position and the old and new address. Add and remove also fire a
 * VALID event whose value says whether the list holds at least one address. Listeners may
 * subscribe to all events or to one property name.
 */
package com.bribelio.wormholeclient.scdn.model;

import com.bribelio.foundation.values.CP;
import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.service.EmailAddress;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

public final class RecipientModel {

    public static final String RECIPIENT =
            "recipient";

    /**
     * Name of the boolean event fired after add and remove; its value is true while the list is
     * non-empty.
     */
    public static String VALID =
            "valid";

    private final PropertyChangeSupport changeSupport;

    private final ArrayList<EmailAddress> store;

    public RecipientModel() {

        this.changeSupport = new PropertyChangeSupport(
                this
        );

        this.store = new ArrayList<>();
    }

    public void add(
            EmailAddress v
    ) {

        // Validity is sampled before the change so the event can carry old and new values.
        // PropertyChangeSupport drops events whose old and new values are equal, so only the step
        // from an empty list to one address (false to true) reaches listeners; adding a second
        // address fires no VALID event.
        boolean wasValid =
                this.checkValid();

        // The new element's index is the size before insertion, so adding to a list of two
        // addresses reports index 2.
        int idx =
                this.store.size();

        this.store.add(
                v
        );

        // A null old value marks this indexed event as an insertion.
        this.changeSupport.fireIndexedPropertyChange(
                RECIPIENT,
                idx,
                null,
                v
        );

        this.changeSupport.firePropertyChange(
                VALID,
                wasValid,
                this.checkValid()
        );
    }

    public void addPropertyChangeListener(
            PropertyChangeListener listener
    ) {

        this.changeSupport.addPropertyChangeListener(
                listener
        );
    }

    public void addPropertyChangeListener(
            String propertyName,
            PropertyChangeListener listener
    ) {

        this.changeSupport.addPropertyChangeListener(
                propertyName,
                listener
        );
    }

    public List<EmailAddress> addresses() {

        return CP.fix(
                this.store
        );
    }

    public EmailAddress get(
            int idx
    ) {

        // Throws IndexOutOfBoundsException for idx outside 0 to size minus 1.
        return this.store.get(
                idx
        );
    }

    public boolean isValid() {

        return this.checkValid();
    }

    public void remove(
            int idx
    ) {

        boolean wasValid =
                this.checkValid();

        // Removal shifts later entries down by one. An out-of-range idx throws here, before any
        // event fires.
        EmailAddress was =
                this.store.remove(
                        idx
                );

        // A null new value marks this event as a removal; it reports the address at its former
        // index.
        this.changeSupport.fireIndexedPropertyChange(
                RECIPIENT,
                idx,
                was,
                null
        );

        this.changeSupport.firePropertyChange(
                VALID,
                wasValid,
                this.checkValid()
        );
    }

    public void removePropertyChangeListener(
            PropertyChangeListener listener
    ) {

        this.changeSupport.removePropertyChangeListener(
                listener
        );
    }

    public void removePropertyChangeListener(
            String propertyName,
            PropertyChangeListener listener
    ) {

        this.changeSupport.removePropertyChangeListener(
                propertyName,
                listener
        );
    }

    public void update(
            int idx,
            EmailAddress v
    ) {

        // Replacing an element leaves the size unchanged, so validity cannot change and no VALID
        // event is fired. The new address passes through VF.require before it is stored.
        EmailAddress was =
                this.store.set(
                        idx,
                        VF.require(
                                v
                        )
                );

        this.changeSupport.fireIndexedPropertyChange(
                RECIPIENT,
                idx,
                was,
                v
        );
    }

    private boolean checkValid() {

        // Valid means at least one address is held.
        return !this.store.isEmpty();
    }
}

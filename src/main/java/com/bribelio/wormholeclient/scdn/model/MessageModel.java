package com.bribelio.wormholeclient.scdn.model;

import com.bribelio.foundation.values.TX;
import com.bribelio.wormholeclient.service.PackageMessage;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * <code>MessageModel</code> stores the data for a wormhole project email
 * message.
 */
public final class MessageModel
{

    /**
     * The name of the property, {@value BODY}.
     */
    public static final String BODY = "body";

    /**
     * The name of the property, {@value BODY_EMPTY}.
     */
    public static final String BODY_EMPTY = "bodyEmpty";

    /**
     * The name of the property, {@value SUBJECT}.
     */
    public static final String SUBJECT = "subject";

    /**
     * The name of the property, {@value SUBJECT_EMPTY}.
     */
    public static final String SUBJECT_EMPTY = "subjectEmpty";

    /**
     * null means the user has not set a value. Defaults stand in for null only when validating or
     * building a message.
     */
    private String body;
    private final PropertyChangeSupport changeSupport;
    private String subject;

    /**
     * Create a new empty message.
     */
    public MessageModel()
    {
        this.changeSupport = new PropertyChangeSupport( this );
    }

    /**
     * @param listener
     * @see PropertyChangeSupport#addPropertyChangeListener(PropertyChangeListener)
     */
    public void addPropertyChangeListener(
        final PropertyChangeListener listener )
    {
        this.changeSupport.addPropertyChangeListener( listener );
    }

    /**
     * @param propertyName
     * @param listener
     * @see PropertyChangeSupport#addPropertyChangeListener(String, PropertyChangeListener)
     */
    public void addPropertyChangeListener( final String propertyName,
        final PropertyChangeListener listener )
    {
        this.changeSupport.addPropertyChangeListener( propertyName, listener );
    }

    /**
     * @param defSubject Subject used when none is set.
     * @param defBody Body used when none is set.
     * @return This message, with defaults filled in, or null when it is not
     * valid.
     */
    public PackageMessage asMessage( final String defSubject,
        final String defBody )
    {

        // Applies the same null-to-default substitution as checkValid, so the text that was
        // checked is the text that is sent. Returns null instead of a message when the check
        // fails.
        return checkValid( defSubject, defBody ) ? new PackageMessage(
                this.subject != null ? this.subject : defSubject,
                this.body != null ? this.body : defBody ) : null;

    }

    /**
     * @return Does this message contain valid text?
     */
    public boolean checkValid( final String defSubject, final String defBody )
    {
        // Validity is judged on the text that would be sent, with defaults filled in for unset
        // fields.
        return PackageMessage
                .check( this.subject != null ? this.subject : defSubject,
                        this.body != null ? this.body : defBody );
    }

    /**
     * @see #setBody(String)
     * @return The UI value of {@value BODY}.
     */
    public String getBody()
    {
        return this.body;
    }

    /**
     * @see #setSubject(String)
     * @return The UI value of {@value SUBJECT}.
     */
    public String getSubject()
    {
        return this.subject;
    }

    /**
     * @see #getBody()
     * @return <code>true</code> when the UI value of {@value BODY} is null.
     */
    public boolean isBodyEmpty()
    {
        return this.body == null;
    }

    /**
     * @see #getSubject()
     * @return <code>true</code> when the UI value of {@value SUBJECT} is null.
     */
    public boolean isSubjectEmpty()
    {
        return this.subject == null;
    }

    /**
     * @param listener
     * @see PropertyChangeSupport#removePropertyChangeListener(PropertyChangeListener)
     */
    public void removePropertyChangeListener(
        final PropertyChangeListener listener )
    {
        this.changeSupport.removePropertyChangeListener( listener );
    }

    /**
     * @param propertyName
     * @param listener
     * @see PropertyChangeSupport#removePropertyChangeListener(String, PropertyChangeListener)
     */
    public void removePropertyChangeListener( final String propertyName,
        final PropertyChangeListener listener )
    {
        this.changeSupport.removePropertyChangeListener( propertyName,
                listener );
    }

    /**
     * @param v The UI value of {@value BODY}, normalized before it is
     * stored.
     */
    public void setBody( final String v )
    {
        // Captured before the overwrite so BODY and BODY_EMPTY both report the true previous
        // state.
        final String was = this.body;
        this.body = TX.normalize( v );
        this.changeSupport.firePropertyChange( BODY, was, this.body );
        // Fired after BODY. Equal booleans fire nothing, so this event appears only when the body
        // turns null or non-null.
        this.changeSupport.firePropertyChange( BODY_EMPTY, was == null,
                this.body == null );
    }

    /**
     * @param v The UI value of {@value SUBJECT}, normalized before it is
     * stored.
     */
    public void setSubject( final String v )
    {
        // Captured before the overwrite so SUBJECT and SUBJECT_EMPTY both report the true previous
        // state.
        final String was = this.subject;
        this.subject = TX.normalize( v );
        this.changeSupport.firePropertyChange( SUBJECT, was, this.subject );
        // Fired after SUBJECT, and only when the subject turns null or non-null.
        this.changeSupport.firePropertyChange( SUBJECT_EMPTY, was == null,
                this.subject == null );
    }

}

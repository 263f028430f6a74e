package com.bribelio.wormholeclient.scdn.model;

import com.bribelio.wormholeclient.service.PassengerScanTask;
import com.bribelio.wormholeclient.service.Project;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * <code>ProjectModel</code> stores the data for a wormhole project.
 */
public final class ProjectModel
{

    /**
     * The name of the property, {@value PROJECT_ARTIST}.
     */
    public static final String PROJECT_ARTIST = "projectArtist";

    /**
     * The name of the property, {@value PROJECT_COVER}.
     */
    public static final String PROJECT_COVER = "projectCover";

    /**
     * The name of the property, {@value PROJECT_TITLE}.
     */
    public static final String PROJECT_TITLE = "projectTitle";

    /**
     * The name of the property, {@value SEND_PROJECT}.
     */
    public static final String SEND_PROJECT = "sendProject";

    // empty projects are reported as null
    private static Project normalize( final Project p )
    {
        return p == null || p.empty() ? null : p;
    }

    /**
     * artist, title and cover start as null and are stored exactly as given. Events fire only when
     * the new value is not equal to the old.
     */
    private String artist;

    private final PropertyChangeSupport changeSupport;

    private PassengerScanTask cover;

    private boolean sendProject;

    private String title;

    /**
     * Create a new, empty model.
     */
    public ProjectModel()
    {
        this.changeSupport = new PropertyChangeSupport( this );
        this.sendProject = false;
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
     * @see PropertyChangeSupport#addPropertyChangeListener(String,
     * PropertyChangeListener)
     */
    public void addPropertyChangeListener( final String propertyName,
        final PropertyChangeListener listener )
    {
        this.changeSupport.addPropertyChangeListener( propertyName, listener );
    }

    /**
     * @see #setArtist(String)
     * @return The value of {@value PROJECT_ARTIST}.
     */
    public String getArtist()
    {
        return this.artist;
    }

    /**
     * @see #setCover(PassengerScanTask)
     * @return The value of {@value PROJECT_COVER}.
     */
    public PassengerScanTask getCover()
    {
        return this.cover;
    }

    /**
     * @see #getArtist()
     * @see #getTitle()
     * @see #getCover()
     * @return The project built from artist, title and cover,
     * <em>or null when that is empty</em>.
     */
    public Project getProject()
    {
        // A new Project is built from the current fields on each call, so later setter calls are
        // not reflected in a Project already returned.
        return normalize( new Project( this.artist, this.title, this.cover ) );
    }

    /**
     * @see #setTitle(String)
     * @return The value of {@value PROJECT_TITLE}.
     */
    public String getTitle()
    {
        return this.title;
    }

    /**
     * @see #setSendProject(boolean)
     * @return The value of {@value SEND_PROJECT}.
     */
    public boolean isSendProject()
    {
        return this.sendProject;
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
     * @see PropertyChangeSupport#removePropertyChangeListener(String,
     * PropertyChangeListener)
     */
    public void removePropertyChangeListener( final String propertyName,
        final PropertyChangeListener listener )
    {
        this.changeSupport.removePropertyChangeListener( propertyName,
                listener );
    }

    /**
     * @param v The new value of {@value PROJECT_ARTIST}.
     */
    public void setArtist( final String v )
    {
        final String was = this.artist;
        this.artist = v;
        this.changeSupport.firePropertyChange( PROJECT_ARTIST, was,
                this.artist );
    }

    /**
     * @param v The new value of {@value PROJECT_COVER}.
     */
    public void setCover( final PassengerScanTask v )
    {
        final PassengerScanTask was = this.cover;
        this.cover = v;
        this.changeSupport.firePropertyChange( PROJECT_COVER, was,
                this.cover );
    }

    /**
     * @param v The new value of {@value SEND_PROJECT}.
     */
    public void setSendProject( final boolean v )
    {
        // sendProject is not part of getProject. It only flags whether the project is to be sent.
        final boolean was = this.sendProject;
        this.sendProject = v;
        this.changeSupport.firePropertyChange( SEND_PROJECT, was,
                this.sendProject );
    }

    /**
     * @param v The new value of {@value PROJECT_TITLE}.
     */
    public void setTitle( final String v )
    {
        final String was = this.title;
        this.title = v;
        this.changeSupport
                .firePropertyChange( PROJECT_TITLE, was, this.title );
    }

}

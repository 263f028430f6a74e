package com.bribelio.wormholeclient.scdn.model;

import com.bribelio.foundation.values.CP;
import com.bribelio.wormholeclient.service.PassengerScanTask;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * <code>FileModel</code> is a model of the files list.
 */
public class FileModel
{

    /**
     * The name of the property, {@value FILES_PROPERTY}.
     */
    public static final String FILES_PROPERTY = "files";

    public static final String VALID_PROPERTY = "valid";

    /**
     * Orders by file name ignoring case, and breaks ties by absolute path, case-sensitively. For
     * example, /a/Song.wav sorts before /b/song.wav.
     */
    static final Comparator<PassengerScanTask> FILE_LEXICOGRAPHICAL_ORDER = new Comparator<PassengerScanTask>()
    {

        @Override
        public int compare(PassengerScanTask task, PassengerScanTask otherTask)
        {
            int comp = task.location().getName().compareToIgnoreCase( otherTask.location().getName() );
            if( comp == 0 ) {
                comp = task.location().getAbsolutePath().compareTo( otherTask.location().getAbsolutePath() );
            }
            return comp;
        }
    };

    private final PropertyChangeSupport changeSupport;
    private final ArrayList<PassengerScanTask> store;

    /**
     * Create a new, empty model.
     */
    public FileModel()
    {
        this.changeSupport = new PropertyChangeSupport( this );
        this.store = new ArrayList<PassengerScanTask>();
    }

    /**
     * Add a scan task into this model, keeping the tasks sorted by file
     * name. Each new task must be unique, and the model will not allow
     * duplicates.
     * @param scanning The task to add.
     */
    public void add( final PassengerScanTask scanning )
    {
        // A null task is ignored, and no events fire.
        if( scanning == null ) {
            return;
        }
        // Duplicates are detected with equals. Tasks that are not equal must also differ in name
        // or path, so the search below comes back negative.
        if( !this.store.contains( scanning ) ) {
            final boolean wasValid = checkValid();
            final int encodedPos = Collections.binarySearch( this.store, scanning, FILE_LEXICOGRAPHICAL_ORDER );
            // binarySearch returns -(insertion point) - 1 for a missing key. For example, -3 gives
            // 2, which keeps the store sorted.
            final int insertPos = -encodedPos - 1;
            this.store.add( insertPos, scanning );
            // The event index is the sorted position, not the count before the add.
            this.changeSupport.fireIndexedPropertyChange( FILES_PROPERTY, insertPos, null,
                    scanning );
            this.changeSupport.firePropertyChange( VALID_PROPERTY, wasValid,
                    checkValid() );
        }
    }

    /**
     * @param listener
     * @see PropertyChangeSupport#addPropertyChangeListener(PropertyChangeListener)
     */
    public void addPropertyChangeListener( final PropertyChangeListener listener )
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
     * Get a specific scan task stored by this model.
     * @param idx The index.
     * @return The task.
     */
    public PassengerScanTask get( final int idx )
    {
        return this.store.get( idx );
    }

    public boolean isValid()
    {
        return checkValid();
    }

    /**
     * Remove a scan task from the model.
     * @param idx The index.
     */
    public void remove( final int idx )
    {
        final boolean wasValid = checkValid();
        final PassengerScanTask v = this.store.remove( idx );
        this.changeSupport.fireIndexedPropertyChange( FILES_PROPERTY, idx, v,
                null );
        this.changeSupport.firePropertyChange( VALID_PROPERTY, wasValid,
                checkValid() );
    }

    /**
     * @param listener
     * @see PropertyChangeSupport#removePropertyChangeListener(PropertyChangeListener)
     */
    public void removePropertyChangeListener( final PropertyChangeListener listener )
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

    public List<PassengerScanTask> tasks()
    {
        return CP.fix( this.store );
    }

    private boolean checkValid()
    {
        // Valid as soon as one task is present.
        return !this.store.isEmpty();
    }

}

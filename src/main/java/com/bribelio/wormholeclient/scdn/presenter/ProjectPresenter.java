package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.foundation.equality.EqualityUtil;
import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.scdn.model.ProjectModel;
import com.bribelio.wormholeclient.scdn.view.ProjectDetailView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A "presenter" between a {@link ProjectModel} and a
 * {@link ProjectDetailView}.
 */
public final class ProjectPresenter {

	/**
	 * Construct around a <code>project</code>.
	 * 
	 * @param message
	 *            The project model.
	 */
	public ProjectPresenter(final ProjectModel message) {
		this.project = VF.require(message);
	}

	/**
	 * Binding the same view again, including null twice, does nothing, so listeners are never
	 * registered twice.
	 */
	public void bind(final ProjectDetailView newView) {
		if ( EqualityUtil.nullSafeEquals(this.view, newView) ) {
			return;
		}

		// Listeners come off before the view is replaced, so model events never reach an old view.
		this.project.removePropertyChangeListener("projectTitle", this.titleListener);
		this.project.removePropertyChangeListener("projectArtist", this.artistListener);

		if (this.view != null) {
			this.view = null;
		}

		if (newView != null) {
			this.view = newView;
			
			// The view is filled from the model first, then kept current by the listeners added
			// below.
			this.view.setArtist( this.project.getArtist() );
			this.view.setTitle( this.project.getTitle() );
			
			this.project.addPropertyChangeListener("projectArtist", this.artistListener);
			this.project.addPropertyChangeListener("projectTitle", this.titleListener);
		}
	}

	/**
	 * Listener for the artist field of the project model.
	 * 
	 *
	 */
	private final class ArtistListener implements PropertyChangeListener {

		@Override
		public void propertyChange(final PropertyChangeEvent evt) {
			if ( ProjectPresenter.this.view != null ) {
				// The cast expects the model to fire "projectArtist" and "projectTitle" with
				// String values.
				ProjectPresenter.this.view.setArtist( (String) evt.getNewValue() );
			}
		}
	}

	/**
	 * Listener for the title field of the project model.
	 * 
	 *
	 */
	private final class TitleListener implements PropertyChangeListener {

		@Override
		public void propertyChange(final PropertyChangeEvent evt) {
			if ( ProjectPresenter.this.view != null ) {
				ProjectPresenter.this.view.setTitle( (String) evt.getNewValue() );
			}
		}
	}

	/**
	 * The artist listener.
	 */
	private final ArtistListener artistListener = new ArtistListener();

	/**
	 * The project model.
	 */
	private final ProjectModel project;

	/**
	 * The title listener.
	 */
	private final TitleListener titleListener = new TitleListener();

	/**
	 * The view.
	 */
	private ProjectDetailView view;
}

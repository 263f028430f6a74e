package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.wormholeclient.scdn.model.ProjectModel;
import com.bribelio.wormholeclient.scdn.view.ProjectDetailEditorView;
import com.bribelio.wormholeclient.service.Project;

/**
 * A "presenter" between a project detail and the view.
 * 
 *
 */
public final class ProjectDetailEditorPresenter implements ProjectDetailEditorView.Handler {

	/**
	 * The project model.
	 */
	private final ProjectModel project;

	/**
	 * The view connected to the model.
	 */
	private ProjectDetailEditorView view;

	/**
	 * Construct around a project.
	 * 
	 * @param project
	 *            The project.
	 */
	public ProjectDetailEditorPresenter(final ProjectModel project) {
		this.project = project;
	}

	@Override
	public void accept(final String artist, final String title) {
		// Artist and title are set separately, so model listeners see two changes.
		this.project.setArtist(artist);
		this.project.setTitle(title);
	}

	/**
	 * Bind to a view.
	 * 
	 * <p>
	 * A <code>null</code> view has no effect.
	 * </p>
	 * 
	 * <p>
	 * Any existing view is unbound.
	 * </p>
	 * 
	 * <p>
	 * The view is initialized from the model via a call to {@link #reset()}.
	 * </p>
	 * 
	 * @param newView
	 *            The view to bind to, or <code>null</code>.
	 */
	public void bind(final ProjectDetailEditorView newView) {
		if (this.view != null) {
			// unbind the old view
			this.view.unbind();
			this.view = null;
		}
		if (newView != null) {
			// use the new view
			this.view = newView;
			this.view.bind(this);
			// reset runs only for a newly bound view. Unbinding with null leaves nothing to fill.
			reset();
		}
	}

	/**
	 * Reset the view from the project model.
	 * 
	 * <p>
	 * A <code>null</code> view has no effect.
	 * </p>
	 */
	public void reset() {
		if (this.view != null) {
			final Project p = this.project.getProject();
			// With no project loaded, the view gets null artist and title.
			if (p == null) {
				this.view.init(null, null);
			} else {
				this.view.init(p.artist(), p.title());
			}
		}
	}
}

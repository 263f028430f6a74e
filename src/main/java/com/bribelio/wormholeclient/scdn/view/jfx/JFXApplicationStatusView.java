/*
 * Status view over the root fragment that holds two downcasting slots: a progress section and the
 * sections container. setSending disables the application by firing a DisableApplicationEvent on
 * the root node's scene while attached, then puts the progress section first in the sections list.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.client.view.jfx.binding.DowncastFromObjectProperty;
import com.bribelio.wormholeclient.scdn.view.ApplicationStatusView;
import com.bribelio.wormholeclient.scdn.view.jfx.event.DisableApplicationEvent;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.RootFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.SectionFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.SectionsFragment;

import javafx.beans.property.ObjectProperty;
import javafx.event.Event;

public class JFXApplicationStatusView 
extends JFXAbstractView<RootFragment>
implements ApplicationStatusView {

	private final DowncastFromObjectProperty<SectionFragment> progress 
		= new DowncastFromObjectProperty<SectionFragment>(SectionFragment.class);
	private final DowncastFromObjectProperty<SectionsFragment> sectionContent 
		= new DowncastFromObjectProperty<SectionsFragment>(SectionsFragment.class);
	
	public JFXApplicationStatusView() {
		super(RootFragment.class);		
	}

	@Override
	public void addError(String error, String errorDetail) {
		
	}
	
	@Override
	public Object getProgress() {
		return progress.get();
	}
	@Override
	public Object getSectionContent() {
		return sectionContent.get();
	}
	@Override
	public ObjectProperty<Object> progressProperty() {
		return progress;
	}

	@Override
	public ObjectProperty<Object> sectionContentProperty() {
		return sectionContent;
	}
	@Override
	public void setBuilding() {
		
	}
	@Override
	public void setError() {
		
	}
	@Override
	public void setProgress(Object v) {
		progress.set(v);
		
	}
	@Override
	public void setSectionContent(Object v) {
		sectionContent.set(v);
	}

	@Override
	public void setSending() {
		// The event goes to the scene of the attached root node, so it is sent only while a
		// fragment is present, and that node must already be in a scene.
		if (isAttached()) {
			Event
				.fireEvent(
						getFragment().node().getScene(), 
						new DisableApplicationEvent());
		}
		// Insertion at index 0 puts the progress section first; each call inserts it again, and
		// only whether the sections slot is set is checked.
		if (sectionContent.isSet()) {
			sectionContent.getContent().getContent()
				.add(0, progress.getContent());
		}
	}
	
	@Override
	public void setSent() {
		
	}

	@Override
	protected void doAttach(RootFragment fragment) {
		
	}

	@Override
	protected void doDetach(RootFragment fragment) {
		
	}
}

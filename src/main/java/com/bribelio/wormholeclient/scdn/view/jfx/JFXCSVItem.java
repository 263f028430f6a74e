/*
 * Row view for one CSV file of recipients, showing its path as the fragment's top text and a
 * status message as its bottom text. doAttach binds the fragment to the filename and status
 * properties and doDetach unbinds them, so the shown text follows later updates. The Async methods
 * post their change with Platform.runLater and so can be called off the FX thread, while set and
 * updateStatus write directly.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.wormholeclient.scdn.view.CSVItemView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.CSVItemFragment;

import java.io.File;

import javafx.application.Platform;
import javafx.beans.binding.Bindings;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public final class JFXCSVItem 
extends JFXAbstractView<CSVItemFragment>
implements CSVItemView {

	private File file;
	
	private final StringProperty status = new SimpleStringProperty();
	private final StringProperty filename = new SimpleStringProperty();

	private final StringProperty top = new SimpleStringProperty();
	private final StringProperty bottom = new SimpleStringProperty();

	public JFXCSVItem() {
		super(CSVItemFragment.class);

		// top and bottom follow filename and status: the source value when it is non-null,
		// otherwise null.
		top.bind(Bindings.when(filename.isNotNull()).then(filename).otherwise((String)null));
		bottom.bind(Bindings.when(status.isNotNull()).then(status).otherwise((String)null));

	}

	public JFXCSVItem(CSVItemFragment initialDisplay) {
		super(CSVItemFragment.class);

		top.bind(Bindings.when(filename.isNotNull()).then(filename).otherwise((String)null));
		bottom.bind(Bindings.when(status.isNotNull()).then(status).otherwise((String)null));
		setDisplay(initialDisplay);
	}
	
	@Override
	protected void doAttach(CSVItemFragment fragment) {
		fragment.topProperty().bind(filename);
		fragment.bottomProperty().bind(status);
	}

	@Override
	protected void doDetach(CSVItemFragment fragment) {
		fragment.topProperty().unbind();
		fragment.bottomProperty().unbind();
	}
	
	/**
	 * Sets the status to a loading message; a null file makes getAbsolutePath throw after the file
	 * field has already been set.
	 */
	public void set(File csvFile) {
		setFile(csvFile);
		filename.set(csvFile.getAbsolutePath());
		status.setValue("Loading Recipients... Please Wait");
	}
	
	
	@Override
	public void updateStatus(String newStatus) {
			status.setValue(newStatus);
	}

	@Override
	public void updateRecipientsAsync(final int numRecipients) {
		Platform.runLater(new Runnable(){
			@Override
			public void run() {
				// For example, 250 gives "loaded 250 addresses".
				status.setValue("loaded " + numRecipients + " addresses");
			}});
	}

	@Override
	public void updateErrorAsync(final String error) {
		Platform.runLater(new Runnable(){

			@Override
			public void run() {
				status.setValue(error);
			}});
		
	}
	
	@Override
	public void updateErrorAsync(final int error) {
		Platform.runLater(new Runnable() {
			@Override
			public void run() {
				status.setValue("ERROR on line " + error);
			}});
	}

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}

}

package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.foundation.equality.EqualityUtil;
import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.scdn.model.CsvModel;
import com.bribelio.wormholeclient.scdn.model.LoadModel;
import com.bribelio.wormholeclient.scdn.model.RecipientModel;
import com.bribelio.wormholeclient.scdn.view.CSVItemView;
import com.bribelio.wormholeclient.scdn.view.CSVListView;
import com.bribelio.wormholeclient.scdn.view.RecipientItemView;
import com.bribelio.wormholeclient.scdn.view.RecipientListView;
import com.bribelio.wormholeclient.service.CSVMissingEmailColumnException;
import com.bribelio.wormholeclient.service.CSVRowException;
import com.bribelio.wormholeclient.service.EmailAddress;

import java.beans.IndexedPropertyChangeEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

/**
 * A "presenter" between a {@link RecipientModel} and a
 * {@link RecipientListView} and {@link CSVListView}.
 * 
 * <p>
 * The presenter has no read-able state.
 * </p>
 */
public final class RecipientListPresenter implements RecipientListView.Handler, CSVListView.Handler {

	/**
	 * Construct around the model.
	 * 
	 * @param model
	 *            The recipient model.
	 * @param csvmodel
	 *            The csv model.
	 * @param loader
	 *            The load model used when reloading csv files.
	 */
	public RecipientListPresenter(final RecipientModel model, final CsvModel csvmodel, final LoadModel loader) {
		this.recipients = VF.require(model);
		this.csvFiles = VF.require(csvmodel);
		this.loader = VF.require(loader);
	}

	/**
	 * Bind to a view.
	 * 
	 * <p>
	 * A <code>null</code> view has no effect other than to unbind any existing.
	 * </p>
	 * 
	 * @param newView
	 *            The view to bind to, or <code>null</code>.
	 * @param newCsvView
	 *            The csv view to bind to.
	 */
	public void bind(final RecipientListView newView,final CSVListView newCsvView) {
		// Rebinding the same list view does nothing.
		if ( EqualityUtil.nullSafeEquals(this.view, newView) ) {
			return;
		}
		if ( EqualityUtil.nullSafeEquals(this.csvView, newView) ) {
			return;
		}
		
		// All listeners come off before rebinding so each is registered only once. One csv
		// listener serves three property names and dispatches on the name.
		this.recipients.removePropertyChangeListener("recipient", this.recipientListener);
		this.csvFiles.removePropertyChangeListener("csvfile", this.csvListener);
		this.csvFiles.removePropertyChangeListener("csvcompleted", this.csvListener);
		this.csvFiles.removePropertyChangeListener("csverror", this.csvListener);
		if (this.view != null) {
			this.view.unbind();
			this.view = null;
		}
		if (this.csvView != null) {
			this.csvView.unbind();
			this.csvView = null;
		}
		// A csv view is bound only together with a non-null list view, and newCsvView is used
		// without a null check.
		if (newView != null) {
			this.view = newView;
			this.view.bind(this);
			
			this.csvView = newCsvView;
			this.csvView.bind(this);
			
			this.recipients.addPropertyChangeListener("recipient", this.recipientListener);
			this.csvFiles.addPropertyChangeListener("csvfile", this.csvListener);
			this.csvFiles.addPropertyChangeListener("csvcompleted", this.csvListener);
			this.csvFiles.addPropertyChangeListener("csverror", this.csvListener);

			// Both item lists are rebuilt from scratch, so row i in each view matches entry i in
			// its model. The listeners depend on that.
			this.view.items().clear();
			this.csvView.csvItems().clear();
			for (final EmailAddress addr : this.recipients.addresses()) {
				this.view.items().add(item(addr));
			}
			for ( final File csvNames : this.csvFiles.csvFiles() ) {
				this.csvView.csvItems().add(csvItem(csvNames));
			}
		}
	}

	@Override
	public void remove(final int idx) {
		this.recipients.remove(idx);
	}

	@Override
	public void removeCsv(final int idx) {
		this.csvFiles.remove(idx);
	}

	@Override
	public void reloadCsv(final int idx) {
		this.csvFiles.reloadCsv(idx,this.loader);
	}

	/**
	 * Create a view instance for an email address.
	 * 
	 * @param addr
	 *            The email address.
	 * @return The new view for the email address.
	 */
	private RecipientItemView item(final EmailAddress addr) {
		// The bound view is the factory, so this must only be called while view is non-null.
		final RecipientItemView rval = this.view.create();
		rval.set(addr.proper(), addr.friendly());
		return rval;
	}
	
	/**
	 * Create a view instance for an csv File
	 * 
	 * @param csvNames
	 *            The csv file.
	 * @return The new view for the csv file.
	 */
	private CSVItemView csvItem(final File csvNames) {
		final CSVItemView rval = this.csvView.create();
		rval.set(csvNames);
		return rval;
	}

	/**
	 * Update an existing item view with new data.
	 * 
	 * @param view
	 *            The existing item view.
	 * @param addr
	 *            The new data to set on the view.
	 */
	private void update(final RecipientItemView view, final EmailAddress addr) {
		view.set(addr.proper(), addr.friendly());
	}

	
	/**
	 * Update an existing csv item view with new data.
	 * 
	 * @param csvItemView
	 *            The existing item view.
	 * @param newValue
	 *            The new file to set on the view.
	 */
	private void updateCsv(final CSVItemView csvItemView, final File newValue ) {
		csvItemView.set(newValue);
	}

	/**
	 * Listener for changes in the recipient model.
	 * 
	 *
	 */
	private final class RecipientModelListener implements PropertyChangeListener {

		@Override
		public void propertyChange(final PropertyChangeEvent evt) {
			if (RecipientListPresenter.this.view != null) {
				// Recipient events must be indexed. A null new value means the entry at that index
				// was removed.
				final IndexedPropertyChangeEvent ievt = (IndexedPropertyChangeEvent) evt;
				if (ievt.getNewValue() == null) {
					RecipientListPresenter.this.view.items().remove(ievt.getIndex());
				} else {
					// An index at or past the end is an append; otherwise the row is updated in
					// place. With 3 rows, index 3 adds a fourth row and index 1 rewrites the
					// second.
					if (ievt.getIndex() >= RecipientListPresenter.this.view.items().size()) {
						RecipientListPresenter.this.view.items().add(item((EmailAddress) evt.getNewValue()));
					} else {
						update(RecipientListPresenter.this.view.items().get(ievt.getIndex()), (EmailAddress) evt.getNewValue());
					}
				}
			}
		}
	}
	
	/**
	 * Listener for changes in the csv model
	 * 
	 *
	 */
	private final class CsvModelListener implements PropertyChangeListener {

		@Override
		public void propertyChange(final PropertyChangeEvent evt) {
			if (RecipientListPresenter.this.csvView != null) {
				// All three csv properties must be fired as indexed events, or this cast throws
				// ClassCastException.
				final IndexedPropertyChangeEvent ievt = (IndexedPropertyChangeEvent) evt;
				// "csvfile" follows the same remove/append/update rules as recipient events.
				if( evt.getPropertyName().equals("csvfile")) {
					if (ievt.getNewValue() == null) {
						RecipientListPresenter.this.csvView.csvItems().remove(ievt.getIndex());
					} else {
						if (ievt.getIndex() >= RecipientListPresenter.this.csvView.csvItems().size()) {
							RecipientListPresenter.this.csvView.csvItems().add(csvItem( (File) evt.getNewValue()));
						} else {
							updateCsv(RecipientListPresenter.this.csvView.csvItems().get(ievt.getIndex()), (File) evt.getNewValue());
						}
					}
				} else if( evt.getPropertyName().equals("csvcompleted")){
					System.out.println("Completed Fired");
					// "csvcompleted" carries the row's recipient count as an Integer.
					RecipientListPresenter.this.csvView.csvItems().get(ievt.getIndex())
					.updateRecipientsAsync((Integer) evt.getNewValue());
				} else if( evt.getPropertyName().equals("csverror")){
					// "csverror" carries the exception. A row error reports its row number, and
					// other errors get a fixed message.
					Exception e = (Exception)ievt.getNewValue();
					if(e instanceof CSVRowException) {
						RecipientListPresenter.this.csvView.csvItems().get(ievt.getIndex())
						.updateErrorAsync(((CSVRowException)e).getRowNumber());
					} else if( e instanceof CSVMissingEmailColumnException) {
						RecipientListPresenter.this.csvView.csvItems().get(ievt.getIndex())
						.updateErrorAsync("ERROR: missing Email Column");
					} else {
						RecipientListPresenter.this.csvView.csvItems().get(ievt.getIndex())
						.updateErrorAsync("ERROR: unknown error");
					}
					System.out.println("ErrorFired");
				}
			}
		}
	}

	/**
	 * Handed to the csv model whenever a file is reloaded.
	 */
	private final LoadModel loader;
	
	/**
	 * The recipient model.
	 */
	private final RecipientModel recipients;

	/**
	 * The csv model.
	 */
	private final CsvModel csvFiles;

	/**
	 * The listener for recipient changes.
	 */
	private final PropertyChangeListener recipientListener = new RecipientModelListener();
	
	/**
	 * The listener for csv changes.
	 */
	private final PropertyChangeListener csvListener = new CsvModelListener();

	/**
	 * The view connected to the model.
	 */
	private RecipientListView view;
	
	/**
	 * The csv view connected to the model.
	 */
	private CSVListView csvView;
}

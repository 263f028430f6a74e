package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.wormholeclient.scdn.model.RecipientModel;
import com.bribelio.wormholeclient.scdn.view.RecipientEditorView;
import com.bribelio.wormholeclient.service.EmailAddress;

/**
 * A "presenter" between the {@link RecipientModel} and the view.
 * 
 * <p>
 * The presenter has no read-able state.
 * </p>
 * 
 *
 */
public final class RecipientEditPresenter implements RecipientEditorView.Handler {

	/**
	 * The recipient model.
	 */
	private final RecipientModel recipients;

	/**
	 * The view connected to the model.
	 */
	private RecipientEditorView view;

	/**
	 * Construct around the model.
	 * 
	 * @param model
	 *            The model.
	 */
	public RecipientEditPresenter(final RecipientModel model) {
		this.recipients = model;
	}

	@Override
	public void accept(final int idx, final String fullOrProper) {
		// The one-argument forms pass a null friendly name.
		accept(idx, fullOrProper, null);
	}

	@Override
	public void accept(final int idx, final String fullOrProper, final String friendlyOrNull) {
		final EmailAddress addr = new EmailAddress(fullOrProper, friendlyOrNull);
		// idx names an existing entry, which is replaced; acceptNew appends instead.
		this.recipients.update(idx, addr);
	}

	@Override
	public void acceptNew(final String fullOrProper) {
		acceptNew(fullOrProper, null);
	}

	@Override
	public void acceptNew(final String fullOrProper, final String friendlyOrNull) {
		final EmailAddress addr = new EmailAddress(fullOrProper, friendlyOrNull);
		this.recipients.add(addr);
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
	 */
	public void bind(final RecipientEditorView newView) {
		// Binding does not fill the view; reset(idx) does that for one entry.
		if (this.view != null) {
			// out with the old
			this.view.unbind();
			this.view = null;
		}
		if (newView != null) {
			// in with the new
			this.view = newView;
			this.view.bind(this);
		}
	}

	@Override
	public boolean check(final String fullOrProper) {
		return check(fullOrProper, null);
	}

	@Override
	public boolean check(final String fullOrProper, final String friendlyOrNull) {
		// check only validates the pair and never touches the model.
		return EmailAddress.valid(fullOrProper, friendlyOrNull);
	}

	/**
	 * Reset the view from the model.
	 * 
	 * @param idx
	 *            The index of the email address to fetch and init on the view.
	 */
	public void reset(final int idx) {
		if (this.view != null) {
			// idx is passed to the model unchecked, and the returned address is used without a
			// null check.
			final EmailAddress addr = this.recipients.get(idx);
			this.view.init(addr.proper(), addr.friendly());
		}
	}
}

/*
 * Passes edits from a settings view into a SettingsModel through its setters, and fills the view
 * from that model. bind unbinds any old view, hands the new view this presenter as its handler and
 * then pushes every model value into it through updateView. The presenter registers no model
 * listeners, so model changes made elsewhere reach the view only when reset is called. View enums
 * are mapped one by one to model and service enums.
 */
package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.scdn.model.SendProject;
import com.bribelio.wormholeclient.scdn.model.SettingsModel;
import com.bribelio.wormholeclient.scdn.view.SettingsView;
import com.bribelio.wormholeclient.service.AuthMethod;
import com.bribelio.wormholeclient.service.EmailAddress;

/**
 * A "presenter" between the settings model and its view.
 * 
 *
 */
public final class SettingsPresenter implements SettingsView.Handler {

	/**
	 * Construct around the model.
	 * 
	 * @param settings
	 *            The model.
	 */
	public SettingsPresenter(final SettingsModel settings) {
		this.settings = VF.require(settings);
	}

	@Override
	public void acceptAllowDownload(final boolean allow) {
		this.settings.setAllowDownloadProtected(allow);
	}

	@Override
	public void acceptAllowSecureForward(final boolean allow) {
		this.settings.setAllowSecureForward(allow);
	}

	@Override
	public void acceptBody(final String body) {
		this.settings.setBody(body);
	}

	@Override
	public void acceptPassword(final String password) {
		this.settings.setPassword(password);
	}

	@Override
	public void acceptSender(final String fullOrProper) {
		this.settings.setSender(fullOrProper);
	}
	
	@Override
	public void acceptSenderSignature(final String signature) {
		// Only the signature goes through TX.normalize before it is stored; the other text fields
		// are stored as given.
		this.settings.setSenderSignature(TX.normalize(signature));
	}

	@Override
	public void acceptSendProject(final SettingsView.SendProjectSetting when, final String extensions) {
		// A null choice leaves the stored send-project setting unchanged, as does the default
		// branch.
		if (when != null) {
			switch (when) {
			case CONTENT:
				this.settings.setSendProject(SendProject.CONTENT);
				break;
			case NEVER:
				this.settings.setSendProject(SendProject.NEVER);
				break;
			case ALWAYS:
				this.settings.setSendProject(SendProject.ALWAYS);
				break;
			default:
				// do nothing
				break;
			}
		}
	}

	@Override
	public void acceptShowOptionsByDefault(final boolean show) {
		this.settings.setShowOptionsByDefault(show);
	}

	@Override
	public void acceptSubject(final String subject) {
		this.settings.setSubject(subject);
	}

	/**
	 * Bind to a view.
	 * 
	 * <p>
	 * Any existing view is unbound.
	 * </p>
	 * 
	 * <p>
	 * A new view is initialized from the model.
	 * </p>
	 * 
	 * @param newView
	 *            The view to bind to, or <code>null</code>.
	 */
	public void bind(final SettingsView newView) {
		if (this.view != null) {
			// out with the old
			this.view.unbind();
			this.view = null;
		}
		if (newView != null) {
			// in with the new
			this.view = newView;
			this.view.bind(this);
			// Model values are pushed only after the new view holds this handler; a null newView
			// just leaves the presenter with no view.
			updateView();
		}
	}

	@Override
	public boolean checkSender(final String sender) {
		// Only the address is checked, with no friendly name.
		return EmailAddress.valid(sender, null);
	}

	/**
	 * Reset the view to the model.
	 */
	public void reset() {
		// Gives the same refresh that bind gives a new view, and does nothing when no view is
		// bound.
		updateView();
	}

	/**
	 * Update the view if bound.
	 */
	private void updateView() {
		if (this.view != null) {

			this.view.initMessage(this.settings.getSubject(), this.settings.getBody());

			final SettingsView.AuthMethodSetting authMethodSetting;
			// Only INTEGRATED and LOGIN have a view setting; any other value throws AssertionError
			// after initMessage has already run, and a null value throws NullPointerException from
			// the switch.
			switch (this.settings.getAuthMethod()) {
				case INTEGRATED:
					authMethodSetting = SettingsView.AuthMethodSetting.INTEGRATED;
					break;
				case LOGIN:
					authMethodSetting = SettingsView.AuthMethodSetting.LOGIN;
					break;
				default:
					throw new AssertionError("unexpected setting '" + this.settings.getAuthMethod());
			}
			this.view.initCredentials(authMethodSetting, this.settings.getAuthDomain(), this.settings.getSender(), this.settings.getPassword());

			this.view.initOptions(this.settings.getAllowDownloadProtected(), this.settings.getAllowSecureForward(), this.settings.getShowOptionsByDefault());
			
			this.view.initSenderSignature(this.settings.getSenderSignature());

			final SettingsView.SendProjectSetting when;
			// Any value other than ALWAYS or NEVER, CONTENT included, is shown as CONTENT.
			switch (this.settings.getSendProject()) {
			case ALWAYS:
				when = SettingsView.SendProjectSetting.ALWAYS;
				break;
			case NEVER:
				when = SettingsView.SendProjectSetting.NEVER;
				break;
			default:
				when = SettingsView.SendProjectSetting.CONTENT;
				break;
			}
			this.view.initSendProject(when, this.settings.getSendProjectExtStr());
		}
	}

	@Override
	public void acceptAuthDomain(final String domain) {
		this.settings.setAuthDomain(domain);
	}

	@Override
	public void acceptAuthMethod(final SettingsView.AuthMethodSetting method) {
		// Unlike acceptSendProject, a null method is not ignored: switching on it throws
		// NullPointerException.
		switch (method) {
		case INTEGRATED:
			this.settings.setAuthMethod(AuthMethod.INTEGRATED);
			break;
		case LOGIN:
			this.settings.setAuthMethod(AuthMethod.LOGIN);
			break;
		default:
			throw new AssertionError("unexpected auth method '" + method + "'");
		}
	}

	/**
	 * The bound view.
	 */
	private SettingsView view;

	/**
	 * The settings model.
	 */
	private final SettingsModel settings;

}

package com.bribelio.wormholeclient.scdn.presenter;

import com.bribelio.foundation.values.VF;
import com.bribelio.wormholeclient.scdn.model.ProductionOptionsModel;
import com.bribelio.wormholeclient.scdn.model.SettingsModel;
import com.bribelio.wormholeclient.scdn.view.ProductionOptionsView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * A "presenter" between the {@link ProductionOptionsModel} and the view.
 * 
 *
 */
public final class ProductionOptionsPresenter implements ProductionOptionsView.Handler {

	/**
	 * The model.
	 */
	private final ProductionOptionsModel optionsModel;

	/**
	 * The settings model supplies the defaults for allow-download, allow-secure-forward and
	 * whether the options are shown. The options model holds the per-production values.
	 */
	private final SettingsModel settingsModel;

	/**
	 * The view connected to the model.
	 */
	private ProductionOptionsView view;

	/**
	 * Construct around the model.
	 * 
	 * @param optionsModel
	 *            The production options model.
	 * @param settingsModel
	 *            The settings model.
	 */
	public ProductionOptionsPresenter(final ProductionOptionsModel optionsModel, final SettingsModel settingsModel) {
		// Both models are required, because bind, reset and the listeners read them without null
		// checks.
		this.optionsModel = VF.require(optionsModel);
		this.settingsModel = VF.require(settingsModel);
	}

	/**
	 * Each accept/handle method writes the edited value straight into the options model. None of
	 * them pushes anything back to the view.
	 */
	@Override
	public void acceptSendAsUser(final String changedV) {
		this.optionsModel.setSendAsUser(changedV);
	}

	@Override
	public void acceptDownloadNonWatermarked(final boolean changedV) {
		this.optionsModel.setDownloadNonWatermarked(changedV);
	}

	@Override
	public void acceptAllowDownload(final boolean changedV) {
		this.optionsModel.setAllowDownload(changedV);
	}

	@Override
	public void acceptAllowSecureForward(final boolean changedV) {
		this.optionsModel.setAllowSecureForward(changedV);
	}

	@Override
	public void acceptProtectLinks(final boolean changedV) {
		this.optionsModel.setProtectLinks(changedV);
	}

	@Override
	public void handleExpireDaysChange(final double changedV) {
		this.optionsModel.setExpireDays(changedV);
	}

	/**
	 * This flag decides whether later changes to the allow-download default refresh the view.
	 */
	@Override
	public void handleOverrideAllowDownloadChange(final boolean changedV) {
		this.optionsModel.setAllowDownloadOverridden(changedV);
	}

	/**
	 * This flag decides whether later changes to the allow-secure-forward default refresh the
	 * view.
	 */
	@Override
	public void handleOverrideAllowSecureForwardChange(final boolean changedV) {
		this.optionsModel.setAllowSecureForwardOverridden(changedV);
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
	 * The view is initialized from the model (via a call to {@link #reset()}).
	 * </p>
	 * 
	 * @param newView
	 *            The view to bind to, or <code>null</code>.
	 */
	public void bind(final ProductionOptionsView newView) {
		// Every listener added below comes off again, with the same property name and instance, so
		// rebinding never leaves duplicate registrations. bind always ends with reset(), which
		// does nothing when no view is left.
		if (this.view != null) {
			// out with the old
			this.view.unbind();
			this.settingsModel.removePropertyChangeListener("allowDownloadProtected", this.allowDownloadListener);
			this.settingsModel.removePropertyChangeListener("allowSecureForward", this.allowSecureForwardListener);
			this.settingsModel.removePropertyChangeListener("showProductionOptionsByDefault", this.showOptionsByDefaultListener);
			this.optionsModel.removePropertyChangeListener("protectLinks", this.protectLinksListener);
			this.optionsModel.removePropertyChangeListener("expireDays", this.packageExpireListener);
			this.optionsModel.removePropertyChangeListener("sendAsUser", this.userAuthorizerListener);
			this.view = null;
		}
		if (newView != null) {
			// in with the new
			this.view = newView;
			// Listeners go on before the view binds its handler and before reset, so no model
			// change after init is missed.
			this.settingsModel.addPropertyChangeListener("allowDownloadProtected", this.allowDownloadListener);
			this.settingsModel.addPropertyChangeListener("allowSecureForward", this.allowSecureForwardListener);
			this.settingsModel.addPropertyChangeListener("showProductionOptionsByDefault", this.showOptionsByDefaultListener);
			this.optionsModel.addPropertyChangeListener("protectLinks", this.protectLinksListener);
			this.optionsModel.addPropertyChangeListener("expireDays", this.packageExpireListener);
			this.optionsModel.addPropertyChangeListener("sendAsUser", this.userAuthorizerListener);
			this.view.bind(this);
		}
		// refresh, just in case
		reset();
	}

	/**
	 * Reset the view to the model.
	 * 
	 * <p>
	 * A <code>null</code> view has no effect.
	 * </p>
	 */
	public void reset() {
		if (this.view != null) {
			refresh();
			// Visibility is set only here and by the show-by-default listener. refresh leaves it
			// alone, so settings-driven refreshes keep the current visibility.
			this.view.setVisible(this.settingsModel.getShowOptionsByDefault());
		}
	}

	/**
	 * Refresh the view from the model (not like {@link #reset()}).
	 * 
	 * <p>
	 * The only diff from {@link #reset()} is the lack of a call to
	 * {@link ProductionOptionsView#setVisible(boolean)}.
	 * </p>
	 */
	public void refresh() {
		if (this.view != null) {

			// reset calls this too. The default listeners use it alone, so that visibility is left
			// unchanged. The allow-download and allow-secure-forward flags come from the settings
			// defaults, unless the production overrides them.
			this.view.init(this.optionsModel.isDownloadNonWatermarked(),
					this.optionsModel.isAllowDownloadOverridden() ? this.optionsModel.getAllowDownload() : this.settingsModel.getAllowDownloadProtected(),
					this.optionsModel.isAllowSecureForwardOverridden() ? this.optionsModel.isAllowSecureForward() : this.settingsModel.getAllowSecureForward(),
					this.optionsModel.getProtectLinks(), this.optionsModel.getSendAsUser());
		}
	}

	/**
	 * Listener for the default allow download property of the setting model.
	 * 
	 *
	 */
	private final class AllowDownloadListener implements PropertyChangeListener {

		@Override
		public void propertyChange(final PropertyChangeEvent evt) {
			// A new default is ignored while the production overrides allow-download.
			if ((ProductionOptionsPresenter.this.view != null) && !ProductionOptionsPresenter.this.optionsModel.isAllowDownloadOverridden()) {
				// if we're bound and not overridden, reflect the change in the
				// view
				refresh();
			}
		}
	}

	/**
	 * Listener for the default allow secure forward property of the setting
	 * model.
	 * 
	 *
	 */
	private final class AllowSecureForwardListener implements PropertyChangeListener {

		@Override
		public void propertyChange(final PropertyChangeEvent evt) {
			// A new default is ignored while the production overrides allow-secure-forward.
			if ((ProductionOptionsPresenter.this.view != null) && !ProductionOptionsPresenter.this.optionsModel.isAllowSecureForwardOverridden()) {
				// if we're bound and not overridden, reflect the change in the
				// view
				refresh();
			}
		}
	}

	/**
	 * Listener for the show-options-by-default property of the settings
	 * model.
	 * 
	 */
	private final class ShowProductionOptionsListener implements PropertyChangeListener {

		@Override
		public void propertyChange(final PropertyChangeEvent evt) {
			if (ProductionOptionsPresenter.this.view != null) {
				// The value is read from the model rather than from the event.
				ProductionOptionsPresenter.this.view.setVisible(ProductionOptionsPresenter.this.settingsModel.getShowOptionsByDefault());
			}
		}
	}

	/**
	 * Listener for other simple properties of the model; it takes no action.
	 * 
	 *
	 */
	private final class SimpleListener implements PropertyChangeListener {

		@Override
		public void propertyChange(final PropertyChangeEvent evt) {
			if (ProductionOptionsPresenter.this.view != null) {
				// empty
			}
		}
	}

	/**
	 * The allow download listener.
	 */
	private final AllowDownloadListener allowDownloadListener = new AllowDownloadListener();

	/**
	 * The allow secure forward listener.
	 */
	private final AllowSecureForwardListener allowSecureForwardListener = new AllowSecureForwardListener();

	/**
	 * The protect links listener.
	 */
	private final SimpleListener protectLinksListener = new SimpleListener();

	/**
	 * The package expiration listener.
	 */
	private final SimpleListener packageExpireListener = new SimpleListener();

	/**
	 * The show options by default listener.
	 */
	private final ShowProductionOptionsListener showOptionsByDefaultListener = new ShowProductionOptionsListener();

	/**
	 * Registered for "sendAsUser" in bind; it takes no action.
	 */
	private final SimpleListener userAuthorizerListener = new SimpleListener();

}

/*
 * Controls whether the content-protection, link-protection and package-expiration controls show,
 * and fills the send-as list, inside a production options section placed into a SectionsFragment.
 * Requested states are kept in properties whose change listeners push them to the UI.
 * setProductionDisplay and doAttach replay all four, because a change listener stays silent when a
 * value is set to what it already holds. Each push is queued with Platform.runLater and checked
 * when it runs, so it reaches the ProductionOptionsFragment only while the view is attached and a
 * production display is set.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.binding.DowncastFromObjectProperty;
import com.bribelio.wormholeclient.scdn.view.ApplicationConfigView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.OptionsSectionContentFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.ProductionOptionsFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.SectionFragment;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.SectionsFragment;

import java.util.ArrayList;
import java.util.List;

import javafx.application.Platform;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ListProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleListProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class JFXApplicationConfigView 
extends JFXAbstractView<SectionsFragment>
implements ApplicationConfigView {

	/**
	 * These hold the requested state even while nothing is attached, so it can be applied later.
	 */
	private final BooleanProperty contentProtectionControls = new SimpleBooleanProperty();
	private final BooleanProperty linkProtectionControls = new SimpleBooleanProperty();
	private final BooleanProperty packageExpirationControls = new SimpleBooleanProperty();
	/**
	 * Starts with a null value, so until receiveSendAsOption is called the send-as push passes
	 * null to setUserAuthorizers.
	 */
	private final ListProperty<String> userAuthorizersList = new SimpleListProperty<String>();

	private final ChangeListener<? super Boolean> contentProtectionControlsListener = new ShowContentProtectionListener();
	private final ChangeListener<? super Boolean> linkProtectionControlsListener = new ShowLinkProtectionListener();
	private final ChangeListener<? super Boolean> packageExpirationControlsListener = new ShowPackageExpirationListener();
	private final ChangeListener<? super List<String>> userAuthorizersMapListener = new SetUserAuthorizersListListener();

	private final DowncastFromObjectProperty<HasNode> productionDisplay = new DowncastFromObjectProperty<HasNode>(HasNode.class);
	
	public JFXApplicationConfigView() {
		super(SectionsFragment.class);
			
		contentProtectionControls.addListener(contentProtectionControlsListener);
		linkProtectionControls.addListener(linkProtectionControlsListener);
		packageExpirationControls.addListener(packageExpirationControlsListener);
		userAuthorizersList.addListener(userAuthorizersMapListener);
	}
	
	@Override
	public void setProductionDisplay(HasNode options) {
		productionDisplay.set(options);

		// Needs an attached SectionsFragment whose content list already holds at least one entry:
		// the production section goes in at index 1, after the first entry, and each call inserts
		// it again.
		SectionsFragment sections = getFragment();
		HasNode psect = productionDisplay.getContent();
		((List<HasNode>)sections.getContent()).add(1,psect);
		
		doShowOrHideContentProtection(contentProtectionControls.get());
		doShowOrHideLinkProtection(linkProtectionControls.get());
		doShowOrHidePackageExpiration(packageExpirationControls.get());
		doShowOrHideSendAsOption(userAuthorizersList.get());
		
	}
	
	@Override
	public void showContentProtectionControls(boolean value) {
		contentProtectionControls.set(value);
		
	}

	@Override
	public void showLinkProtectionControls(boolean value) {
		linkProtectionControls.set(value);
	}

	@Override
	public void showPackageExpirationControls(boolean value) {
		packageExpirationControls.set(value);
	}
	
	@Override
	public void receiveSendAsOption(List<String> list) {
		ObservableList<String> om = FXCollections.observableList(list);
		// Setting a new wrapper list fires the change listener, which queues the send-as update.
		userAuthorizersList.set(om);
	}

	@Override
	protected void doAttach(SectionsFragment fragment) {
		doShowOrHideContentProtection(contentProtectionControls.get());
		doShowOrHideLinkProtection(linkProtectionControls.get());
		doShowOrHidePackageExpiration(packageExpirationControls.get());
		doShowOrHideSendAsOption(userAuthorizersList.get());
	}

	@Override
	protected void doDetach(SectionsFragment fragment) {
		// Unlike the show/hide helpers, this does not check isAttached, so the reset still runs
		// after the fragment has gone: all three controls hidden and the send-as list emptied.
		Platform.runLater(new Runnable() {
			@Override
			public void run() {
				if (productionDisplay.isSet()) {
					ProductionOptionsFragment productionOptionsFragment = productionOptions();

					productionOptionsFragment.showContentProtection(false);
					productionOptionsFragment.showLinkProtection(false);
					productionOptionsFragment.showPackageExpiration(false);
					productionOptionsFragment.setUserAuthorizers(new ArrayList<String>());
				}
			}});
	}	

	
	/**
	 * Walks the production section down to its body: the SectionFragment's content must be an
	 * OptionsSectionContentFragment whose body is a ProductionOptionsFragment, otherwise a
	 * ClassCastException is thrown.
	 */
	private ProductionOptionsFragment productionOptions() {
		HasNode productionSection_hasNode =productionDisplay.getContent();
		OptionsSectionContentFragment poweruserSection_contentFragment = (OptionsSectionContentFragment)((SectionFragment)productionSection_hasNode).getContent();
		return (ProductionOptionsFragment)poweruserSection_contentFragment.bodyProperty().getValue();
	}

	private void doShowOrHideSendAsOption(final List<String> is) {
		Platform.runLater(new Runnable() {
			@Override
			public void run() {
				// The list is captured when the task is queued, but the attach and production
				// checks are made when it runs on the FX thread.
				if (isAttached() && productionDisplay.isSet()) {
					productionOptions().setUserAuthorizers(is);
				}
			}});
	}
	
	/**
	 * For example, showContentProtectionControls(true) fires the listener, which queues this with
	 * show true; if the view detaches before the task runs, nothing changes.
	 */
	private void doShowOrHideContentProtection(boolean show) {
		Platform.runLater(new Runnable() {
			@Override
			public void run() {
				if (isAttached() && productionDisplay.isSet()) {
					productionOptions().showContentProtection(show);
				}
			}});
	}

	private void doShowOrHideLinkProtection(boolean show) {
		Platform.runLater(new Runnable() {
			@Override
			public void run() {

				if (isAttached() && productionDisplay.isSet()) {
					productionOptions().showLinkProtection(show);
				}
			}});
	}

	private void doShowOrHidePackageExpiration(boolean show) {
		Platform.runLater(new Runnable() {
			@Override
			public void run() {
				if (isAttached() && productionDisplay.isSet()) {
					productionOptions().showPackageExpiration(show);
				}
			}});
	}

	/**
	 * Each listener passes only the new value to the matching helper; the old value is ignored.
	 */
	private final class ShowContentProtectionListener 
	implements ChangeListener<Boolean> {

		@Override
		public void changed(
				ObservableValue<? extends Boolean> prop,
				Boolean was, Boolean is) {

			doShowOrHideContentProtection(is);
		}
	}

	private final class ShowLinkProtectionListener 
	implements ChangeListener<Boolean> {

		@Override
		public void changed(
				ObservableValue<? extends Boolean> prop,
				Boolean was, Boolean is) {

			doShowOrHideLinkProtection(is);
		}
	}

	private final class ShowPackageExpirationListener 
	implements ChangeListener<Boolean> {

		@Override
		public void changed(
				ObservableValue<? extends Boolean> prop,
				Boolean was, Boolean is) {

			doShowOrHidePackageExpiration(is);
		}
	}

	private final class SetUserAuthorizersListListener
	implements ChangeListener<List<String>> {

		@Override
		public void changed(
				ObservableValue<? extends List<String>> prop,
				List<String> was, List<String> is) {

			doShowOrHideSendAsOption(is);
		}
	}

}

/*
 * Base for views whose display is set as an untyped Object and seen by subclasses as a fragment of
 * type F through a DowncastFromObjectProperty. A FragmentHandler listens on the typed content and
 * passes its apply and unapply callbacks to the subclass hooks doAttach and doDetach.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.binding.DowncastFromObjectProperty;
import com.bribelio.client.view.jfx.decorator.AbstractDecorator;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyObjectProperty;

public abstract class JFXAbstractView<F extends HasNode> {

	private final DowncastFromObjectProperty<F> display;
	
	protected JFXAbstractView(Class<F> contentType) {
		this.display = new DowncastFromObjectProperty<>(contentType);
		this.display.contentProperty().addListener(new FragmentHandler());
	}
	
	public final ObjectProperty<Object> displayProperty() {
		return display;
	}
	
	public final Object getDisplay() {
		return display.get();
	}

	public final void setDisplay(Object v) {
		display.set(v);
	}
	
	/**
	 * shownProperty and attachedProperty return the same set flag of the display property, which
	 * isAttached also reads.
	 */
	public ReadOnlyBooleanProperty shownProperty() {
		return display.setProperty();
	}
	
	protected final ReadOnlyBooleanProperty attachedProperty() {
		return display.setProperty();
	}

	protected abstract void doAttach(F fragment);

	protected abstract void doDetach(F fragment);

	protected final ReadOnlyObjectProperty<F> fragmentProperty() {
		return display.contentProperty();
	}

	protected final F getFragment() {
		return display.getContent();
	}

	protected final boolean isAttached() {
		return display.isSet();
	}

	/**
	 * Sends the decorator callbacks to the enclosing view's abstract hooks, so subclasses only
	 * implement doAttach and doDetach.
	 */
	private final class FragmentHandler extends AbstractDecorator<F> {

		@Override
		protected void apply(F to) {
			doAttach(to);
		}
		
		@Override
		protected void unapply(F from) {
			doDetach(from);
		}
	}
}

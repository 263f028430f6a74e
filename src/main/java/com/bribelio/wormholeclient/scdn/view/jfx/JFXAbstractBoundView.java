/*
 * Adds an optional handler to the attachable view: bind stores it, unbind clears it, and the
 * read-only bound flag follows the handler through a binding rather than manual updates.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.client.view.jfx.HasNode;

import javafx.beans.property.ReadOnlyBooleanProperty;
import javafx.beans.property.ReadOnlyBooleanWrapper;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.ReadOnlyObjectWrapper;

public abstract class JFXAbstractBoundView<F extends HasNode,H> extends JFXAbstractView<F> {

	private final ReadOnlyBooleanWrapper bound = new ReadOnlyBooleanWrapper();
	private final ReadOnlyObjectWrapper<H> handler = new ReadOnlyObjectWrapper<H>();
	
	protected JFXAbstractBoundView(Class<F> contentType) {
		super(contentType);

		// bound is true exactly while a non-null handler is held, so isBound and boundProperty
		// always agree with getHandler.
		bound.bind(handler.isNotNull());
	}
	
	public final void bind(H newHandler) {
		handler.set(newHandler);
	}

	public final void unbind() {
		handler.set(null);
	}
	
	protected final ReadOnlyBooleanProperty boundProperty() {
		return bound.getReadOnlyProperty();
	}
	
	protected final H getHandler() {
		return handler.get();
	}
	
	protected final ReadOnlyObjectProperty<H> handlerProperty() {
		return handler.getReadOnlyProperty();
	}
	
	protected final boolean isBound() {
		return bound.get();
	}
}

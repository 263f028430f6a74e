package com.bribelio.wormholeclient.scdn.view.jfx.event;

import javafx.event.Event;
import javafx.event.EventType;

/**
 * Tells view fragments that the application is being disabled, so they can
 * disable their own controls. See {@link AbstractDisableApplicationHandler}.
 */
public final class DisableApplicationEvent extends Event {
	/**
	 * Every handler registered through AbstractDisableApplicationHandler listens on its scene for
	 * this type.
	 */
	public static final EventType<DisableApplicationEvent> DISABLE_APP = new EventType<>("msi.event.disable-application");

	private static final long serialVersionUID = 1082862841469201845L;

	public DisableApplicationEvent() {
		super(DISABLE_APP);
	}
}

/*
 * Event that always carries the DISMISS_CONTEXT type and holds no payload of its own.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.event;

import javafx.event.Event;
import javafx.event.EventType;

/**
 * Asks for the current context to be dismissed.
 */
public class DismissContextEvent extends Event {
  /**
   * Created without a supertype, so the type sits directly under Event.ANY.
   */
  public static final EventType<DismissContextEvent> DISMISS_CONTEXT
      = new EventType<>("msi.event.dismiss-context");
  private static final long serialVersionUID = -6356375402830450227L;

  public DismissContextEvent() {
    super(DISMISS_CONTEXT);
  }
}

/*
 * Registers one event handler on each applied node for every listed event type, and removes it
 * when the node leaves. Handlers run in the bubbling phase, after any filters.
 */
package com.bribelio.client.view.jfx.decorator;

import com.bribelio.foundation.values.VF;

import java.util.Arrays;
import java.util.List;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.event.EventType;
import javafx.scene.Node;

public class EventHandlerDecorator<E extends Event>
        extends
        AbstractNodeDecorator {

    private final EventHandler<? super E> handler;
    /**
     * A fixed-size view of the varargs array; with no types given, apply and unapply do nothing.
     */
    private final List<EventType<? extends E>> interest;

    @SafeVarargs
    public EventHandlerDecorator(final EventHandler<? super E> handler,
            final EventType<? extends E>... interest) {
        this.handler = VF.require(handler);
        this.interest = Arrays.asList(interest);
    }

    @Override
    protected void apply(final Node to) {

        for (final EventType<? extends E> type : interest) {
            to.addEventHandler(type, handler);
        }
    }

    @Override
    protected void unapply(final Node from) {

        for (final EventType<? extends E> type : interest) {
            // Uses the same handler instance and types as apply, so it removes exactly those
            // registrations.
            from.removeEventHandler(type, handler);
        }
    }

}

/*
 * Registers one handler as an event filter on each applied node for every listed event type, and
 * removes it again when the node leaves. Filters run in the capturing phase, before handlers on
 * the target node.
 */
package com.bribelio.client.view.jfx.decorator;

import com.bribelio.foundation.values.VF;

import java.util.Arrays;
import java.util.List;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.event.EventType;
import javafx.scene.Node;

public class EventFilterDecorator<E extends Event>
        extends
        AbstractNodeDecorator {

    private final EventHandler<? super E> handler;
    /**
     * A fixed-size view of the varargs array; with no types given, apply and unapply do nothing.
     */
    private final List<EventType<? extends E>> interest;

    @SafeVarargs
    public EventFilterDecorator(final EventHandler<? super E> handler,
            final EventType<? extends E>... interest) {
        this.handler = VF.require(handler);
        this.interest = Arrays.asList(interest);
    }

    @Override
    protected void apply(final Node to) {

        for (final EventType<? extends E> type : interest) {
            to.addEventFilter(type, handler);
        }
    }

    @Override
    protected void unapply(final Node from) {

        for (final EventType<? extends E> type : interest) {
            // Uses the same handler instance and types as apply, so it removes exactly what apply
            // added.
            from.removeEventFilter(type, handler);
        }
    }

}

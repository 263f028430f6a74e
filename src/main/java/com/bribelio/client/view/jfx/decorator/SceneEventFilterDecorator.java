/*
 * Registers one handler as an event filter on each applied Scene for every listed event type, and
 * removes it when the scene leaves. Filters on a scene run in the capturing phase, before any node
 * in it sees the event.
 */
package com.bribelio.client.view.jfx.decorator;

import com.bribelio.foundation.values.VF;

import java.util.Arrays;
import java.util.List;

import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.event.EventType;
import javafx.scene.Scene;

public class SceneEventFilterDecorator<E extends Event>
        extends
        AbstractDecorator<Scene> {

    private final EventHandler<? super E> handler;
    /**
     * A fixed-size view of the varargs array; with no types given, apply and unapply do nothing.
     */
    private final List<EventType<? extends E>> interest;

    @SafeVarargs
    public SceneEventFilterDecorator(final EventHandler<? super E> handler,
            final EventType<? extends E>... interest) {
        this.handler = VF.require(handler);
        this.interest = Arrays.asList(interest);
    }

    @Override
    protected void apply(final Scene to) {

        for (final EventType<? extends E> type : interest) {
            to.addEventFilter(type, handler);
        }
    }

    @Override
    protected void unapply(final Scene from) {

        for (final EventType<? extends E> type : interest) {
            // Removes the same handler instance for the same types, so it undoes exactly what
            // apply registered.
            from.removeEventFilter(type, handler);
        }
    }

}

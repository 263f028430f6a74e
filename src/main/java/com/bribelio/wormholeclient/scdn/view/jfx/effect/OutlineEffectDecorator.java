/*
 * Attaches hover-driven highlighting to one node: while the node is hovered, not disabled and
 * inside a scene with an ancestor registered as a CircleOutlineEffect, that effect's target is set
 * to this node. The effect is looked up again only when the node's scene changes. A boolean show
 * binding combines the three conditions, and its listener sets or clears the effect target;
 * another listener releases the previous effect when the lookup result changes.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.effect;

import com.bribelio.foundation.values.VF;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableBooleanValue;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;

public class OutlineEffectDecorator {

    private final BooleanProperty disable = new SimpleBooleanProperty();

    private final ObjectProperty<CircleOutlineEffect> effect
            = new SimpleObjectProperty<>();

    private final ObservableBooleanValue show;

    private final Node target;

    public OutlineEffectDecorator(final Node target) {

        this.target = VF.require(target);

        // Recomputed only on scene changes, so moving the node between parents within one scene
        // keeps the earlier lookup result.
        effect.bind(new EffectBinding());
        // When the effect changes, the previous one is cleared so it does not keep outlining this
        // node.
        effect.addListener(new DeadNodeHandler());

        // Show is true only when an effect was found, disable is false and the pointer is over the
        // node.
        show = effect.isNotNull()
                .and(disable.not())
                .and(this.target.hoverProperty());
        show.addListener(new EffectHandler());

    }

    public BooleanProperty disableProperty() {

        return disable;

    }

    public boolean isDisable() {

        return disable.get();

    }

    public void setDisable(final boolean v) {

        disable.set(v);

    }

    private final class DeadNodeHandler
        implements ChangeListener<CircleOutlineEffect> {

        @Override
        public void changed(
                final ObservableValue<? extends CircleOutlineEffect> watched,
                final CircleOutlineEffect was,
                final CircleOutlineEffect is) {

            // The identity check leaves the old effect alone if another node has since become its
            // target.
            if (was != null && was.getTarget() == target) {
                was.setTarget(null);
            }

        }

    }

    private final class EffectBinding extends ObjectBinding<CircleOutlineEffect> {

        private EffectBinding() {

            super();
            bind(target.sceneProperty());

        }

        @Override
        protected CircleOutlineEffect computeValue() {

            // Without a scene the node is treated as detached and no effect is searched for.
            return target.getScene() == null
                    ? null
                            : CircleOutlineEffect.find(target);

        }

    }

    private final class EffectHandler
        implements ChangeListener<Boolean> {

        @Override
        public void changed(
                final ObservableValue<? extends Boolean> watched,
                final Boolean was,
                final Boolean is) {

            // Guard for when show turns false because the effect itself became null.
            if (effect.get() != null) {
                effect.get().setTarget(is.booleanValue()
                        ? target : null);
            }

        }

    }

}

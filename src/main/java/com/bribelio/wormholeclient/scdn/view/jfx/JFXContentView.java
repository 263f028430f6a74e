/*
 * Holds a project display and a send-project flag and, while attached to a SectionsFragment, feeds
 * the display into that fragment's content at position 1 through an InsertDecorator.
 * projectSectionEnabled is bound to the display while sendProject is true and to null otherwise,
 * so toggling the flag or replacing the display both change the one value the decorator listens
 * to. Detach removes that listener, so a fragment that was detached stops receiving updates.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.binding.DowncastFromObjectProperty;
import com.bribelio.client.view.jfx.decorator.InsertDecorator;
import com.bribelio.wormholeclient.scdn.view.ContentView;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.SectionsFragment;

import javafx.beans.binding.Bindings;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;

/**
 * Represents the JFX flavour of {@link ContentView}.
 *
 */
public class JFXContentView
    extends JFXAbstractView<SectionsFragment>
    implements ContentView
    {
    private final DowncastFromObjectProperty<HasNode> projectDisplay =
            new DowncastFromObjectProperty<>(HasNode.class);
    private InsertDecorator<HasNode> projectEnabledListener;
    private final ObjectProperty<HasNode> projectSectionEnabled =
            new SimpleObjectProperty<>();
    private final BooleanProperty sendProject =
            new SimpleBooleanProperty();
    /**
     * Protected constructor configures the view for the display type.
     */
    protected JFXContentView() {
        super(SectionsFragment.class);

        // Example: with sendProject false the property stays null whatever the display holds;
        // setting it true makes it follow the display's content.
        this.projectSectionEnabled.bind(
                Bindings.when(sendProject)
                .then(this.projectDisplay.contentProperty())
                .otherwise((HasNode) null));
    }

    // ContentView
    @Override public Object getProjectDisplay() {
        return this.projectDisplay.get();
    }

    @Override public ObjectProperty<Object> projectDisplayProperty() {
        return this.projectDisplay;
    }

    @Override public void setProjectDisplay(final Object value) {
        this.projectDisplay.set(value);
    }

    @Override public void setSendProject(final boolean value) {
        this.sendProject.set(value);
    }

    @Override protected void doAttach(final SectionsFragment to) {
        // A new decorator is made on each attach, tied to this fragment's content list at index 1.
        this.projectEnabledListener =
                new InsertDecorator<>(to.getContent(), 1);
        this.projectSectionEnabled.addListener(
                this.projectEnabledListener);
    }

    @Override protected void doDetach(final SectionsFragment from) {
        // The null check makes a detach without an earlier attach do nothing and keeps a second
        // detach from removing twice.
        if (this.projectEnabledListener != null) {
            this.projectSectionEnabled.removeListener(
                    this.projectEnabledListener);
            this.projectEnabledListener = null;
        }
    }
}

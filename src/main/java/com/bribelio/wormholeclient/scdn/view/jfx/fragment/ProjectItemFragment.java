package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.binding.FragmentProperty;
import com.bribelio.client.view.jfx.binding.OverrideBinding;
import com.bribelio.client.view.jfx.decorator.GrowPrioirityDecorator;
import com.bribelio.client.view.jfx.decorator.NodeAppendDecorator;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.foundation.values.TX;
import com.bribelio.wormholeclient.scdn.view.jfx.effect.OutlineEffectDecorator;
import com.bribelio.wormholeclient.scdn.view.jfx.event.AbstractDisableApplicationHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import javafx.beans.binding.ObjectBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.Event;
import javafx.event.EventHandler;
import javafx.scene.Cursor;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

/**
 * Renders a row with the following structure:
 * <ul>
 * <li>HBox: overall container
 * <ul>
 * <li>ImageView: cover art</li>
 * <li>VBox, or the editor if one is set
 * <ul>
 * <li>Label: artist</li>
 * <li>Label: title</li>
 * </ul>
 * </li>
 * </ul>
 * </li>
 * </ul>
 */
public final class ProjectItemFragment
        implements HasNode {

    /**
     * Field initializers run before this body, so every field used here is already built even
     * though the fields are declared below.
     */
    public ProjectItemFragment() {

        // The cover view always shows the binding's result: the chosen image if set, else the
        // default. Because it is bound, its image cannot be set directly.
        coverView.imageProperty().bind(new ActualCoverBinding());

        AbstractDisableApplicationHandler.register(container, new DisableHandler());

        final OutlineEffectDecorator oeffect =
                new OutlineEffectDecorator(coverView);
        // The outline effect follows the same disable flag as the cover action.
        oeffect.disableProperty().bind(disableCoverAction);

        final VBox detailContainer =
                new VBox();

        // The listeners are added before the first set, so the change from the initial null to ""
        // runs them and the labels get their first text and style from the listener rather than
        // staying blank.
        artist.addListener(new EmptyLabelHandler(artistLabel, "<No Artist>"));
        title.addListener(new EmptyLabelHandler(titleLabel, "<No Title>"));
        artist.set("");
        title.set("");

        // Fits the image inside a 75 by 75 box while keeping its aspect ratio, the same bound used
        // when decoding in loadAndShowImage. For example, a 300 by 150 image shows as 75 by 37.5.
        coverView.setPreserveRatio(true);
        coverView.setFitHeight(75D);
        coverView.setFitWidth(75D);

        /*
         * Pick up a click and send it as an Action event.
         */
        coverView.addEventHandler(
                MouseEvent.MOUSE_CLICKED,
                new ClickToAction());

        /*
         * Handle an incoming Action event and dispatch to
         * whatever the handler for this class wants if any.
         */
        coverView.addEventHandler(
                ActionEvent.ACTION,
                new CoverActionDispatcher());

        // The detail box takes any spare width in the row.
        HBox.setHgrow(detailContainer, Priority.ALWAYS);
        detailContainer.getChildren().addAll(artistLabel, titleLabel);

        // The row starts with the cover only. The text region is appended by the listener below
        // when its value changes.
        container.getChildren().setAll(coverView);
        // Both listeners must be attached before the bind below, so that the first bound value
        // already reaches them.
        textRegion.addListener(new NodeAppendDecorator(container));
        textRegion.addListener(new GrowPrioirityDecorator(Priority.ALWAYS));

        // The text region holds the editor's node when an editor is set, and the detail box
        // otherwise.
        textRegion.bind(
                new OverrideBinding(
                        detailContainer,
                        editor.nodeProperty()));
    }

    /**
     * Property for the artist text.
     *
     * @return Property, never null.
     */
    public StringProperty artistProperty() {
        return artist;
    }

    /**
     * Property to access the default cover image.
     *
     * @return Property, never null.
     */
    public ObjectProperty<Image> defaultCoverImageProperty() {
        return defaultCoverImage;
    }

    /**
     * Property to disable the cover action, in which case
     * the cover action handler is not called.
     *
     * @return Property, never null.
     */
    public BooleanProperty disableCoverActionProperty() {
        return disableCoverAction;
    }

    /**
     * Property to access the editor shown if not null.
     *
     * @return Property, never null.
     */
    public ObjectProperty<HasNode> editorProperty() {
        return editor;
    }

    /**
     * Gets the artist text.
     *
     * @return Value, can be null.
     */
    public String getArtist() {
        return artist.get();
    }

    /**
     * Gets the initial image (default image).
     *
     * @return Value, can be null.
     */
    public Image getDefaultCoverImage() {
        return defaultCoverImage.get();
    }

    /**
     * Retrieves the editor component.
     *
     * @return Value, if not null this instead of the normal detail container
     *         is shown in the text region.
     */
    public HasNode getEditor() {
        return editor.get();
    }

    /**
     * Gets the title text.
     *
     * @return Value, can be null.
     */
    public String getTitle() {
        return title.get();
    }

    /**
     * Parses and loads the image at the given location and sets the current
     * image accordingly. If a cover image fails to come, a default image
     * is used instead.
     *
     * @param location Location to open, can be null.
     *
     * @return True if the file successfully loaded to an image, false if
     * the default image was set as a result.
     */
    public boolean loadAndShowImage(final File location) {
        final Image cover;

        if ((location != null) && !location.isFile()) ;

        // Only an existing, readable regular file is opened. Null, a directory or an unreadable
        // path goes straight to the default.
        if ((location != null) && location.isFile() && location.canRead()) {
            // The load runs on the calling thread, so a wait cursor is shown and the previous
            // cursor is restored in the finally block.
            final Cursor saveCursor = container.getCursor();
            container.setCursor(Cursor.WAIT);
            Image tmp = null;

            InputStream is = null;

            try {
                is = new FileInputStream(location);
                // Decodes the image scaled to fit within 75 by 75, keeping the ratio and
                // smoothing. Decoding from a stream is complete when the constructor returns.
                tmp = new Image(is, 75D, 75D, true, true);
            } catch (final Throwable t) {
                // Any failure, errors included, yields no image instead of propagating.
                tmp = null;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (final Exception x) {
                        // A failed close also discards the image, so the call reports failure.
                        tmp = null;
                    }
                }

                container.setCursor(saveCursor);
                // An image whose error flag is set counts as a failure too.
                cover = (tmp == null) ? null :
                        (tmp.isError() ? null : tmp);
            }
        } else {
            cover = null;
        }

        // On failure chosen is cleared, so the binding keeps following the default property.
        chosenImage.set(cover);
        return cover != null;
    }

    @Override
    public Node node() {
        return container;
    }

    /**
     * Gets the handler for the cover action, fired when
     * the cover image is clicked.
     *
     * @return Property, never null.
     */
    public final ObjectProperty<EventHandler<ActionEvent>> onCoverActionProperty() {
        return onCoverAction;
    }

    /**
     * Sets the artist text.
     *
     * @param v Value, can be null.
     */
    public void setArtist(final String v) {
        artist.set(v);
    }

    /**
     * Sets or replaces the default cover image.
     *
     * @param value Value, can be null.
     */
    public void setDefaultCoverImage(final Image value) {
        defaultCoverImage.set(value);
    }

    /**
     * Shows the given editor, if not null.
     *
     * @param v Value, can be null.
     */
    public void setEditor(final HasNode v) {
        editor.set(v);
    }

    /**
     * Sets the title text.
     *
     * @param v Value, can be null.
     */
    public void setTitle(final String v) {
        title.set(v);
    }

    /**
     * Property for the title text.
     *
     * @return Property, never null.
     */
    public StringProperty titleProperty() {
        return title;
    }

    /**
     * Computes the current image by observing two sources.
     * If the image chosen by the user is non-null, this image
     * shall be used. Otherwise, the default cover image is
     * used if set.
     */
    private final class ActualCoverBinding
            extends ObjectBinding<Image> {
        private ActualCoverBinding() {
            // Depending on both properties makes the binding recompute when either one changes.
            bind(defaultCoverImage);
            bind(chosenImage);
        }

        @Override
        protected Image computeValue() {
            return (chosenImage.get() != null) ?
                    chosenImage.get() : defaultCoverImage.get();
        }
    }

    /**
     * Listens to mouse click events and fires an action event
     * every time a primary button click occurs on the cover view.
     */
    private final class ClickToAction
            implements EventHandler<MouseEvent> {
        @Override
        public void handle(final MouseEvent evt) {
            // Only the primary button counts. The click count is not checked, so a double click
            // gives two actions.
            if ((evt.getEventType() == MouseEvent.MOUSE_CLICKED)
                    &&
                    (evt.getButton() == MouseButton.PRIMARY)) {
                // The action is fired at the click target, the cover view, where the dispatcher
                // registered on it picks it up.
                Event.fireEvent(
                        evt.getTarget(),
                        new ActionEvent());
                // Consumed so the click goes no further up the scene graph.
                evt.consume();
            }
        }
    }

    private final class CoverActionDispatcher
            implements EventHandler<ActionEvent> {
        @Override
        public void handle(final ActionEvent evt) {
            // While disabled or without a handler, the action is consumed and stops here.
            // Otherwise it is passed to the handler, which decides whether to consume it.
            if (!disableCoverAction.get()
                    && (onCoverAction.get() != null)) {
                onCoverAction.get().handle(evt);
            } else {
                evt.consume();
            }
        }
    }

    /**
     * Shows the normalized text, or shows the placeholder with the empty text style when
     * normalization gives null.
     */
    private static final class EmptyLabelHandler
            implements ChangeListener<String> {
        public EmptyLabelHandler(
                final Label label,
                final String emptyText) {
            this.label = label;
            this.emptyText = emptyText;
        }

        @Override
        public void changed(
                final ObservableValue<? extends String> watched,
                final String was,
                final String is) {
            final String normal = TX.normalize(is);

            if (normal == null) {
                label.setText(emptyText);
                CommonStyleClass.EMPTY_TEXT.applyTo(label);
            } else {
                label.setText(normal);
                CommonStyleClass.EMPTY_TEXT.removeFrom(label);
            }
        }

        private final String emptyText;

        private final Label label;
    }

    /**
     * Disabling the application stops cover actions, and this class never clears the flag again.
     */
    private final class DisableHandler
            extends AbstractDisableApplicationHandler {
        @Override
        protected void doDisable() {
            disableCoverAction.set(true);
        }
    }

    private final StringProperty artist =
            new SimpleStringProperty();

    private final Label artistLabel =
            new Label();

    /**
     * Image picked by the last load, or null after a failed load. It is null until the
     * first load.
     */
    private final ObjectProperty<Image> chosenImage =
            new SimpleObjectProperty<Image>();

    private final HBox container =
            new HBox();

    private final ImageView coverView =
            new ImageView();

    private final ObjectProperty<Image> defaultCoverImage =
            new SimpleObjectProperty<Image>();

    private final BooleanProperty disableCoverAction =
            new SimpleBooleanProperty();

    private final FragmentProperty editor =
            new FragmentProperty();

    private final ObjectProperty<EventHandler<ActionEvent>> onCoverAction =
            new SimpleObjectProperty<EventHandler<ActionEvent>>();

    private final ObjectProperty<Node> textRegion =
            new SimpleObjectProperty<Node>();

    private final StringProperty title =
            new SimpleStringProperty();

    private final Label titleLabel =
            new Label();
}

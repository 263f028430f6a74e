/*
 * Shows a progress message beside an optional 96-pixel progress graphic in an HBox. The text
 * column is always present and takes the spare width. init puts a new ProgressRegion at index 0 so
 * it sits left of the text, removing any earlier one first, and adds none when farcs is null. Only
 * the first label is exposed, through messageProperty.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.progress.ProgressArcs;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.progress.ProgressRegion;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.progress.RecipientArcs;

import javafx.beans.property.StringProperty;
import javafx.beans.value.ObservableBooleanValue;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.VBox;

public class ProgressFragment2 implements HasNode{

    private final HBox container = new HBox();

    private ProgressRegion progressDisplay;

    private final Label progressLine1 = new Label();

    private final Label progressLine2 = new Label();

    private final VBox textRegion = new VBox();

    {

        HBox.setHgrow(textRegion, Priority.ALWAYS);

        progressLine1.setMaxWidth(Double.MAX_VALUE);
        progressLine2.setMaxHeight(Double.MAX_VALUE);
        textRegion.getChildren().setAll(progressLine1, progressLine2);
        container.getChildren().setAll(textRegion);
    }

    public void init(final ProgressArcs farcs,
                     final RecipientArcs rarcs,
                     final ObservableBooleanValue contacted,
                     final ObservableBooleanValue complete) {

        // Removing the old region first keeps repeated init calls from stacking graphics, and a
        // later call with null farcs clears the graphic entirely.
        if (progressDisplay != null) {
            container.getChildren().remove(progressDisplay);
            progressDisplay = null;
        }
        if (farcs != null) {
            progressDisplay = new ProgressRegion(farcs, rarcs, contacted, complete);
            // Equal minimum and maximum pin the region at 96 by 96, whatever width the HBox
            // offers.
            progressDisplay.setMaxSize(96.0, 96.0);
            progressDisplay.setMinSize(96.0, 96.0);
            HBox.setHgrow(progressDisplay, Priority.NEVER);
            container.getChildren().add(0, progressDisplay);
        }

    }

    public StringProperty messageProperty() {

        return progressLine1.textProperty();
    }

    @Override
    public Node node() {
        return container;
    }
}

/*
 * Stacks three progress bars and a status label in a VBox and exposes each through a getter, a
 * setter and a property. Each bar starts at 0. A value from 0 to 1 is drawn by JavaFX as a
 * fraction of the bar, and a negative value shows it as indeterminate.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

import com.bribelio.client.view.jfx.HasNode;

import javafx.beans.property.DoubleProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressBar;
import javafx.scene.layout.VBox;

public class ProgressFragment implements HasNode {
    
    private final VBox container = new VBox();
    
    private final ProgressBar recipientBar = new ProgressBar(0);
    
    private final Label statusLabel = new Label();
    
    private final ProgressBar uploadBar = new ProgressBar(0);
    
    private final ProgressBar verifyBar = new ProgressBar(0);
    
    {
        // Display order is recipient, verify, upload, then status, which differs from the order
        // the fields are declared.
        container.getChildren().setAll(
                recipientBar,
                verifyBar,
                uploadBar,
                statusLabel
        );
    }

    public double getRecipient() {
        return recipientBar.getProgress();
    }
    
    public String getStatus() {
        return statusLabel.getText();
    }
    
    public double getUpload() {
        return uploadBar.getProgress();
    }
    
    public double getVerify() {
        return verifyBar.getProgress();
    }
    
    @Override
    public Node node() {
        return container;
    }
    
    /**
     * These return the bars' live properties, so binding one moves the bar; while bound, the
     * matching setter would throw.
     */
    public DoubleProperty recipientProperty() {
        return recipientBar.progressProperty();
    }
    
    public void setRecipient(final double value) {
        recipientBar.setProgress(value);
    }
    
    /**
     * The status text is shown in the label below the bars.
     */
    public void setStatus(final String value) {
        statusLabel.setText(value);
    }
    
    public void setUpload(final double value) {
        uploadBar.setProgress(value);
    }
    
    public void setVerify(final double value) {
        verifyBar.setProgress(value);
    }
    
    public StringProperty statusProperty() {
        return statusLabel.textProperty();
    }
    
    public DoubleProperty uploadProperty() {
        return uploadBar.progressProperty();
    }
    
    public DoubleProperty verifyProperty() {
        return verifyBar.progressProperty();
    }
}

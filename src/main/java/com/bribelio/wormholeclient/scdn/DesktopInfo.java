/*
 * Computes, once at construction, the bounding box of the visible areas of all screens from the
 * glass toolkit, then clamps a stage's size and position into it.
 */
package com.bribelio.wormholeclient.scdn;

import com.sun.glass.ui.Screen;

import javafx.stage.Stage;

/**
 * Utility class for obtaining useful information from Desktop.
 *
 *
 */
public class DesktopInfo {

    public final int minX;
    public final int maxX;
    public final int minY;
    public final int maxY;

    /**
     * Default no-arg constructor.
     */
    public DesktopInfo() {
        // Opposite extremes let the first screen set each bound; with no screens these values
        // remain.
        int mnx = Integer.MAX_VALUE;
        int mxx = Integer.MIN_VALUE;
        int mny = Integer.MAX_VALUE;
        int mxy = Integer.MIN_VALUE;

        for (Screen screen : Screen.getScreens()) {
            mnx = Math.min(mnx, screen.getVisibleX());
            mxx = Math.max(mxx, screen.getVisibleX() + screen.getVisibleWidth());

            mny = Math.min(mny, screen.getVisibleY());
            mxy = Math.max(mxy, screen.getVisibleY() + screen.getVisibleHeight());
        }

        minX = mnx;
        maxX = mxx;

        minY = mny;
        maxY = mxy;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMaxy() {
        return maxY;
    }

    public int getMinX() {
        return minX;
    }

    public int getMiny() {
        return minY;
    }

    public void sizeWindow(Stage stage, int x, int y, int w, int h) {
        // Size is clamped first: width between 150 and the box width, height between 100 and the
        // box height.
        int width = Math.min(maxX - minX, Math.max(w, 150));
        stage.setWidth(width);
        int height = Math.min(maxY - minY, Math.max(h, 100));
        stage.setHeight(height);
        // Keeps the right edge inside; e.g. x=1900, width 400, box 0..1920 gives 1520.
        double xpos = Math.max(minX, Math.min(x, maxX - stage.getWidth()));
        stage.setX(xpos);
        double ypos = Math.max(minY, Math.min(y, maxY - stage.getHeight()));
        stage.setY(ypos);
    }

}

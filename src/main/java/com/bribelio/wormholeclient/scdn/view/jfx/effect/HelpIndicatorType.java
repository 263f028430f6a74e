package com.bribelio.wormholeclient.scdn.view.jfx.effect;

/**
 * Effect types for designating interface items.
 */
public enum HelpIndicatorType {
    /**
     * There are no constants, so null is the only possible value of this type.
     */
    ;
}

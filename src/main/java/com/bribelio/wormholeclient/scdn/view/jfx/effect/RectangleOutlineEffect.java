/*
 * An abstract class with no members, constructors or behaviour.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.effect;

public abstract class RectangleOutlineEffect {

}

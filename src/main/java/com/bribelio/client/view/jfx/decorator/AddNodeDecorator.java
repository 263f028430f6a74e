/*
 * Declares a class with no members, supertype or behaviour.
 */
package com.bribelio.client.view.jfx.decorator;

public class AddNodeDecorator {

}

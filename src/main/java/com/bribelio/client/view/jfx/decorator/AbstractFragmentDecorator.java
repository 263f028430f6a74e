/*
 * Fixes the decorated type to HasNode fragments rather than raw nodes.
 */
package com.bribelio.client.view.jfx.decorator;

import com.bribelio.client.view.jfx.HasNode;

public abstract class AbstractFragmentDecorator
        extends
        AbstractDecorator<HasNode> {

}

/*
 * Converts each item of a source list into the HasNode kept in a synced list. A JFXAbstractView
 * that has a fragment yields that fragment. Any other item yields a new NoDisplayFragment,
 * including null, which fails instanceof, and a view without a fragment.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.binding.AbstractListSync;
import com.bribelio.wormholeclient.scdn.view.jfx.fragment.NoDisplayFragment;

import java.util.List;

public final class
        ViewListSync
        extends AbstractListSync<Object,HasNode>
{

    // =========================================================================

    public
    ViewListSync(
            final List<HasNode> slave)
    {
        super(
                slave);
    }

    // =========================================================================

    @Override
    protected HasNode
    convert(
            final Object mItem)
    {
        // instanceof is false for null, so a null item also takes the placeholder branch.
        final JFXAbstractView<?> view =
            (mItem instanceof JFXAbstractView<?>)
                ? (JFXAbstractView<?>)mItem
                : null;
        return (view != null) && (view.getFragment() != null)
            ? view.getFragment()
            : new NoDisplayFragment();
    }

}

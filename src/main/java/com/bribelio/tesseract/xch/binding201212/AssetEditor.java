/*
 * Declares a fluent editor for an asset's centers, domain and expiry; each method returns R, the
 * implementing editor's own type, so chained calls keep the subtype's extra methods.
 */
package com.bribelio.tesseract.xch.binding201212;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.entity.Center;
import com.bribelio.platform.entity.Domain;

import java.util.Collection;
import java.util.Date;

/**
 * Asset Editor Interface.
 */
public interface AssetEditor<R extends AssetEditor<R, E>, E> extends Editor<E> {

    R addCenter(EntityReference<Center> center);

    /**
     * Marked deprecated; addCenter and centers accept the same center reference type.
     */
    @Deprecated
    R center(EntityReference<Center> center);

    R centers(Collection<EntityReference<Center>> centers);

    R domain(EntityReference<Domain> domain);

    R expires(Date when);

    R permanent();

}

package com.bribelio.platform.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.platform.entity.Application;
import com.bribelio.platform.entity.Center;
import com.bribelio.platform.entity.Domain;

/**
 * Editor for XML exchanges that contain the context.<br>
 * <br>
 * Use this editor on a context or other exchange object to maintain legibility
 * while writing code that manipulates these objects.<br>
 *
 * @param <E>
 *            the type of the entity on which this editor operates
 */
public interface ContextEditor<E> extends Editor<E> {

    /**
     *
     * Set the {@link Application} entity reference in this context.<br>
     *
     * @param entity
     *            {@link Application} entity reference in this context
     */
    public ContextEditor<E> application(final EntityReference<Application> entity);

    /**
     *
     * Set the {@link Center} entity reference in this context.<br>
     *
     * @param entity
     *            {@link Center} entity reference in this context
     */
    public ContextEditor<E> center(final EntityReference<Center> entity);

    /**
     *
     * Set the {@link Domain} entity reference in this context.<br>
     *
     * @param entity
     *            {@link Domain} entity reference in this context
     */
    public ContextEditor<E> domain(final EntityReference<Domain> entity);

}

package com.bribelio.client.view.jfx.binding;

import com.bribelio.foundation.values.VF;

import java.util.List;

/**
 * A type of list sync that masters a JFX abstract type and slaves a
 * custom concrete type.
 *
 * @param <M> master (JFX) type
 * @param <S> slave type
 */
public final class DowncastListSync<M, S> extends AbstractListSync<M, S> {

    /**
     * Slave type, used for the (checked) conversion.
     */
    private final Class<S> slaveType;

    /**
     * Create.
     *
     * @param slave slave
     * @param slaveType slave type
     */
    public DowncastListSync(final List<S> slave, final Class<S> slaveType) {
        super(slave);
        this.slaveType = VF.require(slaveType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected S convert(final M mItem) {
        // A non-null item of another type throws ClassCastException; a null item passes through as
        // null.
        return slaveType.cast(mItem);
    }
}

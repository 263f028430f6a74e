package com.bribelio.enterprise.entitysupport;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.equality.EqualityUtil;
import com.bribelio.foundation.values.TX;

/**
 * A utility for supporting entities that includes equality and hashing
 * utilities that are consistent across {@link EntityReference entity}
 * implementations.
 */
public final class EntityUtil {

    /**
     * Determines whether two entities are equal by comparing their names.
     *
     * @param e1 the first entity to compare
     * @param e2 the second entity to compare
     * @return {@code true} if the names of these two are equal, {@code false}
     *     otherwise
     */
    public static boolean entityEquals(
        final EntityReference<?> e1,
        final EntityReference<?> e2
    ) {
        // Only names are compared, not classes, so references of different implementations or type
        // arguments are equal when their names match.
        return EqualityUtil.nullSafeEquals(TX.name(e1), TX.name(e2));
    }

    /**
     * Determines whether an entity and an object are equal. An object that is
     * not an {@link EntityReference} is never equal.
     *
     * @param e1 the entity to compare
     * @param e2 the object to compare
     * @return {@code true} if these two are equal, {@code false} otherwise
     */
    public static boolean entityEquals(
        final EntityReference<?> e1,
        final Object e2
    ) {
        // instanceof is false for null, so a null or non-entity argument returns false without
        // reaching the name comparison.
        return
            e2 instanceof EntityReference<?>
                ? entityEquals(e1, (EntityReference<?>) e2)
                : false;
    }

    /**
     * Returns the hash code of an entity based on its name.
     *
     * @param entity entity reference
     * @return the hash of that entity
     */
    public static int entityHashCode(
        final EntityReference<?> entity
    ) {
        // Hashes from the name alone so that entities equal under entityEquals get the same hash;
        // keep both keyed on the same value.
        return EqualityUtil.nullSafeHash(TX.name(entity));
    }
}

package com.bribelio.platform.binding.jaxb;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.Entities;
import com.bribelio.foundation.values.TX;
import com.bribelio.platform.entity.Application;
import com.bribelio.platform.entity.Center;
import com.bribelio.platform.entity.Domain;
import com.bribelio.platform.entity.Facility;

/**
 * Static utility method to convert between platform entity references in their
 * internal representation and their external XML representation.
 *
 */
public class EntityConverter {

    /**
     *
     * Parse an {@link Application} entity reference from a URI
     * {@link String}.<br>
     * <br>
     * Use {@link TX#uri(String)} to determine the value to return for the
     * {@code null} valued string.<br>
     *
     * @param name
     *            URI this entity reference
     * @return entity reference or {@code null} if that is the URI valued
     */
    public static EntityReference<Application> parseApplication(
            final String name) {
        // Adds no null check of its own; whatever the URI conversion yields for a null name is
        // passed to Entities.reference. The four parse methods differ only in the class literal,
        // which fixes the entity type of the reference.
        return Entities.reference(Application.class, TX.uri(name));
    }

    /**
     *
     * Parse a {@link Center} entity reference from a URI {@link String}.<br>
     * <br>
     * Use {@link TX#uri(String)} to determine the value to return for the
     * {@code null} valued string.<br>
     *
     * @param name
     *            URI this entity reference
     * @return entity reference or {@code null} if that is the URI valued
     */
    public static EntityReference<Center> parseCenter(final String name) {
        // Same shape as parseApplication, typed to Center.
        return Entities.reference(Center.class, TX.uri(name));
    }

    /**
     *
     * Parse a {@link Domain} entity reference from a URI {@link String}.<br>
     * <br>
     * Use {@link TX#uri(String)} to determine the value to return for the
     * {@code null} valued string.<br>
     *
     * @param name
     *            URI this entity reference
     * @return entity reference or {@code null} if that is the URI valued
     */
    public static EntityReference<Domain> parseDomain(final String name) {
        // Same shape as parseApplication, typed to Domain.
        return Entities.reference(Domain.class, TX.uri(name));
    }

    /**
     *
     * Parse a {@link Facility} entity reference from a URI {@link String}.<br>
     * <br>
     * Use {@link TX#uri(String)} to determine the value to return for the
     * {@code null} valued string.<br>
     *
     * @param name
     *            URI this entity reference
     * @return entity reference or {@code null} if that is the URI valued
     */
    public static EntityReference<Facility> parseFacility(final String name) {
        // Same shape as parseApplication, typed to Facility.
        return Entities.reference(Facility.class, TX.uri(name));
    }

    /**
     *
     * Print an entity reference into a URI {@link String}.<br>
     *
     * @param eref
     *            entity reference to print
     * @return URI this entity reference
     */
    public static String printRef(final EntityReference<?> eref) {
        // Takes a reference of any entity type, so this one method serves the marshal side of all
        // four adapters.
        return TX.string(TX.name(eref));
    }

}

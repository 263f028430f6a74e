package com.bribelio.enterprise.xch.binding;

import java.net.URI;
import java.util.Map;
import java.util.Set;

/**
 *
 * Information extracted from an instance of {@link Properties_20120201} by
 * a private implementation class and exposed to external classes that need it.
 *
 */
public interface PropertiesAccessor {
    /**
     *
     * If the subject object contains a reference to a property that is set to
     * {@code null}, then produces that property reference as a valid key
     * instance. If no properties contain {@code null} values, then produces
     * the empty set.
     *
     * @return the empty set (if no properties are marked for removal) or the
     * keys of all properties flagged for removal
     */
    Set<URI> toForget();

    /**
     *
     * Generates a <i>copy</i> of the underlying property object namely,
     * a direct mapping of its non-{@code null} entries.
     *
     * @return the non-empty map containing property/value pairs (if any), or
     * the empty map (if there are no non-{@code null} entries)
     */
    Map<URI, String> toSet();
}

package com.bribelio.enterprise.xch.binding;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.foundation.interop.Named;

import java.net.URI;
import java.util.Map;

/**
 * An assistant that edits an underlying {@link Properties_20120201} instance.
 */
public interface PropertiesEditor<E> extends Editor<E> {

    /**
     *
     * Adds the ordered set or list of property references and values to the
     * underlying structure as if they were set one at a time. Each entry takes
     * precedent over any earlier entry and any pre-existing entry. Null values
     * not permitted. 
     *
     * @param entries a stream of properties
     * @return this object (for method chaining)
     *
     */
    PropertiesEditor<E> addAll(Map<URI, String> entries);

    /**
     *
     * Sets the underlying properties to a value of {@code null} for the property
     * referenced by the given name, indicating to the recipient that he should
     * remove the property from any underlying entity.
     *
     * @param key a non-null property key
     * @return this object (for method chaining)
     */
    PropertiesEditor<E> forget(Named key);

    /**
     *
     * Sets the underlying properties to a value of {@code null} for the property
     * referenced by the given key, indicating to the recipient that he should
     * remove the property from any underlying entity.
     *
     * @param key a non-null property key
     * @return this object (for method chaining)
     */
    PropertiesEditor<E> forget(URI key);

    /**
     *
     * Adds the ordered set or list of property references and values to the
     * underlying structure but <i>only</i> after the existing structure has been
     * cleared of all prior entries. Null values not permitted.
     *
     * @param entries the set of entries (possibly empty) that will replace those
     *        already in place
     * @return this object (for method chaining)
     */
    PropertiesEditor<E> replaceAll(Map<URI, String> entries);

    /**
     *
     * Adds the property to the underlying properties, replacing any prior
     * occurrence of the property with an identical key and not conflicting with
     * any later occurrences. 
     *
     * @param key a non-null property key
     * @param value the non-null value for the property
     * @return this object (for method chaining)
     */
    PropertiesEditor<E> set(Named key, String value);

    /**
     *
     * Adds the property to the underlying properties, replacing any prior
     * occurrence of the property with an identical key and not conflicting with
     * any later occurrences. 
     *
     * @param key a non-null property key
     * @param value the non-null value for the property
     * @return this object (for method chaining)
     */
    PropertiesEditor<E> set(URI key, String value);

    /**
     *
     * Adds the property to the underlying properties if the value is not
     * {@code null}, replacing any prior occurrence of the property with an
     * identical key and not conflicting with any later occurrences. If the value
     * is {@code null}, then no action is taken. 
     *
     * @param key a non-null property key
     * @param value a possibly-null value for the property
     * @return this object (for method chaining)
     */
    PropertiesEditor<E> setIfNotNull(Named key, String value);

    /**
     *
     * Adds the property to the underlying properties if the value is not
     * {@code null}, replacing any prior occurrence of the property with an
     * identical key and not conflicting with any later occurrences. If the value
     * is {@code null}, then no action is taken. 
     *
     * @param key a non-null property key
     * @param value a possibly-null value for the property
     * @return this object (for method chaining)
     */
    PropertiesEditor<E> setIfNotNull(URI key, String value);
}

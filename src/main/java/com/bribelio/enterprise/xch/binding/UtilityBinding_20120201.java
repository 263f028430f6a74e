/*
 * Builds, edits and reads JAXB property lists made of entries keyed by URI. Editors write entries,
 * keeping at most one per key, and a null value marks a key for removal. Accessors split the
 * entries into the keys to forget and a map of the values that are set. All objects come from one
 * ObjectFactory, and INSTANCE offers a shared binding.
 */
package com.bribelio.enterprise.xch.binding;

import com.bribelio.enterprise.entitysupport.AbstractEditor;
import com.bribelio.enterprise.xch.util.jaxb.generated.ObjectFactory;
import com.bribelio.enterprise.xch.util.jaxb.generated.Properties_20120201;
import com.bribelio.enterprise.xch.util.jaxb.generated.Properties_20120201_XO;
import com.bribelio.enterprise.xch.util.jaxb.generated.PropertyEntry_20120201;
import com.bribelio.foundation.interop.Named;
import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;

import java.net.URI;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 *
 * Mediator for the "util" namespace, providing object-oriented access and
 * manipulation services.
 *
 */
public class UtilityBinding_20120201 {

    /*
     * STATIC
     */

    static public final UtilityBinding_20120201 INSTANCE = new UtilityBinding_20120201();

    /*
     * INTERNALS
     */

    private final ObjectFactory xch = new ObjectFactory();

    /*
     * OBJECT-ORIENTED
     */

    @Deprecated
    public UtilityBinding_20120201() {
    }

    /*
     * METHODS
     */

    public final PropertiesEditor<Properties_20120201_XO> buildProperties() {
        // Uses the root-element subtype, and the editor's host is the target itself.
        Properties_20120201_XO target = createStandaloneProperties();
        return this.edit(target);
    }

    /**
     * Returns the plain type, with no root element, for embedding inside another document.
     */
    public final Properties_20120201 createAttachedProperties() {
        return xch.createProperties_20120201();
    }

    /**
     * Edits target but hands host to the editor base class, so a caller can edit a property list
     * that belongs to a larger object.
     */
    public final <E> PropertiesEditor<E> edit(Properties_20120201 target, E host) {
        return new PropertiesEditorImpl<>(target, host);
    }

    public final <T extends Properties_20120201 > PropertiesEditor<T> edit(T target) {
        return new PropertiesEditorImpl<>(target, target);
    }

    /**
     * Entries with null values are dropped, so forget markers never appear in the result.
     */
    public final Map<URI, String> extract(Properties_20120201 props) {
        return parse(props).toSet();
    }

    public final PropertiesAccessor parse(Properties_20120201 target) {
        return new PropertiesAccessorImpl(target);
    }

    /**
     * The list is fresh, so replaceAll only adds entries; a null key or value in the map causes a
     * rejection.
     */
    public final Properties_20120201 synthesize(Map<URI, String> from) {

        Properties_20120201 rval = xch.createProperties_20120201();
        edit(rval).replaceAll(from);

        return rval;
    } 

    /*
     * INTERNAL METHODS
     */

    private final PropertyEntry_20120201 createForgetPropertyEntry(URI key) {

        PropertyEntry_20120201 rval = xch.createPropertyEntry_20120201();
        rval.setKey(VF.require(VF.opaque(key)));
        // A null value is what toForget() reads as a removal marker.
        rval.setValue(null);
        return rval;
    }

    private final PropertyEntry_20120201 createSetPropertyEntry(URI key, String value) {

        PropertyEntry_20120201 rval = xch.createPropertyEntry_20120201();
        rval.setKey(VF.require(VF.opaque(key)));
        // Requiring a value keeps a set entry from ever looking like a forget marker.
        rval.setValue(VF.require(value));
        return rval;
    }

    private final Properties_20120201_XO createStandaloneProperties() {
        return xch.createProperties_20120201_XO();
    }

    /*
     * NESTED CLASSES
     */

    private final class PropertiesAccessorImpl
        implements PropertiesAccessor
    {

        private final Properties_20120201 target;

        PropertiesAccessorImpl(Properties_20120201 target) {
            this.target = target;
        }

        /*
         * PropertiesAccessor
         */

        @Override public final Set<URI> toForget() {

            Set<URI> rval;

            // A null target or an empty list yields an immutable empty set; note that getEntries()
            // creates the list on first call.
            if (this.target == null || this.target.getEntries().isEmpty()) {

                rval = Collections.emptySet();

            } else {

                rval = new HashSet<>();
                for (PropertyEntry_20120201 entry : this.target.getEntries()) {
                    if (entry.getValue() == null) {
                        rval.add(entry.getKey());
                    }
                }

                rval = Collections.unmodifiableSet(rval);
            }

            return rval;
        }

        @Override public final Map<URI, String> toSet() {

            Map<URI, String> rval;

            if (this.target == null || this.target.getEntries().isEmpty()) {

                rval = Collections.emptyMap();

            } else {

                rval = new HashMap<>();
                for (PropertyEntry_20120201 entry : this.target.getEntries()) {
                    // If the list holds the same key twice, the later entry wins. Editors avoid
                    // this through replace(), but entries added straight to the list may not.
                    if (entry.getValue() != null) {
                        rval.put(entry.getKey(), entry.getValue());
                    }
                }

                rval = Collections.unmodifiableMap(rval);
            }

            return rval;
        }

    }

    private final class PropertiesEditorImpl<E>
        extends AbstractEditor<E>
        implements PropertiesEditor<E>
    {

        private final Properties_20120201 target;

        PropertiesEditorImpl(Properties_20120201 target, E hostOrTarget) {

            super(hostOrTarget);
            // The host may be the target itself, as with edit(T).
            this.target = VF.require(target);
        }

        /*
         * PropertiesEditor
         */

        @Override public final PropertiesEditor<E> addAll(Map<URI, String> entries) {

            // Each entry goes through replace(), so a key already present is overwritten and moved
            // to the end.
            for (Map.Entry<URI, String> entry : VF.noNulls(entries).entrySet()) {
                replace(createSetPropertyEntry(entry.getKey(), entry.getValue()));
            }

            return this;
        }

        @Override public PropertiesEditor<E> forget(Named keyHolder) {
            return forget(TX.name(keyHolder));
        }

        @Override public final PropertiesEditor<E> forget(URI key) {
            replace(createForgetPropertyEntry(key));
            return this;
        }

        @Override public final PropertiesEditor<E> replaceAll(Map<URI, String> entries) {

            // The checks run before clear(), so if they throw, the existing entries stay intact.
            VF.noNulls(VF.require(entries));
            this.target.getEntries().clear();

            for (Map.Entry<URI, String> entry : entries.entrySet()) {
                replace(createSetPropertyEntry(entry.getKey(), entry.getValue()));
            }

            return this;
        }

        @Override public PropertiesEditor<E> set(Named keyHolder, String value) {
            return set(TX.name(keyHolder), value);
        }

        @Override public final PropertiesEditor<E> set(URI key, String value) {
            replace(createSetPropertyEntry(key, value));
            return this;
        }

        @Override public PropertiesEditor<E> setIfNotNull(Named keyHolder, String value) {
            return setIfNotNull(TX.name(keyHolder), value);
        }

        @Override public final PropertiesEditor<E> setIfNotNull(URI key, String value) {
            // A null value writes nothing, so any existing entry, including a forget marker, is
            // left as it is.
            if (value != null) replace(createSetPropertyEntry(key, value));
            return this;
        }

        /*
         * INTERNAL METHODS
         */

        private void replace(PropertyEntry_20120201 replEntry) {

            // Removes the first entry with an equal key and appends the new one, so a re-set key
            // moves to the end. For example, setting a on [a, b] gives [b, a]. The loop can stop
            // at the first match because every edit goes through here, which keeps keys unique.
            for (Iterator<PropertyEntry_20120201> it = this.target.getEntries().iterator(); it.hasNext(); ) {

                if (it.next().getKey().equals(replEntry.getKey())) {
                    it.remove();
                    break;
                }
            }

            this.target.getEntries().add(replEntry);
        }

    }

}

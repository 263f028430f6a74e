package com.bribelio.client.view.jfx;

import javafx.scene.Node;

/**
 * Names the fragment roles; value() is the string used as the JavaFX node ID or fragment ID.
 */
public enum FragmentId {

    /**
     * Container of a {@link FileSection}.
     */
    FILE_SECTION,

    /**
     * Root panel for a {@link MainPage}.
     */
    MAIN_PAGE,

    /**
     * Container of a {@link MessageSection}.
     */
    MESSAGE_SECTION,

    /**
     * Container of a {@link ProgressSection}.
     */
    PROGRESS_SECTION,

    /**
     * Container of a {@link ProjectSection}.
     */
    PROJECT_SECTION,

    /**
     * Container of a {@link QuickRecipient} instance.
     */
    QUICK_RECIPIENT,

    /**
     * Container of a {@link RecipientSection}.
     */
    RECIPIENT_SECTION,

    /**
     * Root panel for a {@link SettingsPage}.
     */
    SETTINGS_PAGE,

    /**
     * Container of a {@link SettingsPage}'s {@link OptionsSection}.
     */
    OPTIONS_SECTION,

    /**
     * FX node containing version information.
     */
    VERSION,

    ;

    /**
     * @see #value
     */
    private String valueCache;

    /**
     * Create without a value.
     *
     * <p>The value is derived from the enum name when it is queried
     * the first time.
     */
    FragmentId() {
        // A null value makes value() derive the ID from the constant name on first use.
        this(null);
    }

    /**
     * Create with an optional value.
     *
     * @param value the value, or null
     */
    FragmentId(final String value) {
        valueCache = value;
    }

    /**
     * Apply this ID to a fragment.
     *
     * @param fragment target fragment
     */
    public void applyTo(final Fragment fragment) {
        fragment.setId(value());
    }

    /**
     * Apply this ID to a fragment.
     *
     * @param fragment target fragment
     */
    public void applyTo(final HasNode fragment) {
        // Sets the ID on the node, not through the Fragment interface.
        applyTo(fragment.node());
    }

    /**
     * Apply this ID to a node.
     *
     * @param node target node
     */
    public void applyTo(final Node node) {
        node.setId(value());
    }

    /**
     * Remove this ID from a fragment.
     *
     * @param fragment fragment
     */
    public void removeFrom(final Fragment fragment) {
        // Clears the ID whatever it currently is, even when it was not set from this constant.
        fragment.setId(null);
    }

    /**
     * The value (as needed by frameworks like {@link
     * javafx.scene.Node#setId(java.lang.String)}).
     *
     * @return fragment ID value
     */
    public String value() {
        // Concurrent first calls may each compute the value, but every call yields the same
        // string.
        if (valueCache == null) {
            valueCache = makeValue();
        }
        return valueCache;
    }

    /**
     * Determine the value without caching, using the enum name.
     *
     * @return the value
     */
    private String makeValue() {
        StringBuilder rbuf;
        boolean firstTime;

        rbuf = new StringBuilder();
        firstTime = true;
        // Runs of underscores count as one separator, so MESSAGE_SECTION gives "messageSection"
        // and VERSION gives "version". Every part must be non-empty, so a constant name must not
        // start with an underscore.
        for (String part : name().split("_+")) {
            if (firstTime) {
                rbuf.append(part
                                    .substring(0, 1).toLowerCase())
                        .append(part
                                        .substring(1).toLowerCase());
                firstTime = false;
            } else {
                rbuf.append(part.substring(0, 1).toUpperCase())
                        .append(part.substring(1).toLowerCase());
            }
        }
        return rbuf.toString();
    }
}

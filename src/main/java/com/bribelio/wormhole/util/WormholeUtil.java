package com.bribelio.wormhole.util;

import com.bribelio.enterprise.xch.binding.UtilityBinding_20120201;
import com.bribelio.wormhole.xch._201210.Content_201210;
import com.bribelio.wormhole.xch._201210.Session_201210;
import com.bribelio.wormhole.xch._201210.Session_201210_XO;
import com.bribelio.wormhole.xch._201210.Store_201210;
import com.bribelio.wormhole.xch.bind201210.SessionEditor;
import com.bribelio.wormhole.xch.bind201210.WormholeBinding_201210;

import java.net.URI;
import java.util.Collection;
import java.util.HashMap;

/**
 * Support routines for the Wormhole package
 */
public class WormholeUtil {

    /**
     * detach all contents from their stores and remove all stores
     *
     * @param target the {@link Session_201210} being cleared
     */
    public static void clearStores(final Session_201210 target) {
        // Detach contents first so that no content still refers to a store once the store list is
        // emptied.
        for (Content_201210 content : target.getContents()) {
            content.setStore(null);
        }
        target.getStores()
              .clear();
    }

    /**
     * extract coordinates from the store
     *
     * @param store the {@link Store_201210} holding storage coordinates
     *
     * @return coordinates as a map, empty if there is no store
     */
    public static HashMap<URI, String> coordinates(final Store_201210 store) {
        HashMap<URI, String> rval = new HashMap<URI, String>();

        // A null store yields an empty map. A new map is built on every call, so callers may
        // change it freely.
        if (store != null) {
            rval.putAll(UTIL.parse(store.getCoordinates())
                            .toSet());
        }

        return rval;
    }

    /**
     * extract credentials from the content's store and the content itself;
     * content credentials take precedence over store credentials
     *
     * @param content the {@link Content_201210} holding content credentials
     *
     * @return credentials as a map
     */
    public static HashMap<URI, String> credentials(final Content_201210 content) {
        HashMap<URI, String> rval = new HashMap<URI, String>();

        if (content != null) {
            // A content without a store contributes only its own credentials. A null content
            // yields an empty map.
            if (content.getStore() != null) {
                rval.putAll(UTIL.parse(content.getStore()
                                              .getCredentials())
                                .toSet());
            }

            // Content credentials are added after the store's, so for any URI present in both, the
            // content value replaces the store value.
            rval.putAll(UTIL.parse(content.getCredentials()).toSet());
        }

        return rval;
    }

    /**
     * reset content by clearing its credentials
     *
     * @param target the {@link Content_201210} to be cleared
     */
    public static void reset(final Content_201210 target) {
        wipe(target);
    }

    /**
     * reset every content and store of the session
     *
     * @param target the {@link Session_201210} to be reset
     */
    public static void reset(final Session_201210 target) {
        // Only fields are cleared here; stores stay attached and listed, unlike clearStores.
        for (Content_201210 i : target.getContents()) {
            reset(i);
        }

        for (Store_201210 i : target.getStores()) {
            reset(i);
        }
    }

    /**
     * clear store credentials and coordinates
     *
     * @param target the {@link Store_201210} to be reset
     */
    public static void reset(final Store_201210 target) {
        wipe(target);
        // Unlike resetting a content, resetting a store also drops its coordinates.
        target.setCoordinates(null);
    }

    /**
     * clear any credentials from content
     *
     * @param target the {@link Content_201210} being wiped
     */
    public static void wipe(final Content_201210 target) {
        target.setCredentials(null);
    }

    /**
     * clear credentials from every content and store of the session
     *
     * @param target the {@link Session_201210} to wipe
     */
    public static void wipe(final Session_201210 target) {
        for (Content_201210 i : target.getContents()) {
            wipe(i);
        }

        for (Store_201210 i : target.getStores()) {
            wipe(i);
        }
    }

    /**
     * clear any credentials from store
     *
     * @param target the {@link Store_201210} to wipe
     */
    public static void wipe(final Store_201210 target) {
        target.setCredentials(null);
    }

    /**
     * construct a session describing each of the given contents
     *
     * @param contents the contents to describe; each must have a store
     *
     * @return the built session
     */
    public static Session_201210_XO makeSession(final Collection<Content_201210> contents) {
        SessionEditor<Session_201210_XO> ed = WH_BIND.buildSession();

        // Every content must have a store, or getStore().getContext() throws NullPointerException
        // partway through the build. An empty collection goes straight to end().
        for (Content_201210 content : contents) {
            ed.content(content.getEntity())
              .fold(content.isFold())
              .summary(content.getSha256(), content.getLength())
              .type(content.getType())
              .store(content.getStore()
                            .getContext());
        }

        return ed.end();
    }

    /**
     * binding for utility XCH
     */
    private static final UtilityBinding_20120201 UTIL = UtilityBinding_20120201.INSTANCE;

    /**
     * binding for the WH XCH
     */
    private static final WormholeBinding_201210 WH_BIND = WormholeBinding_201210.INSTANCE;

    /**
     * prevent instantiation
     */
    private WormholeUtil() {
        // Throwing also stops instantiation through reflection, which the private modifier alone
        // does not prevent.
        throw new AssertionError("no instance");

    }
}

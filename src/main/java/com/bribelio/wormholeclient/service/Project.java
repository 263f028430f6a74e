/*
 * Immutable, optional project details: artist, title and a cover scan task. Artist and title pass
 * through TX.normalize in the three-argument constructor, which every other constructor delegates
 * to; the cover is stored as given. The copy constructors each replace one part of an existing
 * Project and keep the rest, treating a null source as empty, and empty reports whether all three
 * parts are null.
 */
package com.bribelio.wormholeclient.service;

import com.bribelio.foundation.equality.EqualityUtil;
import com.bribelio.foundation.values.TX;

public final class Project {

    private final String artist;

    private final PassengerScanTask cover;

    private final String title;

    /**
     * The casts select the (String, String, PassengerScanTask) constructor; three untyped nulls
     * would be ambiguous with the (Project, String, String) one.
     */
    public Project() {

        this(
            (String) null,
            (String) null,
            (PassengerScanTask) null);
    }

    /**
     * Keeps the source's artist and title and replaces only the cover; a null cover removes it.
     */
    public Project(
        final Project from,
        final PassengerScanTask cover) {

        this(
            from == null ? null : from.artist,
            from == null ? null : from.title,
            cover);
    }

    public Project(
        final Project from,
        final String artist,
        final String title) {

        // Keeps the source's cover; the new artist and title are normalized by the delegate.
        this(
            artist,
            title,
            from == null ? null : from.cover);
    }

    public Project(
        final String artist,
        final String title,
        final PassengerScanTask coverImageFile) {

        this.artist = TX.normalize(artist);

        this.title = TX.normalize(title);

        this.cover = coverImageFile;
    }

    public String artist() {

        return artist;
    }

    public PassengerScanTask cover() {

        return cover;
    }

    public boolean empty() {

        return
            artist == null
                && title == null
                && cover == null;
    }

    @Override
    public boolean equals(
        final Object obj) {

        final boolean rval;

        if (obj == this) {

            rval = true;

        } else if (obj instanceof Project) {

            final Project that =
                (Project) obj;

            rval =
                EqualityUtil.nullSafeEquals(
                    artist,
                    that.artist)
                    &&
                    EqualityUtil.nullSafeEquals(
                        title,
                        that.title)
                    &&
                    EqualityUtil.nullSafeEquals(
                        cover,
                        that.cover);

        } else {

            rval = false;
        }

        return rval;
    }

    @Override
    public int hashCode() {

        return
            EqualityUtil.nullSafeHash(artist)
                ^ EqualityUtil.nullSafeHash(title)
                ^ EqualityUtil.nullSafeHash(cover);
    }

    public String title() {

        return title;
    }

    @Override
    public String toString() {

        return
            "Project: [artist=" + artist
                + ", title=" + title
                + ", cover=" + cover
                + ", empty=" + empty()
                + "]";
    }
}

/*
 * Immutable subject and body pair for a package. The constructor stores both after TX.normalize
 * and VF.require, check tests the two TX.normalize results for null without building an instance,
 * and equality, hashing and toString all use the two stored strings.
 */
package com.bribelio.wormholeclient.service;

import com.bribelio.foundation.equality.EqualityUtil;
import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;

public final class PackageMessage {

    public static boolean check(
        final String subject,
        final String body) {

        return
            TX.normalize(subject) != null
                &&
                TX.normalize(body) != null;
    }

    /**
     * Shortens text for toString: whitespace runs become one space, then anything over 10
     * characters is cut to its first 7 plus "...". A body of "Hello   world, again" becomes "Hello
     * world, again" (18 characters) and then "Hello w...".
     */
    private static String brief(
        String s) {

        s =
            s == null
                ? null
                : s.replaceAll("\\s+", " ");

        return
            s == null
                ? null
                : s.length() <= 10
                ? s
                : s.substring(0, 7) + "...";
    }

    public PackageMessage(
        final String subject,
        final String body) {

        this.subject =
            VF.require(TX.normalize(subject));

        this.body =
            VF.require(TX.normalize(body));
    }

    public String body() {

        return body;
    }

    @Override
    public boolean equals(
        final Object obj) {

        final boolean rval;

        if (obj == this) {

            rval = true;

        } else if (obj instanceof PackageMessage) {

            final PackageMessage that =
                (PackageMessage) obj;

            rval =
                EqualityUtil.nullSafeEquals(
                    subject,
                    that.subject)
                    &&
                    EqualityUtil.nullSafeEquals(
                        body,
                        that.body);

        } else {

            rval = false;
        }

        return rval;
    }

    @Override
    public int hashCode() {

        return
            EqualityUtil.nullSafeHash(body)
                ^ EqualityUtil.nullSafeHash(subject);
    }

    public String subject() {

        return subject;
    }

    @Override
    public String toString() {

        // Only the body is shortened; the subject appears in full.
        return
            "Message: [subject=" + subject
                + ", body=" + brief(body)
                + "]";
    }

    private final String body;

    private final String subject;
}

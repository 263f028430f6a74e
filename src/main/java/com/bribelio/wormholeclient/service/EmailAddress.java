/*
 * Parses and holds an email address with an optional display name. Every constructor call and
 * valid check goes through parse, which tries three patterns built once in the static block: a
 * bare address, an address in angle brackets, and a display name followed by a bracketed address.
 * The constructor throws IllegalArgumentException when parse finds nothing, so an instance always
 * holds a non-null address; valid gives the same verdict without throwing, while scan and extract
 * search inside free text.
 */
package com.bribelio.wormholeclient.service;

import com.bribelio.foundation.equality.EqualityUtil;
import com.bribelio.foundation.values.TX;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EmailAddress {

    /**
     * Returns null when text holds no address; otherwise the first hit from scan goes back through
     * the constructor with no display name.
     */
    public static EmailAddress extract(
        final String text) {

        final String atText =
            scan(text);

        return
            atText == null ? null : new EmailAddress(atText, null);
    }

    public static String scan(
        final String text) {

        final Matcher matcher =
            RFC822.matcher(text);

        return matcher.find() ? matcher.group(0) : null;
    }

    public static boolean valid(
        final String full,
        final String displayName) {

        return parse(full, displayName).valid();
    }

    /**
     * Tries the forms in order and returns the first that matches the whole of comboOrProper; a
     * Data with a null address means no form fit.
     */
    private static Data parse(
        final String full,
        final String displayName) {

        final String comboOrProper =
            TX.normalize(full);

        final String friendlyName =
            TX.normalize(displayName);

        if (comboOrProper == null) {
            return new Data();
        }

        final Matcher properMatcher =
            RFC822.matcher(comboOrProper);

        if (properMatcher.matches()) {
            return new Data(
                properMatcher.group(0),
                friendlyName);
        }

        final Matcher bracketedMatcher =
            RFC822_B.matcher(comboOrProper);

        if (bracketedMatcher.matches()) {
            return new Data(
                bracketedMatcher.group(1),
                friendlyName);
        }

        // a combined "Name <address>" form is only accepted without a separate display name
        if (friendlyName == null) {

            final Matcher comboMatcher =
                RFC822_AND_FRIENDLY.matcher(comboOrProper);

            if (comboMatcher.matches()) {
                return new Data(
                    comboMatcher.group(2),
                    comboMatcher.group(1));
            }
        }

        return new Data();
    }

    public EmailAddress(
        final String full,
        final String displayName) {

        final Data data =
            parse(full, displayName);

        if (!data.valid()) {
            throw new IllegalArgumentException(
                "invalid address");
        }

        this.rfc822 = data.proper;
        this.friendly = data.friendly;
    }

    /**
     * Compares the stored strings exactly, so addresses differing only in letter case are unequal
     * even though the patterns ignore case; hashCode uses the same two fields.
     */
    @Override
    public boolean equals(
        final Object obj) {

        final boolean rval;

        if (this == obj) {

            rval = true;

        } else if (obj instanceof EmailAddress) {

            final EmailAddress that =
                (EmailAddress) obj;

            rval =
                EqualityUtil.nullSafeEquals(
                    rfc822,
                    that.rfc822)
                    &&
                    EqualityUtil.nullSafeEquals(
                        friendly,
                        that.friendly);

        } else {

            rval = false;
        }

        return rval;
    }

    public String friendly() {

        return friendly;
    }

    public String full() {

        return
            friendly == null
            ?
            rfc822
            :
            new StringBuilder(
                4
                    + (friendly == null ? 0
                    : friendly.length())
                    + rfc822.length())
                .append(friendly)
                .append(' ')
                .append('<')
                .append(rfc822)
                .append('>')
                .toString();
    }

    @Override
    public int hashCode() {

        return
            EqualityUtil.nullSafeHash(rfc822)
                ^ EqualityUtil.nullSafeHash(friendly);
    }

    public String proper() {

        return rfc822;
    }

    /**
     * Result of parse; proper is null exactly when no form matched, which is what valid tests.
     */
    private static class Data {

        final String friendly;

        final String proper;

        Data() {

            this(
                null,
                null);
        }

        Data(
            final String proper,
            final String friendly) {

            this.proper = proper;
            this.friendly = friendly;
        }

        boolean valid() {

            return proper != null;
        }
    }

    /**
     * Null when no display name was given or found.
     */
    private final String friendly;

    /**
     * Never null once the constructor returns.
     */
    private final String rfc822;

    private static final Pattern RFC822;

    private static final Pattern RFC822_B;

    private static final Pattern RFC822_AND_FRIENDLY;

    static {

        final String localAllChars =
            "A-Z0-9._%\\-";

        final String localRestrictedChars =
            "'"; // allowed only inside the local part, not at its ends

        final String localAllClass =
            '['
                + localAllChars
                + ']';

        final String localInsideOnlyClass =
            '['
                + localAllChars
                + localRestrictedChars
                + ']';

        // Either a run of plain characters, or a plain first and last character around a middle
        // that may hold apostrophes, so "o'neil" matches but "'neil" and "neil'" do not.
        final String localTemplate =
            "(?:"
                + "(?:" + localAllClass + "+)"
                + "|"
                + "(?:"
                + localAllClass + localInsideOnlyClass + '*'
                + localAllClass
                + ")"
                + ")";

        final String domainText =
            "A-Z0-9\\-";

        // One or more labels each ending in a dot, then a final label of 2 to 20 letters:
        // "mail.example.org" splits as "mail.", "example.", "org"; digits or a hyphen in the last
        // label fail.
        final String domainTemplate =
            "(?:"
                + "[" + domainText + "]+\\."
                + ")+"
                + "[A-Z]{2,20}";

        final String properTemplate =
            localTemplate
                + '@' + domainTemplate;

        // CASE_INSENSITIVE lets the upper-case A-Z classes accept lower-case letters too.
        RFC822 =
            Pattern.compile(
                properTemplate,
                Pattern.CASE_INSENSITIVE);

        RFC822_B =
            Pattern.compile(
                "<(" + properTemplate + ")>",
                Pattern.CASE_INSENSITIVE);

        final String friendlyTemplate =
            "((?:"
                + "\\S+"
                + ")(?:"
                + " +\\S+"
                + ")*)";

        RFC822_AND_FRIENDLY =
            Pattern.compile(
                friendlyTemplate
                    + " *"
                    + "<(" + properTemplate + ")>",
                Pattern.CASE_INSENSITIVE);
    }
}

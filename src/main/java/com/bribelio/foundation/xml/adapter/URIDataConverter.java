/*
 * Static helpers converting between URI objects and their text form.
 */
package com.bribelio.foundation.xml.adapter;

import com.bribelio.foundation.string.StringUtil;

import java.net.URI;

public class URIDataConverter {

    public static URI parseURI(String lex) {
        final String nlex = StringUtil.normalize(lex);
        // URI.create throws IllegalArgumentException when the normalized text is not valid URI
        // syntax.
        return nlex == null ? null : URI.create(StringUtil.normalize(lex));
    }

    public static String printURI(URI v) {
        // Null prints as an empty string rather than null.
        return v == null ? "" : String.valueOf(v);
    }

    private URIDataConverter() {
        throw new AssertionError("no instance allowed");
    }
}

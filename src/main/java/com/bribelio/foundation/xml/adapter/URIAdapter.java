/*
 * Adapts URI values to XML text through URIDataConverter, returning null for null input in both
 * directions.
 */
package com.bribelio.foundation.xml.adapter;

import com.bribelio.foundation.values.TX;

import java.net.URI;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public final class URIAdapter extends XmlAdapter<String, URI> {

    @Override
    public String marshal(URI value) {
        return value == null ? null : URIDataConverter.printURI(value);
    }

    @Override
    public URI unmarshal(String value) {
        final String nv = TX.normalize(value);
        // Only the null check uses TX.normalize; parsing goes to URIDataConverter.parseURI.
        return nv == null ? null : URIDataConverter.parseURI(value);
    }

}

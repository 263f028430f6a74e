package com.bribelio.foundation.xml.adapter;

import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.foundation.values.TX;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class DigestURIAdapter extends XmlAdapter<String, DigestSHA256> {

    @Override
    public String marshal(DigestSHA256 v) throws Exception {
        // Writes the digest in its TX.name form.
        return TX.string(TX.name(v));
    }

    @Override
    public DigestSHA256 unmarshal(String v) throws Exception {
        final String nv = TX.normalize(v);
        // The text is normalized first, then converted by TX.uri before the digest is built. Input
        // that TX.normalize maps to null gives null.
        return nv == null ? null : new DigestSHA256(TX.uri(nv));
    }

}

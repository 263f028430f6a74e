/*
 * Adapts DigestSHA256 to XML text: marshal writes the digest's encoded() string, and unmarshal
 * builds a digest from the TX-normalized text, mapping null to null.
 */
package com.bribelio.foundation.xml.adapter;

import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.foundation.values.TX;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class DigestBase64Adapter extends XmlAdapter<String, DigestSHA256> {

    @Override
    public String marshal(DigestSHA256 v) throws Exception {
        return v == null ? null : v.encoded();
    }

    @Override
    public DigestSHA256 unmarshal(String v) throws Exception {
        final String nv = TX.normalize(v);
        return nv == null ? null : new DigestSHA256(nv);
    }

}

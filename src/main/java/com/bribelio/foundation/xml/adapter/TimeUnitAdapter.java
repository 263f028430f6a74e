/*
 * Stores a TimeUnit in XML as its constant name and reads it back with valueOf.
 */
package com.bribelio.foundation.xml.adapter;

import com.bribelio.foundation.values.TX;

import java.util.concurrent.TimeUnit;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class TimeUnitAdapter extends XmlAdapter<String, TimeUnit> {

    @Override
    public String marshal(TimeUnit v) throws Exception {
        return v == null ? null : v.name();
    }

    @Override
    public TimeUnit unmarshal(String v) throws Exception {
        final String nv = TX.normalize(v);
        // The normalized text must match a constant name exactly, such as SECONDS; anything else
        // makes valueOf throw IllegalArgumentException.
        return nv == null ? null : TimeUnit.valueOf(nv);
    }
}

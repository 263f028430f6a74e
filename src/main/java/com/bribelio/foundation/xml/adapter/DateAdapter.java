/*
 * Converts Date values to and from XML dateTime text by delegating to DateTimeDataConverter; null
 * maps to null, and incoming text goes through TX.normalize first.
 */
package com.bribelio.foundation.xml.adapter;

import com.bribelio.foundation.values.TX;

import java.util.Date;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class DateAdapter extends XmlAdapter<String, Date> {

    @Override
    public String marshal(Date value) {
        return value == null ? null : DateTimeDataConverter.printDateTime(value);
    }

    @Override
    public Date unmarshal(String value) {
        final String nv = TX.normalize(value);
        return nv == null ? null : DateTimeDataConverter.parseDateTime(nv);
    }
}

/*
 * Converts Calendar values to and from XML date text; null maps to null both ways, and
 * unmarshalled text is normalized by TX first.
 */
package com.bribelio.foundation.xml.adapter;

import com.bribelio.foundation.values.TX;

import java.util.Calendar;

import javax.xml.bind.DatatypeConverter;
import javax.xml.bind.annotation.adapters.XmlAdapter;

public class CalendarAdapter extends XmlAdapter<String, Calendar> {

    @Override
    public String marshal(Calendar value) {
        // printDate writes the xsd:date form, so any time of day held in the Calendar is not
        // written.
        return value == null ? null : DatatypeConverter.printDate(value);
    }

    @Override
    public Calendar unmarshal(String value) {
        final String nv = TX.normalize(value);
        return nv == null ? null : DatatypeConverter.parseDate(nv);
    }
}

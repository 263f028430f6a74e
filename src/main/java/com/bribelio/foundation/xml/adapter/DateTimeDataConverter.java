/*
 * Static helpers that convert between xsd:dateTime text and Date by way of a Calendar.
 */
package com.bribelio.foundation.xml.adapter;

import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;

public class DateTimeDataConverter {

    public static Date parseDateTime(String lex) {
        Calendar c = DatatypeConverter.parseDateTime(lex);
        return c.getTime();
    }

    public static String printDateTime(Date v) {
        // The Calendar uses the JVM default time zone, so the printed offset depends on where the
        // code runs.
        Calendar c = Calendar.getInstance();
        c.setTime(v);
        return DatatypeConverter.printDateTime(c);
    }

    private DateTimeDataConverter() {
        throw new AssertionError("no instance allowed");
    }
}

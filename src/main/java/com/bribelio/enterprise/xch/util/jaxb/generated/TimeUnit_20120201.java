/*
 * JAXB enumeration of time units whose XML value is the constant name.
 */
package com.bribelio.enterprise.xch.util.jaxb.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "timeUnit")
@XmlEnum
public enum TimeUnit_20120201 {

    DAYS, MILLISECONDS, HOURS, MINUTES, NANOSECONDS, SECONDS, MICROSECONDS;

    public String value() {
        return name();
    }

    /**
     * Uses valueOf, so text that names no constant throws IllegalArgumentException.
     */
    public static TimeUnit_20120201 fromValue(String v) {
        return valueOf(v);
    }

}

/*
 * Message states bound to XML by constant name, so fromValue throws IllegalArgumentException on
 * unknown text.
 */
package com.bribelio.rowland.xch._201211.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for messageStatus.
 *
 */
@XmlType(name = "messageStatus")
@XmlEnum
public enum MessageStatus_201211 {

    BLOCKED,
    SENT,
    REJECTED,
    ERROR,
    STALE,
    /**
     * Message_201211.getStatus reports this when no status is set.
     */
    PENDING,
    ABORTED;

    public String value() {
        return name();
    }

    public static MessageStatus_201211 fromValue(final String v) {
        return valueOf(v);
    }
}

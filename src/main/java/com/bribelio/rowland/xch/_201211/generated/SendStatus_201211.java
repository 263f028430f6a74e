/*
 * Send states of a mailbox, bound by constant name; fromValue throws IllegalArgumentException on
 * unknown text.
 */
package com.bribelio.rowland.xch._201211.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for sendStatus.
 *
 */
@XmlType(name = "sendStatus")
@XmlEnum
public enum SendStatus_201211 {

    /**
     * Mailbox_201211.getSendStatus reports this when none is set.
     */
    PENDING,
    AUTHORIZED,
    BLOCKED;

    public String value() {
        return name();
    }

    public static SendStatus_201211 fromValue(final String v) {
        return valueOf(v);
    }
}

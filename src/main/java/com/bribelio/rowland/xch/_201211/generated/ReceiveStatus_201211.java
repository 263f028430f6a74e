/*
 * Receive states of a mailbox, bound to XML by constant name; fromValue throws
 * IllegalArgumentException on unknown text.
 */
package com.bribelio.rowland.xch._201211.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for receiveStatus.
 *
 */
@XmlType(name = "receiveStatus")
@XmlEnum
public enum ReceiveStatus_201211 {

    ADMIN_BLOCK,
    DO_NOT_CALL,
    POLICY_BLOCK,
    /**
     * Mailbox_201211.getReceiveStatus reports this when none is set.
     */
    UNKNOWN,
    ACCEPT;

    public String value() {
        return name();
    }

    public static ReceiveStatus_201211 fromValue(final String v) {
        return valueOf(v);
    }
}

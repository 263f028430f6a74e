/*
 * Lists the node-lock outcomes carried by the manifest's nodeLock attribute, with XML text equal
 * to each constant name.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "nodeLockStatus")
@XmlEnum
public enum NodeLockStatus_201210 {

    AUTHORIZED, FORBIDDEN, NOT_REDEEMED;

    public String value() {
        return name();
    }

    public static NodeLockStatus_201210 fromValue(String v) {
        return valueOf(v);
    }

}

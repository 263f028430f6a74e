package com.bribelio.studiocdn.xch.jaxb.generated.portal;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Distribution Status
 * 
 * <p>
 * Java class for DistributionStatus.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="DistributionStatus">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="UPLOADING"/>
 *     &lt;enumeration value="VERIFYING"/>
 *     &lt;enumeration value="PREPARING"/>
 *     &lt;enumeration value="RECALLED"/>
 *     &lt;enumeration value="EXPIRED"/>
 *     &lt;enumeration value="ERROR"/>
 *     &lt;enumeration value="ACTIVE"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "DistributionStatus")
@XmlEnum
public enum DistributionStatus_20120821 {

    /**
     * Constant names must match the schema tokens exactly, because value() and fromValue use the
     * names unchanged.
     */
    UPLOADING,
    VERIFYING,
    PREPARING,
    RECALLED,
    EXPIRED,
    ERROR,
    ACTIVE;

    /**
     * Returns the constant's name, so renaming a constant changes the text written to XML.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive. An unknown or wrongly cased token such as "active" throws
     * IllegalArgumentException, and null throws NullPointerException.
     */
    public static DistributionStatus_20120821 fromValue(String v) {
        return valueOf(v);
    }

}

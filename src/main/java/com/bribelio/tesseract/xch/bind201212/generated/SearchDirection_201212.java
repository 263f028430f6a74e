package com.bribelio.tesseract.xch.bind201212.generated;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * Direction of a model search.
 * 
 * <p>
 * Java class for searchDirection.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;simpleType name="searchDirection">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="UPSTREAM"/>
 *     &lt;enumeration value="DOWNSTREAM"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "searchDirection")
@XmlEnum
public enum SearchDirection_201212 {

    UPSTREAM, DOWNSTREAM;

    /**
     * The XML value is always the constant name.
     */
    public String value() {
        return name();
    }

    /**
     * valueOf is case-sensitive. It throws IllegalArgumentException for unknown text and
     * NullPointerException for null.
     */
    public static SearchDirection_201212 fromValue(String v) {
        return valueOf(v);
    }

}

package com.bribelio.wormhole.xch._201210;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for wormhole access types.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;simpleType name=&quot;accessType&quot;&gt;
 *   &lt;restriction base=&quot;xsd:string&quot;&gt;
 *     &lt;enumeration value=&quot;READ&quot; /&gt;
 *     &lt;enumeration value=&quot;WRITE&quot; /&gt;
 *     &lt;enumeration value=&quot;LIST&quot; /&gt;
 *     &lt;enumeration value=&quot;DELETE&quot; /&gt;
 *     &lt;enumeration value=&quot;META&quot; /&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "accessType")
@XmlEnum
public enum AccessType_201210 {

    /**
     * The XML text of each value is the constant's Java name, so renaming a constant changes what
     * is read and written.
     */
    READ, WRITE, LIST, DELETE, META;

    public String value() {
        return name();
    }

    public static AccessType_201210 fromValue(String v) {
        // valueOf matches constant names exactly and case-sensitively. An unknown string throws
        // IllegalArgumentException, and null throws NullPointerException.
        return valueOf(v);
    }

}

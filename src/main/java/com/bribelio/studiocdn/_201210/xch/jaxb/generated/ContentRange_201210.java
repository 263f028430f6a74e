/*
 * Maps the ContentRange schema type as two attributes, offset and extent, held as BigInteger so
 * values beyond the range of long still fit. Both stay null when absent.
 */
package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import java.io.Serializable;
import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ContentRange")
public class ContentRange_201210
      implements Serializable {

   private static final long serialVersionUID = 20120401;

   /**
    * nonNegativeInteger only declares the schema type; setOffset and setExtent do no range check,
    * so a negative value is stored as given.
    */
   @XmlAttribute(name = "offset")
   @XmlSchemaType(name = "nonNegativeInteger")
   protected BigInteger offset;
   @XmlAttribute(name = "extent")
   @XmlSchemaType(name = "nonNegativeInteger")
   protected BigInteger extent;

   public ContentRange_201210() {
      super();
   }

   public BigInteger getOffset() {
      return offset;
   }

   public void setOffset(
         final BigInteger value) {
      offset = value;
   }

   public BigInteger getExtent() {
      return extent;
   }

   public void setExtent(
         final BigInteger value) {
      extent = value;
   }
}

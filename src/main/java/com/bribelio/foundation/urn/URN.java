/*
 * Wraps a URN token that has been checked against the urn:NID:NSS grammar in URNUtil, and adds
 * static checks and views over that token. Each constructor rejects input that fails the grammar
 * or, when a Namespace is given, that namespace's NID and NSS rules, so the stored value always
 * matches the grammar. The token is kept exactly as given, so equality and hashing compare raw
 * text, while normalize and canonicalize return new instances with rewritten forms.
 */
package com.bribelio.foundation.urn;

import com.bribelio.foundation.interop.Named;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * A Uniform Resource Name.
 *
 * syntax: urn = URN “:” NID “:” NSS
 *
 */
public final class URN implements Named {

  /**
   * Joins the spec's NID and the NSS as given; the constructor then checks only the general
   * grammar, so the namespace's own NSS rule is not applied here.
   */
  public static URN build(Namespace specification, String validNss) {
    final String token = String
        .valueOf(URNUtil.compose(specification.nid(), validNss));
    return new URN(token);
  }

  public static URN build(String validNid, String validNss) {
    final String token = String.valueOf(URNUtil.compose(validNid, validNss));
    return new URN(token);
  }

  /**
   * True only when the stored text equals its canonical form; for UUID, "URN:uuid:…" fails because
   * canonicalizing rewrites the scheme, NID and NSS to lowercase.
   */
  public static boolean isCanonical(URN any, Namespace specification) {
    final CharSequence canonical = URNUtil.canonicalize(any.value, specification);
    return canonical != null ? String.valueOf(canonical).equals(any.value) : false;
  }

  public static boolean isCompatible(CharSequence anyToken, Namespace specification) {
    return URNUtil.canonicalize(anyToken, specification) != null;
  }

  public static boolean isCompatible(URI anyURI, Namespace specification) {
    return !anyURI.isOpaque() ?
        false :
        !URNUtil.isUrnScheme(anyURI.getScheme()) ? false :
            URNUtil.compatibleURN(String.valueOf(anyURI), specification) != null;
  }

  public static boolean isCompatible(URN any, Namespace specification) {
    return URNUtil.canonicalize(any.value, specification) != null;
  }

  /**
   * Normal form lowercases only the scheme, the NID and %-escape hex digits, so urn:ISBN:X is not
   * normal, but urn:isbn:X is.
   */
  public static boolean isNormal(URN any) {
    final CharSequence normal = URNUtil.normalize(any.value);
    return normal!=null ? String.valueOf(normal).equals(any.value) : false;
  }

  public static boolean isValid(CharSequence anyToken) {
    return URNUtil.validURN(anyToken) != null;
  }

  public static boolean isValid(URI anyURI) {
    return !anyURI.isOpaque() ?
        false :
        !URNUtil.isUrnScheme(anyURI.getScheme()) ? false :
            URNUtil.validURN(String.valueOf(anyURI)) != null;
  }

  private final String value;

  public URN(CharSequence interop) {
    this.value = String.valueOf(require(URNUtil.validURN(interop), "URN", interop));
  }

  public URN(CharSequence interop, Namespace specification) {
    this.value = String.valueOf(require(URNUtil.compatibleURN(interop, specification), "URN", interop));
  }

  /**
   * Opacity and scheme are checked before the pattern match, and both failures give the same
   * IllegalArgumentException message.
   */
  public URN(URI interop) {
    require(
        interop.isOpaque() && URNUtil.isUrnScheme(interop.getScheme()),
        "URN",interop
    );
    this.value = String.valueOf(require(URNUtil.validURN(String.valueOf(interop)), "URN", interop));
  }

  public URN(URI interop, Namespace specification) {
    require(
        interop.isOpaque() && URNUtil.isUrnScheme(interop.getScheme()),
        "URN",interop
    );
    this.value = String.valueOf(require(URNUtil.compatibleURN(String.valueOf(interop), specification), "URN", interop));
  }

  /**
   * If the namespace doesn't match, canonical returns null, String.valueOf turns it into the text
   * "null", and the constructor then throws IllegalArgumentException.
   */
  public URN canonicalize(Namespace specification) {
    return new URN(String.valueOf(this.canonical(specification)));
  }

  private CharSequence canonical(Namespace spec) {
    return URNUtil.canonicalize(this.value, spec);
  }

  /**
   * Compares raw token text, so two URNs that differ only in letter case are unequal.
   */
  @Override public boolean equals(Object obj) {
    final boolean rval;
    if ( this == obj ) { rval = true; }
    else if ( obj instanceof URN ) {
      rval = this.value.equals(((URN)obj).value);
    }
    else { rval = false; }
    return rval;
  }

  @Override public int hashCode() { return this.value.hashCode(); }

  public String nid() {
    return String.valueOf(URNUtil.extractNID(this.value));
  }

  public URN normalize() {
    return new URN(String.valueOf(this.normal()));
  }

  private CharSequence normal() {
    return URNUtil.normalize(this.value);
  }

  public String nss() {
    return String.valueOf(URNUtil.extractNSS(this.value));
  }

  public String scheme() {
    return String.valueOf(URNUtil.extractScheme(this.value));
  }

  private void require(boolean condition, CharSequence label, Object source) {
    if ( !condition ) {
      throw new IllegalArgumentException("not a valid "+label+" '"+source+"'");
    }
  }

  /**
   * URNUtil signals failure with null, so this passes a non-null result through and lets a
   * constructor validate and assign in one expression.
   */
  private <T> T require(T v,CharSequence label, Object source) {
    if ( v == null ) {
      throw new IllegalArgumentException("not a valid "+label+" '"+source+"'");
    }
    return v;
  }

  /**
   * Parts are appended with no separator between them, giving scheme='urn'nid='uuid'nss='…'.
   */
  public String toDisplay() {
    final StringBuilder dbuf = new StringBuilder();
    dbuf.append("scheme='");
    dbuf.append(String.valueOf(URNUtil.extractScheme(value))).append('\'');
    dbuf.append("nid='");
    dbuf.append(String.valueOf(URNUtil.extractNID(value))).append('\'');
    dbuf.append("nss='");
    dbuf.append(String.valueOf(URNUtil.extractNSS(value))).append('\'');
    return dbuf.toString();
  }

  @Override public String toString() { return this.toDisplay(); }

  public String toToken() { return this.value; }

  /**
   * The stored token always matches the URN pattern, whose characters and %-escapes are all legal
   * in a URI, so the checked exception is treated as impossible.
   */
  public URI toURI() {
    try {
      return new URI(this.value);
    }
    catch ( URISyntaxException e ) {
      throw new AssertionError("unexpected error converting to URI '"
        + this.value + "'");
    }
  }

  @Override public URI uniqueName() {
    try {
      return new URI(this.value);
    }
    catch ( URISyntaxException e ) {
      throw new AssertionError("unexpected error converting to URI '"
          + this.value+ "'");
    }
  }

}

/*
 * Holds the URN grammar as regular expressions, together with static helpers that match, split,
 * normalize and canonicalize URN tokens for URN and KnownNamespace. Failure is reported by
 * returning null, except in findSpecification, which throws for an unknown NID. Every helper that
 * takes a full token first matches URI_RE, whose groups give the scheme, NID and NSS; normal and
 * canonical forms are rebuilt through compose.
 */
package com.bribelio.foundation.urn;

import com.bribelio.foundation.equality.EqualityUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class URNUtil {

  /**
   * A NID has 2 to 32 characters: an ASCII letter or digit, then 1 to 31 letters, digits or
   * hyphens.
   */
  private static final Pattern NID_RE =
      Pattern.compile("[\\p{Alnum}][[\\p{Alnum}]-]{1,31}");

  private static final Pattern NSS_ESCAPE_RE =
      Pattern.compile("%[\\p{XDigit}]{2}");

  private static final Pattern NSS_RE;

  private static final Pattern SCHEME_RE =
      Pattern.compile("[uU][rR][nN]");

  private static final int URI_GROUP_NID;

  private static final int URI_GROUP_NSS;

  private static final int URI_GROUP_SCHEME;

  private static final Pattern URI_RE;

  static {
    final String cclLetNum = "[\\p{Alnum}]";
    final String cclLetNumHyp = "[[\\p{Alnum}]-]";
    final String cclOther = "[()+,\\-.:=@;$_!*']";
    final String cclTrans = "[\\p{Alnum}[()+,\\-.:=@;$_!*']]";
    final String cclHex = "[\\p{XDigit}]";
    // Each NSS element is either one allowed character or a percent sign with two hex digits, so a
    // lone % or %G1 fails the match.
    final Pattern reNssElem =
        Pattern.compile("(?:(?:" + cclTrans + ")|(?:" + NSS_ESCAPE_RE + "))");
    NSS_RE = Pattern.compile(reNssElem + "+");
    final Pattern reSsp =
      Pattern.compile("(" + NID_RE + ")\\:(" + NSS_RE + ")");
    // Groups are numbered by opening parenthesis (scheme 1, NID 2, NSS 3); NID_RE and NSS_RE use
    // only non-capturing groups, so they add none.
    URI_RE = Pattern.compile("(" + SCHEME_RE + ")\\:" + reSsp);
    URI_GROUP_SCHEME = 1;
    URI_GROUP_NID = 2;
    URI_GROUP_NSS = 3;
  }

  private static final String URN_NORMAL_SCHEME = "urn";

  /**
   * Check the given URN token for compatibility with a namespace.
   *
   * @param token - the URN token to check for compatibility
   * @param specification - the namespace specification to check for compatibility.
   *
   * @return the same (i.e. unmodified ) token if the token is compatible
   *         with the namespace specification; null otherwise
   */
  public static CharSequence compatibleURN(CharSequence token, Namespace specification) {
    // Returns the token unchanged when its NID equals the spec's after lowercasing and the spec
    // accepts the normalized NSS; for example urn:UUID:A1B2… passes for UUID because the UUID
    // check accepts either case.
    final Matcher m = URI_RE.matcher(token);
    return m.matches() ?
        compatibleNID(m.group(URI_GROUP_NID), specification) ?
            compatibleNSS(m.group(URI_GROUP_NSS), specification) ? token :
                null :
            null :
        null;
  }

  /**
   * Builds lowercase urn, the lowercase NID and the spec's canonical NSS; the NSS is normalized
   * before validation, so %2F and %2f are treated alike.
   */
  static CharSequence canonicalize(CharSequence urn, Namespace spec) {
    final Matcher m = URI_RE.matcher(urn);
    if ( !m.matches() ) { return null ; }
    final CharSequence nnid = normalNID( m.group(URI_GROUP_NID) );
    final CharSequence nnss = normalNSS( m.group(URI_GROUP_NSS) );
    if ( !nnid.equals(normalNID(spec.nid())) ) { return null; }
    if ( !spec.valid(nnss) ) { return null; }
    final CharSequence cnss = spec.canonicalizeNSS(nnss);
    return compose("urn", nnid, cnss);
  }

  static CharSequence compose(CharSequence nid, CharSequence nss) {
    return compose("urn", nid, nss);
  }

  /**
   * Unlike canonicalize, this checks the spec's NID against the grammar, and the namespace check
   * sees the NSS before normalization.
   */
  static CharSequence createCanonicalFromNSS(Namespace specification, CharSequence nss) {
    if ( !validNID(specification.nid()) ) { return null; }
    final CharSequence nnid = normalNID(specification.nid());
    if ( !validNSS(nss) ) { return null; }
    if ( !specification.valid(nss) ) { return null; }
    final CharSequence cnss = specification.canonicalizeNSS(normalNSS(nss));
    return compose("urn", nnid, cnss);
  }

  /**
   * Returns the group as written, with no lowercasing, or null when the token doesn't match.
   */
  static CharSequence extractNID(CharSequence urn) {
    Matcher m;
    return (m=URI_RE.matcher(urn)).matches() ?
      m.group(URI_GROUP_NID) :
      null;
  }

  static CharSequence extractNSS(CharSequence urn) {
    Matcher m;
    return (m=URI_RE.matcher(urn)).matches() ?
      m.group(URI_GROUP_NSS) :
      null;
  }

  static CharSequence extractScheme(CharSequence urn) {
    Matcher m;
    return (m=URI_RE.matcher(urn)).matches() ?
      m.group(URI_GROUP_SCHEME) :
      null;
  }

  /**
   * An unmatched token gives a null NID, which becomes the text "null" and fails the lookup with
   * IllegalArgumentException.
   */
  static Namespace findSpecification(String urn) {
    return KnownNamespace.select(String.valueOf(normalNID(extractNID(urn))));
  }

  /**
   * URI.getScheme returns null for a relative URI, so null is answered with false.
   */
  static boolean isUrnScheme(CharSequence schemeSeq) {
    return schemeSeq != null ? SCHEME_RE.matcher(schemeSeq).matches() : false;
  }

  /**
   * Returns the input in normal form if input is well-formed. Otherwise
   * returns null.
   *
   * Normal form is defined differently for different elements of the URN:
   *  + scheme is 'urn'
   *  + NID is 'normalNID'
   *  + NSS is 'normalNSS'
   */
  static CharSequence normalize( CharSequence urn ) {
    final Matcher m = URI_RE.matcher(urn);
    if ( !m.matches() ) { return null; }
    final CharSequence nnid = normalNID( m.group(URI_GROUP_NID) );
    final CharSequence nnss = normalNSS( m.group(URI_GROUP_NSS) );
    return compose(URN_NORMAL_SCHEME,nnid,nnss);
  }

  static CharSequence normalNID( CharSequence v ) {
    return String.valueOf(v).toLowerCase();
  }

  private static boolean compatibleNID(CharSequence validNID, Namespace specification) {
    return !validNID(specification.nid()) ?
      false :
      EqualityUtil.nullSafeEquals(normalNID(validNID), normalNID(specification.nid()));
  }

  private static boolean compatibleNSS(CharSequence validNSS, Namespace specification) {
    return specification.valid(normalNSS(validNSS));
  }

  private static CharSequence compose( CharSequence scheme, CharSequence nid,
                                       CharSequence nss ) {
    final StringBuilder cbuf = new StringBuilder();
    cbuf.append(scheme).append(':').append(nid).append(':').append(nss);
    return cbuf;
  }

  /**
   * Lowercases only the hex digits of %-escapes: a%2Fb%C3 becomes a%2fb%c3. The replacement text
   * holds only % and hex digits, so appendReplacement's handling of $ and backslash never applies.
   */
  private static CharSequence normalNSS( CharSequence v ) {
    final Matcher m = NSS_ESCAPE_RE.matcher(v);
    final StringBuffer rbuf = new StringBuffer();
    while ( m.find() ) { m.appendReplacement(rbuf,m.group().toLowerCase()); }
    m.appendTail(rbuf);
    return rbuf.toString();
  }

  /**
   * Return the input unmodified if it is a well-formed URN; otherwise
   * return null.
   *
   * @param urn the URN to be validated
   * @return null if invalid, the input unmodified otherwise.
   */
  static CharSequence validURN( CharSequence urn ) {
    // Returns the same reference, and URN stores it through String.valueOf.
    return URI_RE.matcher(urn).matches() ? urn : null;
  }

  private static boolean validNID( CharSequence v ){
    return NID_RE.matcher(v).matches();
  }

  private static boolean validNSS( CharSequence v ) {
    return NSS_RE.matcher(v).matches();
  }

  private URNUtil() { throw new AssertionError("no instance allowed"); }

}

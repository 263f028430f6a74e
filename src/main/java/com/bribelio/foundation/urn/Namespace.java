package com.bribelio.foundation.urn;

/**
 * A namespace for URN construction, for URNs of the form
 * <code>urn:NID:NSS</code>.
 * <p>
 *     In a Namespace implementation the namespace id (NID) as well as namespace
 *     specific string (NSS) must be valid.
 * </p>
 */
public interface Namespace {

  /**
   * Return a canonicalized form of the input NSS (@see
   * {@link Namespace#valid(CharSequence)}).
   *
   * @param normalizedNss the input value to be canonicalized
   */
  CharSequence canonicalizeNSS(CharSequence normalizedNss);

  /**
   * Returns the namespace id (NID) for this namespace.
   *
   * The NID normal form is {@code lowercase}.
   */
  CharSequence nid();

  /**
   * Check if the input is a valid NSS value for this namespace.
   *
   * @param normalNss the input value to be validated
   */
  boolean valid(CharSequence normalNss);

}

/*
 * Validates, splits and formats plain email addresses with one case-insensitive pattern compiled
 * once when the class loads. Each public method matches the whole input against it: group 1 is the
 * local part, returned as given, and group 2 is the domain, returned lowercased. Null or
 * non-matching input gives null, or false from valid, rather than an exception.
 */
package com.bribelio.rowland.policy;

import com.bribelio.foundation.values.TX;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Email address parsing and formatting utilities.
 */
public final class AddressUtil {

  private static Pattern RFC822_ADDRESS_SCANNER;

  static {
    String localAllChars = "A-Z0-9._%\\-";
    String localRestrictedChars = "'";
    String localAllClass = "[" + localAllChars + "]";
    String localInsideOnlyClass = "[" + localAllChars + localRestrictedChars + "]";
    // The local part is either a run of plain characters, or a plain character, then any mix that
    // may include apostrophes, then a plain character, so "o'neil" matches but "'neil" does not.
    String localTemplate = "(?:(?:" + localAllClass + "+)|(?:" + localAllClass + localInsideOnlyClass + "*" + localAllClass + "))";
    // The domain needs at least one dot-ended label and then an alphabetic top label of 2 to 20
    // letters, so "mail.example.org" matches and "localhost" does not.
    String domainTemplate = "(?:[A-Z0-9\\-]+\\.)+[A-Z]{2,20}";
    String properTemplate = "(" + localTemplate + ")" + "@" + "(" + domainTemplate + ")";
    RFC822_ADDRESS_SCANNER = Pattern.compile(properTemplate, Pattern.CASE_INSENSITIVE);
  }

  public static String domainPart(String rfc822) {
    if (rfc822 == null) {
      return null;
    }
    Matcher m = RFC822_ADDRESS_SCANNER.matcher(rfc822);
    return m.matches() ?
      dom(m) :
      null;
  }

  public static String full(String rfc822, String friendly) {
    if (! checkValid(rfc822)) {
      return null;
    }
    String nfr = TX.normalize(friendly);
    // When the normalized friendly name is null, the bare address is returned without angle
    // brackets.
    return nfr == null ?
      rfc822 :
      quote(nfr) + " <" + rfc822 + ">";
  }

  public static String localPart(String rfc822) {
    if (rfc822 == null) {
      return null;
    }
    Matcher m = RFC822_ADDRESS_SCANNER.matcher(rfc822);
    return m.matches() ?
      loc(m) :
      null;
  }

  public static String normalize(String rfc822) {
    if (rfc822 == null) {
      return null;
    }
    Matcher m = RFC822_ADDRESS_SCANNER.matcher(rfc822);
    if (m.matches()) {
      return loc(m) + '@' + dom(m);
    }
    String rval = null;
    return rval;
  }

  public static boolean valid(String rfc822) {
    return checkValid(rfc822);
  }

  private static boolean checkValid(String rfc822) {
    return rfc822 != null && RFC822_ADDRESS_SCANNER.matcher(rfc822).matches();
  }

  private static String dom(Matcher m) {
    return m.group(2).toLowerCase();
  }

  private static String loc(Matcher m) {
    return m.group(1);
  }

  private static String quote(String s) {
    // The replacement string is backslash-backslash-quote in regex terms, so each double quote
    // becomes a backslash followed by a quote.
    return "\"" + s.replaceAll("\"", "\\\\\"") + "\"";
  }

  private AddressUtil() {
    throw new AssertionError("no instance allowed");
  }
}

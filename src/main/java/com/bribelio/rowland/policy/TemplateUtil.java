/*
 * Builds placeholders of the form {!!{uri}!!} and fills them in. The two token builders write that
 * marker around a URI. The merge method finds each marker in a template, parses its body as a URI,
 * looks it up in the map, and puts in the value, or an empty string when the key is absent.
 */
package com.bribelio.rowland.policy;

import com.bribelio.foundation.values.VF;

import java.net.URI;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Template Utilities.
 */
public final class TemplateUtil {

  private static final Pattern SCANNER;
  static {
    // The lazy group stops at the first closing marker, so two tokens on one line match one by
    // one, while an empty body "{!!{}!!}" is not matched and stays as text.
    String regex = Pattern.quote("{!!{") + "(.+?)" + Pattern.quote("}!!}");
    SCANNER = Pattern.compile(regex);
  }

  public static StringBuilder addToken(
    URI prop,
    StringBuilder accum) {
    return doAddToken(prop, accum);
  }

  public static String createToken(
    URI prop) {
    return doAddToken(VF.require(prop), new StringBuilder()).toString();
  }

  public static String merge(
    CharSequence template,
    Map<URI, String> values) {
    Matcher m = SCANNER.matcher(template);
    StringBuffer rbuf = new StringBuffer();
    while (m.find()) {
      // values are literal text, not regex replacement patterns
      m.appendReplacement(rbuf, Matcher.quoteReplacement(repl(values, m.group(1))));
    }
    // Copies the text after the last token, or the whole template if no token was found.
    m.appendTail(rbuf);
    return rbuf.toString();
  }

  private static StringBuilder doAddToken(
    URI prop,
    StringBuilder accum) {
    return accum.append("{!!{").append(prop).append("}!!}");
  }

  private static final String repl(
    Map<URI, String> values,
    String keyStr) {
    // A token body that is not a valid URI makes URI.create throw, and that ends the whole merge.
    URI key = URI.create(keyStr);
    String v = values.get(key);
    return v == null ? "" : v;
  }

  private TemplateUtil() {
    throw new AssertionError("no instance allowed");
  }
}

/*
 * Client for the studioCDN query endpoints, covering available authorizers, available options and
 * the production-mode answer. The constructor derives an AuthConfig from the domain and lets the
 * AuthMech configure the shared DefaultHttpClient once. Each query then asks the mechanism to
 * authorize that same client before it sends a GET to a URI that ClientUtil builds from the
 * variant. Only a 200 response is read, either by a DOM parser that does not load external
 * entities or by JAXB. Any other outcome returns the default value: an empty map, an empty
 * authorizers object or false. Every call consumes the response entity in a finally block so the
 * single pooled connection is free for the next request.
 */
package com.bribelio.studiocdn.client;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.values.VF;
import com.bribelio.platform.entity.Domain;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.UserAuthorizers_201210_XO;
import com.bribelio.studiocdn.client.auth.AuthConfig;
import com.bribelio.studiocdn.client.auth.AuthMech;
import com.bribelio.studiocdn.client.auth.WKAuthConfig;
import com.bribelio.studiocdn.xch.bind201210.StudioCDNBinding_201210;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public final class StudioCDN {
  /**
   * Shared JAXB binding, used both for the empty default authorizers object and for the
   * unmarshaller in checkAuthorizers.
   */
  private static StudioCDNBinding_201210 SCDN_BIND =
      StudioCDNBinding_201210.INSTANCE;
  
  /**
   * Built once at class load and shared; xmlEntity derives a fresh DocumentBuilder from it on
   * every call.
   */
  private static DocumentBuilderFactory DOC_BUILD_FACT = newDocBuildFact();
  
  private static final Logger LOG = LoggerFactory.getLogger(StudioCDN.class);
  
  private final AuthConfig authConfig;
  
  private final AuthMech authorizer;
  
  /**
   * Document builder factory that does not resolve external entities.
   */
  private static DocumentBuilderFactory newDocBuildFact() {
    final DocumentBuilderFactory fact = DocumentBuilderFactory.newInstance();
    try {
      // If the JRE's parser rejects any of these features, the AssertionError below makes class
      // initialization fail, so no instance can exist with a factory that still resolves external
      // entities or DTDs.
      fact.setFeature(
          "http://xml.org/sax/features/external-general-entities", false);
      fact.setFeature(
          "http://xml.org/sax/features/external-parameter-entities", false);
      fact.setFeature(
          "http://apache.org/xml/features/nonvalidating/load-external-dtd",
          false);
    } catch (final ParserConfigurationException e) {
      throw new AssertionError("expected proper document builder config in JRE");
    }
    fact.setExpandEntityReferences(false);
    return fact;
  }
  
  /**
   * Parses the response body into a DOM and closes the content stream whether or not parsing
   * succeeds. A SAXException is wrapped unchecked, so callers declare only IOException.
   */
  private static Document xmlEntity(final HttpEntity entity)
      throws IOException {
    DocumentBuilder parser;
    
    try {
      parser = DOC_BUILD_FACT.newDocumentBuilder();
    } catch (final ParserConfigurationException e) {
      throw new AssertionError("expected proper document builder config in JRE");
    }
    
    InputStream is;
    is = entity.getContent();
    try {
      return parser.parse(is);
    } catch (final SAXException e) {
      throw new RuntimeException("cannot parse result", e);
    } finally {
      if (is != null) is.close();
    }
  }

  /**
   * SingleClientConnManager hands out one connection at a time, which is why each method consumes
   * its response entity before returning.
   */
  private final ClientConnectionManager connMan =
      new SingleClientConnManager();
  
  /**
   * included component of host name. May be null
   */
  private final String variant;
  
  /**
   * Shared by all calls on this instance; the mechanism configures it once in the constructor and
   * authorizes it again before each request.
   */
  private DefaultHttpClient http = new DefaultHttpClient(connMan);
  
  public StudioCDN(
      final AuthMech authorizer,
      final EntityReference<Domain> domain) {
    // A null variant gives a host name with no variant suffix.
    this(authorizer, domain, null);
  }
  
  public StudioCDN(
      final AuthMech authorizer,
      final EntityReference<Domain> domain,
      final String newVariant) {
    super();
    
    // set this class up
    this.authorizer = VF.require(authorizer);
    // WKAuthConfig.of derives the authentication settings from the domain; both configure and
    // authorize use them.
    this.authConfig = VF.require(WKAuthConfig.of(domain));
    // Stored as given; ClientUtil normalizes it on every endpoint build, so a variant "qa" yields
    // a host beginning "submit-qa.".
    this.variant = newVariant;
    
    // configure the mechanism
    this.authorizer.configure(http, this.authConfig);
  }
  
  /**
   * Maps each available authorizer's email to its name, or to a single
   * space when no name is given.
   */
  public Map<String, String> checkAvailableAuthorizers() throws IOException {
    // authorize
    this.authorizer.authorize(http, this.authConfig);

    // external call
    final HttpGet req =
        new HttpGet(ClientUtil.checkAvailableAuthorizersEndpoint(this.variant));
    HttpResponse resp = null;
    final Map<String, String> rval = new HashMap<>();
    
    try {
      resp = http.execute(req);
      
      // make sure response is good and not a redirect
      if (resp != null) {
        // Any status other than 200, including a redirect status, leaves rval empty instead of
        // throwing.
        final int status = resp.getStatusLine().getStatusCode();
        if (status == HttpStatus.SC_OK) {
          final Document respe = xmlEntity(resp.getEntity());
          // Each element child of the document's first node must contain an email.
          // If an email appears twice, the later entry wins.
          final NodeList vnodes = respe.getFirstChild().getChildNodes();
          for (int i = 0; i < vnodes.getLength(); i++) {
            // Skips non-element children such as whitespace text between entries. For example, an
            // entry with email "e1" and no name element maps e1 to " ".
            if (!(vnodes.item(i) instanceof Element)) continue;
            if (((Element) vnodes.item(i)).getElementsByTagName("name")
                .item(0) == null)
              rval.put(
                  ((Element) vnodes.item(i)).getElementsByTagName("email").item(
                      0).getTextContent(), " ");
            else
              rval.put(
                  ((Element) vnodes.item(i)).getElementsByTagName("email").item(
                      0).getTextContent(),
                  ((Element) vnodes.item(i)).getElementsByTagName("name").item(
                      0).getTextContent());
          }
        }
      }
    } finally {
      if (resp != null) EntityUtils.consume(resp.getEntity());
    }
    
    return rval;
  }
  
  /**
   * Queries the same endpoint as checkAvailableAuthorizers, but unmarshals the whole body through
   * JAXB into a typed object instead of a map.
   */
  public UserAuthorizers_201210_XO checkAuthorizers()
      throws IOException, JAXBException {
    // authorize
    this.authorizer.authorize(http, this.authConfig);

    
    // external call
    final HttpGet req =
        new HttpGet(ClientUtil.checkAvailableAuthorizersEndpoint(this.variant));
    HttpResponse resp = null;
    // Starts as an empty authorizers object. It is returned unchanged when execute yields no
    // response or the status is not 200.
    UserAuthorizers_201210_XO rval = SCDN_BIND.createUserAuthorizers();
    
    try {
      resp = http.execute(req);
      
      if (resp != null
          && resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
        InputStream is = null;
        Unmarshaller um = SCDN_BIND.createUnmarshaller();
        is = resp.getEntity().getContent();
        // The cast holds only if the root element binds to UserAuthorizers_201210_XO; any other
        // root raises ClassCastException.
        rval = (UserAuthorizers_201210_XO) um.unmarshal(is);
      }
    } finally {
      if (resp != null) EntityUtils.consume(resp.getEntity());
    }
    
    return rval;
  }
  
  /**
   * Maps each returned option's element name to its text.
   */
  public Map<String, String> checkAvailableOptions() throws IOException {
    // authorize
    LOG.info("authorize for role check");
    // The options request also runs after a fresh authorize on the shared client.
    this.authorizer.authorize(http, this.authConfig);
    
    // external call
    final HttpGet req =
        new HttpGet(ClientUtil.checkAvailableOptionsEndpoint(this.variant));
    HttpResponse resp = null;
    final Map<String,String> rval = new HashMap<>();
    
    try {
      resp = this.http.execute(req);
      
      // make sure response is good and not a redirect
      if (resp != null) {
        LOG.info("role check invoked, response is '{}'", resp.getStatusLine());
        final int status = resp.getStatusLine().getStatusCode();
        if (status == HttpStatus.SC_OK) {
          final Document respe = xmlEntity(resp.getEntity());
          // Unlike the authorizers method, no element filter is applied. Whitespace text nodes are
          // therefore stored under the DOM name "#text", and the last one wins.
          final NodeList vnodes = respe.getFirstChild().getChildNodes();
          for (int i = 0; i < vnodes.getLength(); i++){
            rval.put(vnodes.item(i).getNodeName(), vnodes.item(i).getTextContent());
          }
        }
      }
    } finally {
      LOG.info("consuming returned entity if response exists");
      if (resp != null) EntityUtils.consume(resp.getEntity());
    }
    
    return rval;
  }
  
  /**
   * True when the production-mode answer starts with "y".
   */
  public boolean checkProductionRole() throws IOException {
    // authorize
    LOG.info("authorize for role check");
    this.authorizer.authorize(http, this.authConfig);
    
    // external call
    final HttpGet req =
        new HttpGet(ClientUtil.productionModeInquiryEndpoint(this.variant));
    HttpResponse resp = null;
    boolean rval = false;
    
    try {
      resp = this.http.execute(req);
      
      // make sure response is good and not a redirect
      if (resp != null) {
        LOG.info("role check invoked, response is '{}'", resp.getStatusLine());
        final int status = resp.getStatusLine().getStatusCode();
        if (status == HttpStatus.SC_OK) {
          final Document respe = xmlEntity(resp.getEntity());
          // Reads the children of the root element itself, not of the document's first child, so a
          // leading comment or doctype does not shift what is read.
          final NodeList vnodes = respe.getDocumentElement().getChildNodes();
          final StringBuilder answerBuf = new StringBuilder();
          // Joins the values of the root's direct children; root text " Yes " becomes "yes" after
          // trim and lowercase, giving true.
          for (int i = 0; i < vnodes.getLength(); i++)
            answerBuf.append(vnodes.item(i).getNodeValue());
          final String answer = answerBuf.toString();
          // The answer is never null here, since it comes from a StringBuilder. A text "No" or an
          // empty root gives false.
          rval =
              (answer != null && answer.trim().toLowerCase().startsWith("y"));
        }
      }
    } finally {
      LOG.info("consuming returned entity if response exists");
      // Consuming the entity releases the single connection for the next call on this instance.
      if (resp != null) EntityUtils.consume(resp.getEntity());
    }

    return rval;
  }
}

/*
 * Performs a two-step submission against studioCDN. submit() authorizes and sends a GET, without
 * following redirects, to the submission endpoint to learn the real target from its Location
 * header. It then POSTs the marshalled request there as XML and unmarshals the response. It
 * remembers a completion URI built from that target and the returned entity UUID, and returns the
 * session. complete() must be called afterwards on the same instance; it POSTs to that URI and
 * accepts only 204. Failures in either step copy any response body to standard output and throw a
 * RuntimeException.
 */
package com.bribelio.studiocdn.client;

import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.SubmissionRequest_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.SubmissionResponse_201210;
import com.bribelio.studiocdn.client.auth.AuthConfig;
import com.bribelio.studiocdn.client.auth.AuthMech;
import com.bribelio.studiocdn.client.auth.WKAuthConfig;
import com.bribelio.studiocdn.xch.bind201210.StudioCDNBinding_201210;
import com.bribelio.wormhole.xch._201210.Session_201210;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;

import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StudioCDNSubmission {
  private static final Logger LOG =
      LoggerFactory.getLogger(StudioCDNSubmission.class);
  
  /**
   * Shared JAXB binding supplying the marshaller for the request and the unmarshaller for the
   * submission response.
   */
  private static final StudioCDNBinding_201210 SCDN_BIND =
      StudioCDNBinding_201210.INSTANCE;
  
  private final AuthConfig authConfig;
  
  /**
   * The authorization method.
   */
  private final AuthMech authorizer;
  
  /**
   * The distribution to be called for completing the transation.
   */
  private URI completionResource;

  /**
   * Marshals the request into bytes.
   */
  private static byte[] entityData(
      final SubmissionRequest_201210_XO req)
          throws JAXBException {
    // A new Marshaller is created on every call, and the whole XML document is held in memory as
    // bytes.
    final Marshaller m = SCDN_BIND.createMarshaller();
    final ByteArrayOutputStream     bos = new ByteArrayOutputStream();
    m.marshal(req, bos);
    return bos.toByteArray();
  }
  
  private final ClientConnectionManager connMan =
      new SingleClientConnManager();
  /**
   * The http client, initially non-null.
   */
  private DefaultHttpClient http = new DefaultHttpClient(connMan);
  
  /**
   * Kept for the instance's lifetime; it is marshalled afresh each time submit runs.
   */
  private final SubmissionRequest_201210_XO request;
  /**
   * included component of host name. May be null
   */
  private final String variant;
  
  public StudioCDNSubmission(
      final AuthMech authorizer,
      final SubmissionRequest_201210_XO req) {
    // A null variant gives a host name with no variant suffix.
    this(authorizer, null, req);
  }

  public StudioCDNSubmission(
      final AuthMech authorizer,
      final String variant,
      final SubmissionRequest_201210_XO req) {
    super();
    
    // set this class up
    this.authorizer = VF.require(authorizer);
    this.variant = variant;
    this.request = VF.require(req);
    // The authentication settings come from the request's own domain.
    this.authConfig = VF.require(WKAuthConfig.of(req.getDomain()));
    
    // configure the mechanism
    this.authorizer.configure(http, this.authConfig);
  }
  
  /**
   * Completes a previous submission; {@link #submit()} must have run first.
   */
  public void complete() throws IOException {
    // completionResource is set only at the end of a successful submit, so calling complete first
    // fails here before any network call.
    if (this.completionResource == null)
      throw new IllegalStateException("distribution is not set");

    // authorize
    LOG.info("authorize for completion");
    this.authorizer.authorize(http, this.authConfig);
    
    // complete
    LOG.info("sending complete to '{}'", this.completionResource);
    // The completion POST carries no body; the target URI alone identifies the submitted entity.
    final HttpPost creq = new HttpPost(this.completionResource);
    HttpResponse cresp = null;
    try {
      cresp = this.http.execute(creq);
      LOG.info("completion invoked, response is '{}'", cresp.getStatusLine());
      final int status = cresp.getStatusLine().getStatusCode();
      // Only 204 counts as success; even a 200 with a body is treated as a failure.
      if (status != HttpStatus.SC_NO_CONTENT) {
        // copy it out if it is there
        InputStream is = null;
        try {
          is = cresp.getEntity().getContent();
          // The body is decoded with the platform default charset and echoed to standard output
          // before the exception is thrown.
          Reader rd = new InputStreamReader(is);
          int c;
          while ((c = rd.read()) >= 0) System.out.write(c);
        } finally {
          if (is != null) is.close();
        }
        throw new RuntimeException("service: " + cresp.getStatusLine());
      }
      // we are done
    } finally {
      LOG.info("consuming returned entity if response exists");
      if (cresp != null) EntityUtils.consume(cresp.getEntity());
    }
  }
  
  /**
   * Submits the request and remembers where to send the completion.
   */
  public Session_201210 submit()
      throws IOException, JAXBException {
    // authorize
    LOG.info("authorize for submission");
    this.authorizer.authorize(http, this.authConfig);
    
    // find the location redirect but don't follow it
    final URI endpoint = ClientUtil.submissionEndpoint(this.variant);
    LOG.info("submit to '{}'", endpoint);
    final HttpGet lreq = new HttpGet(endpoint);
    // Redirect handling is turned off so that the 3xx response's Location header can be read here.
    // Only the presence of that header is checked, not the status code.
    lreq.getParams().setBooleanParameter("http.protocol.handle-redirects", false);
    HttpResponse lresp = null;
    final URI actual;
    try {
      lresp = this.http.execute(lreq);
      final Header loch = lresp.getFirstHeader("location");
      if (loch == null)
        throw new RuntimeException(
            "no center redirection '" + lresp.getStatusLine() + '\'');
      // The redirect target becomes both the POST destination and the base of the completion URI.
      actual = TX.uri(TX.normalize(loch.getValue()));
    } finally {
      if (lresp != null) EntityUtils.consume(lresp.getEntity());
    }
    
    // submit the instructions
    final HttpPost sreq = new HttpPost(actual);
    // ReqEntity marshals in its constructor, so a JAXBException surfaces before anything is sent.
    sreq.setEntity(new ReqEntity(this.request));
    sreq.setHeader("Content-type", "text/xml; charset=UTF-8");
    // Executed outside the try block; if execute throws, there is no response entity to consume.
    final HttpResponse sresp = this.http.execute(sreq);
   
    // process the response and handle translation failure
    Session_201210 session;
    try {
      final int status = sresp.getStatusLine().getStatusCode();
      // Any status other than 200 echoes the body and aborts, leaving completionResource
      // unchanged.
      if (status != HttpStatus.SC_OK) {
        // copy it out if it is there
        InputStream is = null;
        try {
          is = sresp.getEntity().getContent();
          Reader rd = new InputStreamReader(is);
          int c;
          while ((c = rd.read()) >= 0) System.out.write(c);
        } finally {
          if (is != null) is.close();
        }
        throw new RuntimeException("service: " + sresp.getStatusLine());
      }
      
      // handle the content response
      InputStream is = null;
      try {
        final Unmarshaller um = SCDN_BIND.createUnmarshaller();
        is = sresp.getEntity().getContent();
        // The completion URI is the target, then '/', the entity UUID in lowercase, then
        // "/quarantined". A UUID "0A1B…" therefore yields target + "/0a1b…/quarantined".
        final SubmissionResponse_201210 scontent =
            (SubmissionResponse_201210)um.unmarshal(is);
        
        // intake
        this.completionResource = TX.uri(
            TX.string(actual) + '/'
                + TX.lower(TX.string(TX.uuid(scontent.getEntity())))
                + "/quarantined");
        session = scontent.getSession();
      } finally {
        if (is != null) is.close();
      }
    } finally {
      // Always consumed, including after the exceptions above, so the single connection is
      // released.
      EntityUtils.consume(sresp.getEntity());
    }
    return session;
  }
  
  /**
   * Request body holding the marshalled submission request.
   */
  private static class ReqEntity extends ByteArrayEntity {
    /**
     * Marshals the request once into a byte array that becomes the fixed body of the POST.
     */
    public ReqEntity(final SubmissionRequest_201210_XO req)
        throws JAXBException {
      super(StudioCDNSubmission.entityData(req));
    }
  }
}

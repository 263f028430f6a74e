/*
 * Round-trips documents of each XML binding through JAXB. A document is built with the binding's
 * builder or with a generated ObjectFactory, marshalled to a string, unmarshalled back and checked
 * field by field. roundTrip is shared by all tests and handles both plain root objects and
 * JAXBElement wrappers. Marshallers come from the binding where it offers them; otherwise a
 * JAXBContext is made from the document class or ObjectFactory.
 */
package com.bribelio.xch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bribelio.enterprise.entitysupport.Entities;
import com.bribelio.enterprise.xch.binding.UtilityBinding_20120201;
import com.bribelio.enterprise.xch.util.jaxb.generated.Properties_20120201_XO;
import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.platform.constants.WKDomain;
import com.bribelio.platform.xch.bind201210.PlatformBinding_201210;
import com.bribelio.xch.platform.type.Context_201210_XO;
import com.bribelio.rowland.xch._201211.bind.RowlandBinding_201211;
import com.bribelio.rowland.xch._201211.generated.MailJob_201211_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.AuthorizerInfo_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.SubmissionRequest_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.UserAuthorizers_201210_XO;
import com.bribelio.studiocdn.xch.bind201210.StudioCDNBinding_201210;
import com.bribelio.studiocdn.xch.jaxb.generated.antipiracy.IntegerProperty_20121009;
import com.bribelio.studiocdn.xch.jaxb.generated.antipiracy.PropertyList_20121009;
import com.bribelio.studiocdn.xch.jaxb.generated.antipiracy.StringProperty_20121009;
import com.bribelio.studiocdn.xch.jaxb.generated.portal.Sender_20120821;
import com.bribelio.tesseract.xch.bind201212.generated.Reservation_201212_XO;
import com.bribelio.tesseract.xch.binding201212.TesseractBinding_201212;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.model.ContentKey;
import com.bribelio.wormhole.util.WormholeUtil;
import com.bribelio.wormhole.xch._201210.Content_201210;
import com.bribelio.wormhole.xch._201210.Session_201210_XO;
import com.bribelio.wormhole.xch.bind201210.WormholeBinding_201210;

import java.io.StringReader;
import java.io.StringWriter;
import java.net.URI;
import java.util.Arrays;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.jupiter.api.Test;

/** Each binding builds, marshals and unmarshals its documents. */
class ExchangeRoundTripTest {

    /**
     * One fixed digest shared by the tests; they only check that it comes back equal after a
     * round-trip.
     */
    static final DigestSHA256 DIGEST = new DigestSHA256(new byte[32]);

    /**
     * Marshals doc to a string and parses it back. A JAXBElement is read with unmarshal(Source,
     * Class), which binds the root to the given type whatever its element name. A plain root uses
     * unmarshal(Reader), which needs a known root element. A wrapper returned by either call is
     * unwrapped before the cast, so a wrong type shows as ClassCastException.
     */
    static <T> T roundTrip(final Object doc, final Marshaller m, final Unmarshaller u,
                           final Class<T> type) throws JAXBException {
        final StringWriter out = new StringWriter();
        m.marshal(doc, out);
        final Object back = doc instanceof JAXBElement
            ? u.unmarshal(new StreamSource(new StringReader(out.toString())), type)
            : u.unmarshal(new StringReader(out.toString()));
        return type.cast(back instanceof JAXBElement ? ((JAXBElement<?>) back).getValue() : back);
    }

    @Test
    void platformContext() throws JAXBException {
        final PlatformBinding_201210 b = PlatformBinding_201210.INSTANCE;
        final Context_201210_XO ctx = b.buildContext().domain(WKDomain.MSI).end();
        final Context_201210_XO back = roundTrip(ctx, b.marshaller(), b.unmarshaller(), Context_201210_XO.class);
        // The domain that comes back is compared through WKDomain.same rather than equals.
        assertTrue(WKDomain.MSI.same(back.getDomain()));
    }

    @Test
    void utilityProperties() throws JAXBException {
        final UtilityBinding_20120201 b = UtilityBinding_20120201.INSTANCE;
        final Properties_20120201_XO props = b.buildProperties().set(URI.create("msi:p:a"), "one").end();
        // This test makes its marshaller and unmarshaller from a JAXBContext on the document
        // class, not from the binding.
        final JAXBContext jc = JAXBContext.newInstance(Properties_20120201_XO.class);
        final Properties_20120201_XO back =
            roundTrip(props, jc.createMarshaller(), jc.createUnmarshaller(), Properties_20120201_XO.class);
        // extract gives a lookup by URI that reads back the value set under msi:p:a.
        assertEquals("one", b.extract(back).get(URI.create("msi:p:a")));
    }

    @Test
    void rowlandMailJob() throws JAXBException {
        final RowlandBinding_201211 b = RowlandBinding_201211.INSTANCE;
        // mailbox opens a nested builder that the first end() closes; the second end() yields the
        // job.
        final MailJob_201211_XO job = b.buildMailJob().domain(WKDomain.UMG)
            .mailbox("a@b.example").friendly("A B").end().end();
        final MailJob_201211_XO back = roundTrip(job, b.marshaller(), b.unmarshaller(), MailJob_201211_XO.class);
        // Marshals once more to inspect the raw XML for the version attribute written on the root.
        final StringWriter out = new StringWriter();
        b.marshaller().marshal(job, out);
        assertTrue(out.toString().contains("version=\"msi:version:rowland:201211\""), out.toString());
        assertTrue(WKDomain.UMG.same(back.getDomain()));
        assertEquals("A B", back.getMailboxes().get(0).getFriendly());
    }

    @Test
    void studioCdnSubmissionRequestAndAuthorizers() throws JAXBException {
        final StudioCDNBinding_201210 b = StudioCDNBinding_201210.INSTANCE;
        // The notification builder is closed by its own end() before recipient and content are
        // added; the final end() yields the request.
        final SubmissionRequest_201210_XO req = b.buildSubmissionRequest().domain(WKDomain.MSI)
            .notification().subject("S").body("B").signature("Sig").end()
            .recipient("r@b.example", "R").content("/tmp/a.wav", DIGEST, 5L, "a.wav").end();
        final SubmissionRequest_201210_XO back =
            roundTrip(req, b.createMarshaller(), b.createUnmarshaller(), SubmissionRequest_201210_XO.class);
        // Subject, body and signature are compared as one list, so a swap between the fields would
        // also fail.
        assertEquals(Arrays.asList("S", "B", "Sig"), Arrays.asList(back.getNotification().getSubject(),
            back.getNotification().getBody(), back.getNotification().getSignature()));
        assertEquals("r@b.example", back.getRecipients().get(0).getRfc822());
        assertEquals(DIGEST, back.getContents().get(0).getSha256());

        // The authorizer is added straight into the list that getAuthorizers returns; no builder
        // is used for this document.
        final UserAuthorizers_201210_XO ua = b.createUserAuthorizers();
        final AuthorizerInfo_201210 ai = new AuthorizerInfo_201210();
        ai.setEmail("boss@b.example");
        ai.setName("Boss");
        ua.getAuthorizers().add(ai);
        final UserAuthorizers_201210_XO uaBack =
            roundTrip(ua, b.createMarshaller(), b.createUnmarshaller(), UserAuthorizers_201210_XO.class);
        assertEquals("Boss", uaBack.getAuthorizers().get(0).getName());
    }

    @Test
    void tesseractReservation() throws JAXBException {
        final TesseractBinding_201212 b = TesseractBinding_201212.INSTANCE;
        final Reservation_201212_XO res = b.buildReservation().key("k-1").end();
        assertEquals("k-1", roundTrip(res, b.marshaller(), b.unmarshaller(), Reservation_201212_XO.class).getKey());
    }

    @Test
    void wormholeSessionThroughWormholeUtil() throws JAXBException {
        final WormholeBinding_201210 b = WormholeBinding_201210.INSTANCE;
        // The content builder takes a key of length 7 and the digest, a reference to a new random
        // Content and a store with an MSI context. The first end() closes the content and the
        // second yields the session.
        final Session_201210_XO s = b.buildSession().content(new ContentKey(7L, DIGEST))
            .bind(Entities.reference(Content.class, UUID.randomUUID()))
            .store(PlatformBinding_201210.INSTANCE.buildContext().domain(WKDomain.MSI).end()).end().end();
        final Session_201210_XO back = roundTrip(s, b.marshaller(), b.unmarshaller(), Session_201210_XO.class);
        // makeSession builds a new session from the unmarshalled contents; the checks confirm that
        // the digest and the length carry over.
        final Session_201210_XO copy = WormholeUtil.makeSession(back.getContents());
        assertEquals(DIGEST, copy.getContents().get(0).getSha256());
        assertEquals(7L, copy.getContents().get(0).getLength().longValue());

        // a content edited on its own gets a store of its own
        final Context_201210_XO msi = PlatformBinding_201210.INSTANCE.buildContext().domain(WKDomain.MSI).end();
        final Content_201210 alone = b.edit(b.createAttachedContent()).store(msi).end();
        // Here the domains are compared with assertEquals, not WKDomain.same.
        assertEquals(msi.getDomain(), alone.getStore().getContext().getDomain());
    }

    @Test
    void antipiracyAndPortalThroughObjectFactory() throws JAXBException {
        // These types are reached through their generated ObjectFactory classes, and each factory
        // class seeds its own JAXBContext.
        final com.bribelio.studiocdn.xch.jaxb.generated.antipiracy.ObjectFactory ap =
            new com.bribelio.studiocdn.xch.jaxb.generated.antipiracy.ObjectFactory();
        final PropertyList_20121009 list = ap.createPropertyList_20121009();
        final StringProperty_20121009 sp = ap.createStringProperty_20121009();
        sp.setFormal(URI.create("msi:p:s"));
        sp.setValue("v");
        final IntegerProperty_20121009 ip = ap.createIntegerProperty_20121009();
        ip.setFormal(URI.create("msi:p:i"));
        ip.setValue(3);
        // String and integer properties share one mixed list, and its order survives the
        // round-trip; that is why entries 0 and 1 are cast back to their own types.
        list.getStringPropertiesAndIntProperties().addAll(Arrays.asList(sp, ip));
        final JAXBContext jc = JAXBContext.newInstance(ap.getClass());
        // The list is wrapped in a JAXBElement under an arbitrary urn:t name so it can be
        // marshalled as a root; roundTrip then reads it back by declared type.
        final JAXBElement<PropertyList_20121009> el =
            new JAXBElement<>(new QName("urn:t", "list"), PropertyList_20121009.class, list);
        final PropertyList_20121009 back =
            roundTrip(el, jc.createMarshaller(), jc.createUnmarshaller(), PropertyList_20121009.class);
        assertEquals("v", ((StringProperty_20121009) back.getStringPropertiesAndIntProperties().get(0)).getValue());
        assertEquals(3, ((IntegerProperty_20121009) back.getStringPropertiesAndIntProperties().get(1)).getValue());

        final com.bribelio.studiocdn.xch.jaxb.generated.portal.ObjectFactory pf =
            new com.bribelio.studiocdn.xch.jaxb.generated.portal.ObjectFactory();
        final Sender_20120821 sender = pf.createSender_20120821();
        sender.setName(URI.create("msi:sender:s"));
        final JAXBContext pc = JAXBContext.newInstance(pf.getClass());
        // The portal sender gets the same wrapping so it can be marshalled as a root.
        final JAXBElement<Sender_20120821> sel =
            new JAXBElement<>(new QName("urn:t", "sender"), Sender_20120821.class, sender);
        assertEquals(URI.create("msi:sender:s"),
            roundTrip(sel, pc.createMarshaller(), pc.createUnmarshaller(), Sender_20120821.class).getName());
    }
}

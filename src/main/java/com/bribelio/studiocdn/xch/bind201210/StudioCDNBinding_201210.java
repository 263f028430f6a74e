/*
 * Wraps the generated JAXB classes of the StudioCDN exchange schema behind one stateless singleton
 * that shares a single JAXBContext, the schema namespace read from the package annotation, and the
 * generated ObjectFactory. Callers can create bare generated objects, get marshallers,
 * unmarshallers or a JAXBSource over the shared context, deep-copy a distribution, or open fluent
 * editors. Each editor holds a target object and a host value, writes straight into the target,
 * and returns either itself or a nested editor whose host is the parent editor. Small
 * find-or-create helpers keyed by URI, address, path or entity reference keep the child lists
 * inside a target from gaining repeated entries. The static block comes first in the class, so
 * JAXB and NAMESPACE are assigned before INSTANCE and the other static fields are initialised.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.AbstractEditor;
import com.bribelio.enterprise.entitysupport.EntityUtil;
import com.bribelio.enterprise.xch.binding.PropertiesEditor;
import com.bribelio.enterprise.xch.binding.UtilityBinding_20120201;
import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.foundation.equality.EqualityUtil;
import com.bribelio.foundation.interop.Named;
import com.bribelio.foundation.values.CP;
import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;
import com.bribelio.platform.entity.Domain;
import com.bribelio.rowland.xch._201211.bind.RowlandBinding_201211;
import com.bribelio.rowland.xch._201211.generated.Mailbox_201211;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.AuthenticationRequest_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.AuthorizerInfo_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.ContentRange_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.Cover_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.Cover_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.Distribution_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.Distribution_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.ExternalSender_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.ExternalSender_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.File_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.InboxSpecification_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.InternalUser_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.ItemAsset_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.Item_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.Item_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.ManifestItem_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.ManifestItem_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.Manifest_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.Manifest_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.NodeLockRequest_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.NodeLockStatus_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.NonAuthenticatedSender_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.Notification_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.ObjectFactory;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.Parcel_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.ProxySender_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.RecipientRequest_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.RecipientRequest_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.RelationshipStatus_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.Relationship_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.Relationship_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.ReverseSendRequest_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.ReverseSendRequest_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.SendAsRelation_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.SendAsRelation_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.SubmissionRequest_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.SubmissionRequest_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.SubmissionResponse_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.SubmissionResponse_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.UploadSpecification_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.UploadSpecification_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.UserAuthorizers_201210_XO;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.UserCapabilities_201210;
import com.bribelio.studiocdn._201210.xch.jaxb.generated.UserCapabilities_201210_XO;
import com.bribelio.studiocdn.entity.Distribution;
import com.bribelio.studiocdn.entity.ExternalSender;
import com.bribelio.studiocdn.entity.IdentityAuthority;
import com.bribelio.studiocdn.entity.InternalUser;
import com.bribelio.studiocdn.entity.Item;
import com.bribelio.studiocdn.entity.NonAuthenticatedSender;
import com.bribelio.studiocdn.entity.Parcel;
import com.bribelio.tesseract.entity.Asset;
import com.bribelio.tesseract.entity.AssetPool;
import com.bribelio.wormhole.xch._201210.Session_201210;
import com.bribelio.wormhole.xch.bind201210.SessionEditor;
import com.bribelio.wormhole.xch.bind201210.WormholeBinding_201210;

import java.math.BigInteger;
import java.net.URI;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.PropertyException;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.bind.util.JAXBSource;
import javax.xml.namespace.QName;

/**
 * This provides a set of utilities for working with JAXB instances of messages
 * within the StudioCDN exchange schema.
 *
 * <p>It includes constants, marshallers, factories and editors which wrap up
 * the JAXB content for the various types.</p>
 *
 * <p>It has the following contracts:
 * <ul>
 * <li>all the "build" constructors create an editor for a new instance of the
 * specified type.</li>
 * <li>all the "create" constructors create a new instance of the specified
 * type.</li>
 * <li>the "replicate" constructor copies the content of some externally
 * provided instance as an instance of the exchange root type.</li>
 * <li>all things are named following their JAXB representation.</li>
 * </ul>
 * </p>
 */
public final class StudioCDNBinding_201210 {

    static {
        // Distribution_201210 is used only to find the generated package. JAXBContext.newInstance
        // with a package name binds the classes reachable from that package's ObjectFactory, which
        // is what lets every generated type used below be marshalled through the one context.
        final Class<?> cls = Distribution_201210.class;
        try {
            JAXB = JAXBContext.newInstance(cls.getPackage().getName());
        } catch (final JAXBException e) {
            // AssertionError is an Error, so it leaves the static initialiser as is rather than
            // wrapped in ExceptionInInitializerError. The class is then marked as failed, and any
            // later attempt to use it throws NoClassDefFoundError.
            throw new AssertionError("cannot create JAXB context for exchange ("
                                     + cls + ")", e);
        }
        // The namespace comes from the package-level XmlSchema annotation rather than a literal.
        // fQElemName builds its QNames from this value, so they follow the schema the classes were
        // generated from.
        final Package pkg = cls.getPackage();
        final XmlSchema sann = pkg.getAnnotation(XmlSchema.class);
        if (sann == null) {
            throw new AssertionError("canot get exchange namespace (" + cls
                                     + ")");
        }
        // URI.create throws IllegalArgumentException for a namespace string that is not a valid
        // URI. That would also abort class initialisation.
        NAMESPACE = URI.create(sann.namespace());
    }

    /**
     * Every call makes a new marshaller from the shared context, because marshallers must not be
     * shared between threads. Only the output encoding is set, to UTF-8. A context that cannot
     * make a marshaller is treated as impossible (AssertionError), while a refused property is
     * reported as a RuntimeException.
     */
    private static Marshaller createStandardMarshaller() {
        final Marshaller rval;
        try {
            rval = JAXB.createMarshaller();
        } catch (final JAXBException e) {
            throw new AssertionError("marshaller cannot be created", e);
        }
        try {
            rval.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
        } catch (final JAXBException e) {
            throw new RuntimeException("cannot configure marshaller", e);
        }
        return rval;
    }

    /**
     * Builds the element name JAXB gives a root class: the local part is the name from its
     * XmlRootElement annotation, and the namespace is NAMESPACE, not the annotation's own
     * namespace attribute. replicate uses it to wrap content that has no root element of its own.
     * A class without XmlRootElement is rejected with IllegalArgumentException.
     */
    private static QName fQElemName(final Class<?> rootClass) {
        final XmlRootElement xann = rootClass.getAnnotation(XmlRootElement.class);
        if (xann == null) {
            throw new IllegalArgumentException("not a root elem '" + rootClass
                                               + "'");
        }
        return new QName(TX.string(NAMESPACE), xann.name());
    }

    /** The singleton reference for this binding. */
    public static final StudioCDNBinding_201210 INSTANCE = new StudioCDNBinding_201210();
    /**
     * Assigned once in the static block and shared by every marshaller, unmarshaller and
     * JAXBSource this class makes.
     */
    private static final JAXBContext JAXB;
    /**
     * Namespace URI of the exchange schema, taken from the package's XmlSchema annotation in the
     * static block.
     */
    private static final URI NAMESPACE;
    /**
     * Sibling binding that creates the Mailbox_201211 objects used for recipients, senders and
     * forwarding senders.
     */
    private static final RowlandBinding_201211 ROWL_BIND = RowlandBinding_201211.INSTANCE;
    /**
     * Sibling binding that creates and edits the properties blocks attached to items, external
     * senders and recipient client info.
     */
    private static final UtilityBinding_20120201 UTIL_BIND = UtilityBinding_20120201.INSTANCE;
    /**
     * Sibling binding that creates and edits the Session_201210 held by a submission response.
     */
    private static final WormholeBinding_201210 WH_BIND = WormholeBinding_201210.INSTANCE;

    /**
     * Holds the JAXB factory from the generator.
     */
    private static final ObjectFactory XCH = new ObjectFactory();

    /**
     * Only INSTANCE is ever made. All state lives in static fields, so the instance carries none
     * of its own.
     */
    private StudioCDNBinding_201210() {
        super();
    }

    /**
     * Return a JAXB source for the given object. Note that, contrary to JAXB
     * norms, it is dynamically typed.
     */
    public JAXBSource asSource(final Object obj)
        throws JAXBException {
        // The source is built over the shared context and the given object, so obj must be
        // something that context can bind. It suits javax.xml.transform and validation APIs that
        // take a Source.
        return new JAXBSource(JAXB, obj);
    }

    /**
     * Build a new instance.
     */
    public CoverEditor<Cover_201210_XO> buildCover() {
        // Each build method pairs a fresh _XO instance with an editor from a one-argument edit
        // overload. That overload uses the instance as its own host, so the editor's host type is
        // the _XO class itself.
        return edit(XCH.createCover_201210_XO());
    }

    /**
     * Build a new instance.
     */
    public ExternalSenderEditor<ExternalSender_201210_XO> buildExternalSender() {
        return edit(XCH.createExternalSender_201210_XO());
    }

    /**
     * Build a new instance.
     */
    public ItemEditor<Item_201210_XO> buildItem(final EntityReference<Item> itemEnt) {
        // ItemEditorImpl has no method that sets the item's entity reference, so it is stored on
        // the new instance before the editor is made.
        final Item_201210_XO target = XCH.createItem_201210_XO();
        target.setEntity(itemEnt);
        return edit(target);
    }

    /**
     * Build a new instance.
     */
    public ManifestEditor<Manifest_201210_XO> buildManifest(final EntityReference<Parcel> parcelEnt) {
        // The parcel entity reference is set here for the same reason; ManifestEditorImpl offers
        // no setter for it.
        final Manifest_201210_XO target = XCH.createManifest_201210_XO();
        target.setEntity(parcelEnt);
        return edit(target);
    }

    /**
     * Build a new instance.
     */
    public ManifestItemEditor<ManifestItem_201210_XO> buildManifestItem(final EntityReference<Item> itemEnt) {
        // As with items, the entity reference is set before wrapping, because
        // ManifestItemEditorImpl has no entity setter.
        final ManifestItem_201210_XO target = XCH.createManifestItem_201210_XO();
        target.setEntity(itemEnt);
        return edit(target);
    }

    /**
     * Create a builder editor for a new recipient request without
     * required item.
     */
    public RecipientRequestEditor<RecipientRequest_201210_XO> buildRecipientRequest() {
        // No item, parcel or range is set here; the caller supplies them through the editor before
        // the request is used.
        return edit(XCH.createRecipientRequest_201210_XO());
    }

    /**
     * Get builder editor for a new node lock request.
     */
    public NodeLockRequestEditor<NodeLockRequest_201210> buildNodeLockRequest() {
        // The generated type here has no _XO form, so the editor's host type is
        // NodeLockRequest_201210.
        return edit(XCH.createNodeLockRequest_201210());
    }

    /**
     * Create an editor for a new relationship instance.
     */
    public RelationshipEditor<Relationship_201210_XO> buildRelationship() {
        // The relationship starts empty: no domain, user, external sender or status until the
        // editor sets them.
        final Relationship_201210_XO target = XCH.createRelationship_201210_XO();
        return edit(target);
    }

    /**
     * Create a builder editor for a new submission response without
     * required entity.
     */
    public SubmissionResponseEditor<SubmissionResponse_201210_XO> buildResponse() {
        // No distribution entity is bound yet; the editor's bind method sets it, and its session
        // methods add or replace the session.
        return edit(XCH.createSubmissionResponse_201210_XO());
    }

    /**
     * Create a builder editor for a new submission request.
     */
    public SubmissionRequestEditor<SubmissionRequest_201210_XO> buildSubmissionRequest() {
        // Files and recipients are added later through the editor, which indexes the request's
        // content and recipient lists as they grow.
        return edit(XCH.createSubmissionRequest_201210_XO());
    }

    /**
     * Build a new non authenticated sender instance.
     */
    public NonAuthenticatedSenderEditor<NonAuthenticatedSender_201210> buildNonAuthenticatedSender() {
        // As with node lock requests, the generated type has no _XO form, so the host type is
        // NonAuthenticatedSender_201210.
        return edit(XCH.createNonAuthenticatedSender_201210());
    }

    /**
     * Build a user authorizers instance.
     */
    public UserAuthorizersEditor<UserAuthorizers_201210_XO> buildUserAuthorizers() {
        // The user authorizers editor works directly on the _XO type, and its one-argument edit
        // overload is bounded by that type too.
        return edit(XCH.createUserAuthorizers_201210_XO());
    }

    /**
     * Build a user capabilities instance.
     */
    public UserCapabilitiesEditor<UserCapabilities_201210_XO> buildUserCapabilities() {
        // The capability flags start unset until the editor's setX methods are called.
        return edit(XCH.createUserCapabilities_201210_XO());
    }

    /**
     * Build a send as relation instance.
     */
    public SendAsRelationEditor<SendAsRelation_201210_XO> buildSendAsRelation() {
        // The proxy sender list starts empty. proxySenders on the editor replaces its whole
        // content.
        return edit(XCH.createSendAsRelation_201210_XO());
    }

    /**
     * Create a new instance.
     */
    public ExternalSender_201210 createAttachedExternalSender() {
        // The createAttached methods return the generated types without the _XO suffix, the same
        // kinds the editors below place inside other targets. No editor is created, and nothing is
        // set on the new object.
        return XCH.createExternalSender_201210();
    }

    /**
     * Create a new instance.
     */
    public File_201210 createAttachedFile() {
        // Files made this way have no key. Inside a submission request, the editor's content and
        // coverArt methods create their own keyed files instead.
        return XCH.createFile_201210();
    }

    /**
     * Create a new instance.
     */
    public InternalUser_201210 createAttachedInternalUser() {
        // Same generated type that DistributionEditorImpl.sender stores as the distribution's
        // sender.
        return XCH.createInternalUser_201210();
    }

    /**
     * Create a new instance, copying the address and friendly name of the
     * given mailbox.
     */
    public InternalUser_201210 createAttachedInternalUser(final Mailbox_201211 from) {
        // Only the friendly name and address are carried over; any other field of the mailbox
        // stays at the new object's default. For example, a mailbox with address a and friendly
        // name A yields an internal user with exactly a and A set.
        final InternalUser_201210 rval = XCH.createInternalUser_201210();
        rval.setFriendly(from.getFriendly());
        rval.setRfc822(from.getRfc822());
        return rval;
    }

    /**
     * Create a new instance.
     */
    public Item_201210 createAttachedItem() {
        return XCH.createItem_201210();
    }

    /**
     * Create a new instance.
     */
    public ItemAsset_201210 createAttachedItemAsset() {
        return XCH.createItemAsset_201210();
    }

    /**
     * Create a new instance.
     */
    public Notification_201210 createAttachedNotification() {
        // Notifications inside editors are created lazily by their notification methods; this one
        // is free-standing.
        return XCH.createNotification_201210();
    }

    /**
     * Create a new instance.
     */
    public Parcel_201210 createAttachedParcel() {
        // Parcels inside a distribution are normally created by the Parcels helper, keyed by
        // entity reference. This one has no entity set.
        return XCH.createParcel_201210();
    }

    /**
     * Create a new instance.
     */
    public ProxySender_201210 createAttachedProxySender() {
        // DistributionEditorImpl.proxySender uses this overload and then sets the address and
        // friendly name itself.
        return XCH.createProxySender_201210();
    }

    /**
     * Create a new instance, copying the address and friendly name of the
     * given mailbox.
     */
    public ProxySender_201210 createAttachedProxySender(final Mailbox_201211 from) {
        // As with the internal user overload, only the friendly name and address are copied from
        // the mailbox.
        final ProxySender_201210 rval = XCH.createProxySender_201210();
        rval.setFriendly(from.getFriendly());
        rval.setRfc822(from.getRfc822());
        return rval;
    }

    /**
     * Create a new instance.
     */
    public Relationship_201210 createAttachedRelationship() {
        return XCH.createRelationship_201210();
    }

    /**
     * Create a new instance.
     */
    public UploadSpecification_201210 createAttachedUploadSpecification() {
        // Returns the plain generated type; createUploadSpecification below returns the _XO form.
        return XCH.createUploadSpecification_201210();
    }

    /**
     * Create a new instance.
     */
    public ReverseSendRequest_201210 createAttachedReverseSendRequest() {
        return XCH.createReverseSendRequest_201210();
    }


    /**
     * Create a new instance.
     */
    public Distribution_201210_XO createDistribution() {
        // The create methods that return _XO types give bare instances with no editor and no
        // fields set. Use the matching build method when an editor is wanted.
        return XCH.createDistribution_201210_XO();
    }

    /**
     * Create a new instance.
     */
    public ExternalSender_201210_XO createExternalSender() {
        return XCH.createExternalSender_201210_XO();
    }

    /**
     * Return a marshaller for this JAXB context that formats its output.
     * Marshallers are <em>not</em> threadsafe and should be used in local
     * scope.
     */
    public Marshaller createFormattedMarshaller() {
        // Starts from the UTF-8 marshaller and turns on formatted, indented output.
        // PropertyException, the checked type setProperty declares, is wrapped so callers need not
        // catch it.
        try {
            final Marshaller rval = createStandardMarshaller();
            rval.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, true);
            return rval;
        } catch (final PropertyException e) {
            throw new RuntimeException("cannot configure marshaller", e);
        }
    }

    /**
     * Create a new instance.
     */
    public Item_201210_XO createItem() {
        return XCH.createItem_201210_XO();
    }

    /**
     * Return a marshaller for this JAXB context. Marshallers are <em>not</em>
     * threadsafe and should be used in local scope.
     */
    public Marshaller createMarshaller() {
        // Unformatted counterpart of createFormattedMarshaller, with only the UTF-8 encoding set.
        return createStandardMarshaller();
    }

    /**
     * Create a new instance.
     */
    public Relationship_201210_XO createRelationship() {
        return XCH.createRelationship_201210_XO();
    }

    /**
     * Create a new instance.
     */
    public SubmissionRequest_201210_XO createRequest() {
        return XCH.createSubmissionRequest_201210_XO();
    }

    /**
     * Create a new instance.
     */
    public SubmissionResponse_201210_XO createResponse() {
        return XCH.createSubmissionResponse_201210_XO();
    }

    /**
     * Create a new instance.
     */
    public UploadSpecification_201210_XO createUploadSpecification() {
        return XCH.createUploadSpecification_201210_XO();
    }

    /**
     * Create a new instance.
     */
    public UserAuthorizers_201210_XO createUserAuthorizers() {
        return XCH.createUserAuthorizers_201210_XO();
    }


    /**
     * Create a new instance.
     */
    public InboxSpecification_201210_XO createInboxSpecification() {
        return XCH.createInboxSpecification_201210_XO();
    }

    /**
     * Create a new instance.
     */
    public AuthenticationRequest_201210_XO createAuthenticationRequest() {
        return XCH.createAuthenticationRequest_201210_XO();
    }


    /**
     * Return an un-marshaller for this JAXB context. Un-marshallers are not
     * threadsafe and should be used in local scope.
     */
    public Unmarshaller createUnmarshaller() {
        try {
            // Each call returns a new unmarshaller. A context that cannot make one is treated as
            // impossible and reported as an AssertionError.
            return JAXB.createUnmarshaller();
        } catch (final JAXBException e) {
            throw new AssertionError("un-marshaller cannot be created");
        }
    }

    /**
     * Bare _XO instance with no editor; createAttachedReverseSendRequest returns the plain
     * generated type.
     */
    public ReverseSendRequest_201210_XO createReverseSendRequest() {
        return XCH.createReverseSendRequest_201210_XO();
    }

    /**
     * Bare _XO instance; buildSendAsRelation returns the same type already wrapped in an editor.
     */
    public SendAsRelation_201210_XO createSendAsRelation() {
        return XCH.createSendAsRelation_201210_XO();
    }

    /**
     * Create and return an editor.
     */
    public <H> CoverEditor<H> edit(final Cover_201210 target,
                                   final H host) {
        // The two-argument edit overloads take any host value. Nested editors pass the parent
        // editor as host, and the one-argument overloads pass the target itself. Overload
        // resolution picks the implementation from the static type of target.
        return new CoverEditorImpl<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <H> DistributionEditor<H> edit(final Distribution_201210 target,
                                          final H host) {
        // DistributionEditorImpl indexes the target's item and parcel lists when it is
        // constructed, so this call is the moment those lists are captured.
        return new DistributionEditorImpl<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <H> ExternalSenderEditor<H> edit(final ExternalSender_201210 target,
                                            final H host) {
        return new ExternalSenderEditorImpl<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <H> ItemEditor<H> edit(final Item_201210 target,
                                  final H host) {
        // ItemEditorImpl indexes the item's asset list by role key when it is constructed.
        return new ItemEditorImpl<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <H> ManifestEditor<H> edit(final Manifest_201210 target,
                                      final H host) {
        return new ManifestEditorImpl<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <H> ManifestItemEditor<H> edit(final ManifestItem_201210 target,
                                          final H host) {
        return new ManifestItemEditorImpl<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <H> NotificationEditor<H> edit(final Notification_201210 target,
                                          final H host) {
        return new NotificationEditorImpl<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <H> RecipientRequestEditor<H> edit(final RecipientRequest_201210 target,
                                              final H host) {
        return new RecipientRequestEditorImpl<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <H> RelationshipEditor<H> edit(final Relationship_201210 target,
                                          final H host) {
        return new RelationshipEditorImpl<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <H> SubmissionRequestEditor<H> edit(final SubmissionRequest_201210 target,
                                               final H host) {
        // SubmissionRequestEditorImpl indexes the request's content and recipient lists when it is
        // constructed.
        return new SubmissionRequestEditorImpl<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <H> SubmissionResponseEditor<H> edit(final SubmissionResponse_201210 target,
                                                final H host) {
        return new SubmissionResponseEditorImpl<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <H> NonAuthenticatedSenderEditor<H> edit(final NonAuthenticatedSender_201210 target,
                                                    final H host) {
        return new NonAuthenticatedSenderEditorImpl<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <H> NodeLockRequestEditor<H> edit(final NodeLockRequest_201210 target,
                                             final H host) {
        return new NodeLockRequestEditorImpl<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <H> UserAuthorizersEditor<H> edit(final UserAuthorizers_201210_XO target,
                                             final H host) {
        // Unlike the other overloads, this one takes the _XO type, because
        // UserAuthorizersEditorImpl stores an _XO target.
        return new UserAuthorizersEditorImpl<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <H> UserCapabilitiesEditor<H> edit(final UserCapabilities_201210 target,
                                              final H host) {
        return new UserCapabilitiesEditorImpl<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <H> SendAsRelationEditor<H> edit(final SendAsRelation_201210 target,
                                            final H host) {
        // Creates the SendAsRelationEditorImp class defined at the end of this file.
        return new SendAsRelationEditorImp<>(target, host);
    }

    /**
     * Create and return an editor.
     */
    public <T extends UserCapabilities_201210> UserCapabilitiesEditor<T> edit(final T target) {
        // The one-argument overloads use the target as its own host, so the editor's host type is
        // the target's concrete class. The build methods rely on this to return editors typed on
        // their _XO classes.
        return edit(target, target);
    }

    /**
     * Create and return an editor.
     */
    public <T extends ExternalSender_201210> ExternalSenderEditor<T> edit(final T target) {
        return edit(target, target);
    }

    /**
     * Create and return an editor.
     */
    public <T extends Relationship_201210> RelationshipEditor<T> edit(final T target) {
        return edit(target, target);
    }

    /**
     * Create and return an editor.
     */
    public <T extends Cover_201210> CoverEditor<T> edit(final T target) {
        return edit(target, target);
    }

    /**
     * Create and return an editor.
     */
    public <T extends ManifestItem_201210> ManifestItemEditor<T> edit(final T target) {
        return edit(target, target);
    }

    /**
     * Create and return an editor.
     */
    public <T extends Manifest_201210> ManifestEditor<T> edit(final T target) {
        return edit(target, target);
    }

    /**
     * Create and return an editor.
     */
    public <T extends SubmissionRequest_201210> SubmissionRequestEditor<T> edit(final T target) {
        return edit(target, target);
    }


    /**
     * Create and return an editor.
     */
    public <T extends SubmissionResponse_201210> SubmissionResponseEditor<T> edit(final T target) {
        return edit(target, target);
    }

    /**
     * Create and return an editor.
     */
    public <T extends Notification_201210> NotificationEditor<T> edit(final T target) {
        return edit(target, target);
    }

    /**
     * Create and return an editor.
     */
    public <T extends RecipientRequest_201210> RecipientRequestEditor<T> edit(final T target) {
        return edit(target, target);
    }

    /**
     * Create and return an editor.
     */
    public <T extends Item_201210> ItemEditor<T> edit(final T target) {
        // Called by buildItem with an Item_201210_XO, which binds T to that subtype.
        return edit(target, target);
    }

    /**
     * Create and return an editor.
     */
    public <T extends Distribution_201210> DistributionEditor<T> edit(final T target) {
        // Applies to any Distribution_201210, including a copy returned by replicate.
        return edit(target, target);
    }

    /**
     * Create and return an editor.
     */
    public <T extends NonAuthenticatedSender_201210> NonAuthenticatedSenderEditor<T> edit(final T target) {
        return edit(target, target);
    }

    /**
     * Create and return an editor.
     */
    public <T extends NodeLockRequest_201210> NodeLockRequestEditor<T> edit(final T target) {
        return edit(target, target);
    }

    /**
     * Create and return an editor.
     */
    public <T extends UserAuthorizers_201210_XO> UserAuthorizersEditor<T> edit(final T target) {
        return edit(target, target);
    }

    /**
     * Create and return an editor.
     */
    public <T extends SendAsRelation_201210> SendAsRelationEditor<T> edit(final T target) {
        return edit(target, target);
    }

    /**
     * Return a deep copy of the given distribution as an exchange root
     * instance.
     */
    public Distribution_201210_XO replicate(final Distribution_201210 content) {
        final Object selem;
        // A Distribution_201210_XO already names its root element and can be sourced as is. Any
        // other Distribution_201210 is wrapped in a JAXBElement that carries the _XO class's
        // element name and the declared type Distribution_201210, so the marshalled XML begins
        // with the same root element in both cases.
        if (content instanceof Distribution_201210_XO) {
            selem = content;
        } else {
            final JAXBElement<Distribution_201210> felem
                = new JAXBElement<>(fQElemName(Distribution_201210_XO.class),
                                        Distribution_201210.class,
                                        content);
            selem = felem;
        }
        final JAXBSource src;
        try {
            // The copy is a marshal and unmarshal round trip. The content is exposed as a
            // JAXBSource and read back by an unmarshaller into a newly built object tree, even
            // when content was already an _XO instance.
            src = new JAXBSource(JAXB, selem);
        } catch (final JAXBException e) {
            throw new IllegalArgumentException("unsourceable content");
        }
        final Unmarshaller um;
        try {
            // A new unmarshaller is made per call, because unmarshallers cannot be shared between
            // threads.
            um = JAXB.createUnmarshaller();
        } catch (final JAXBException e) {
            throw new AssertionError("cannot create exchange unmarshaller");
        }
        try {
            // The cast relies on the root element name mapping back to Distribution_201210_XO in
            // this context. A binding failure while reading is reported as
            // IllegalArgumentException with the cause kept.
            return (Distribution_201210_XO) um.unmarshal(src);
        } catch (final JAXBException e) {
            throw new IllegalArgumentException("unsourceable  content", e);
        }
    }

    /**
     * Find-or-create index over an item's asset list, keyed by role URI. It works on the
     * collection it was given, so additions and removals change the item directly. Lookups are a
     * linear scan in which the first entry whose key equals the given one wins; a null key matches
     * an entry whose key is null.
     */
    private final class Assets {

        private final Collection<ItemAsset_201210> managed;

        Assets(final Collection<ItemAsset_201210> managed) {
            this.managed = managed;
        }

        /**
         * Looks up without creating anything, and returns null when no entry has the key.
         * ItemEditorImpl.properties(URI) depends on this so that a missing role is reported
         * instead of being added.
         */
        ItemAsset_201210 find(final URI key) {
            ItemAsset_201210 rval = null;
            for (final ItemAsset_201210 item : managed) {
                if (match(item, key)) {
                    rval = item;
                    break;
                }
            }
            return rval;
        }

        /**
         * Returns the existing entry or appends a new one with only its key set. For example,
         * calling get(k) twice on an empty list leaves one entry with key k and returns it both
         * times.
         */
        ItemAsset_201210 get(final URI key) {
            ItemAsset_201210 rval = find(key);
            if (rval == null) {
                rval = XCH.createItemAsset_201210();
                rval.setKey(key);
                managed.add(rval);
            }
            return rval;
        }

        private boolean match(final ItemAsset_201210 iasset,
                              final URI key) {
            return EqualityUtil.nullSafeEquals(iasset.getKey(), key);
        }

        /**
         * Removes only the first entry with the key. An absent key leaves the list unchanged.
         */
        public void remove(final URI key) {
            final ItemAsset_201210 found = find(key);
            if (found != null) {
                managed.remove(found);
            }
        }
    }


    /**
     * Find-or-create index over a list of Rowland mailboxes, keyed by RFC 822 address with
     * null-safe equality. New mailboxes come from ROWL_BIND with only the address set, and are
     * appended to the list that was given.
     */
    private final class Boxen {

        private final Collection<Mailbox_201211> managed;

        Boxen(final Collection<Mailbox_201211> managed) {
            this.managed = managed;
        }

        /**
         * A linear scan returns the first mailbox whose address equals addr. Otherwise a new
         * mailbox is created, added and returned, so repeating an address never adds a second
         * entry.
         */
        Mailbox_201211 get(final String addr) {
            Mailbox_201211 rval = null;
            for (final Mailbox_201211 item : managed) {
                if (match(item, addr)) {
                    rval = item;
                    break;
                }
            }
            if (rval == null) {
                rval = ROWL_BIND.createAttachedMailbox();
                rval.setRfc822(addr);
                managed.add(rval);
            }
            return rval;
        }

        private boolean match(final Mailbox_201211 file,
                              final String key) {
            return EqualityUtil.nullSafeEquals(file.getRfc822(), key);
        }
    }


    /**
     * Plain setter editor over a cover. Each method writes one field of the target and returns
     * this for chaining.
     */
    private final class CoverEditorImpl<H> extends AbstractEditor<H>
        implements CoverEditor<H> {

        private final Cover_201210 target;

        CoverEditorImpl(final Cover_201210 target,
                        final H host) {
            super(host);
            this.target = VF.require(target);
        }

        @Override
        public CoverEditor<H> albumTitle(final String v) {
            this.target.setAlbumTitle(v);
            return this;
        }

        @Override
        public CoverEditor<H> artistName(final String v) {
            this.target.setArtistName(v);
            return this;
        }

        @Override
        public CoverEditor<H> coverArt(final boolean v) {
            this.target.setCoverArt(v);
            return this;
        }

        @Override
        public CoverEditor<H> coverArtPreviewAsset(final EntityReference<Asset> v) {
            this.target.setCoverArtPreviewAsset(v);
            return this;
        }
    }

    /**
     * Editor over a distribution. The Items and Parcels helpers are built once in the constructor
     * over the target's own item and parcel lists, and nested editors opened here get this editor
     * as their host. The sender-setting methods all start with clearSenders, so only the sender
     * kind most recently chosen among sender, external sender and forwarding sender stays set.
     */
    private final class DistributionEditorImpl<H> extends AbstractEditor<H>
        implements DistributionEditor<H> {

        private final Items items;
        private final Parcels parcels;
        private final Distribution_201210 target;

        DistributionEditorImpl(final Distribution_201210 target,
                               final H host) {
            super(host);
            this.target = VF.require(target);
            this.items = new Items(target.getItems());
            this.parcels = new Parcels(target.getParcels());
        }

        @Override
        public DistributionEditor<H> album(final String title) {
            this.target.setAlbumTitle(title);
            return this;
        }

        @Override
        public DistributionEditor<H> artist(final String name) {
            this.target.setArtistName(name);
            return this;
        }

        @Override
        public ItemEditor<DistributionEditor<H>> coverArt(final EntityReference<Item> itemEnt) {
            // The cover-art item is kept only while its entity matches itemEnt. For example,
            // coverArt(A) twice edits the same item, keeping assets added the first time, while a
            // later coverArt(B) replaces it with a new, empty item for B.
            final Item_201210 cur = this.target.getCoverArt();
            if ((cur == null)
                    || !EntityUtil.entityEquals(itemEnt, cur.getEntity())) {
                this.target.setCoverArt(XCH.createItem_201210());
                this.target.getCoverArt().setEntity(itemEnt);
            }
            return edit(this.target.getCoverArt(), this);
        }

        @Override
        public ExternalSenderEditor<DistributionEditor<H>> externalSender() {
            // clearSenders has just set the external sender to null, so the null check always
            // passes. Each call therefore starts a new, empty external sender, and drops any
            // sender or forwarding sender set earlier.
            clearSenders();
            if (this.target.getExternalSender() == null) {
                this.target.setExternalSender(XCH.createExternalSender_201210());
            }
            return edit(this.target.getExternalSender(), this);
        }

        @Override
        public NonAuthenticatedSenderEditor<DistributionEditor<H>> nonAuthenticatedSender() {
            // clearSenders does not touch the non-authenticated sender, so an existing one is
            // reused and edited. A new one is created only when none is set yet.
            clearSenders();
            if (this.target.getNonAuthenticatedSender() == null) {
                this.target.setNonAuthenticatedSender(XCH.createNonAuthenticatedSender_201210());
            }
            return edit(this.target.getNonAuthenticatedSender(), this);
        }

        @Override
        public ItemEditor<DistributionEditor<H>> item(final EntityReference<Item> itemEnt) {
            // Items.get finds the entry for itemEnt or appends a new one, so repeated calls with
            // the same reference edit the same item in the distribution's list.
            return edit(this.items.get(itemEnt), this);
        }

        @Override
        public NotificationEditor<DistributionEditor<H>> notification() {
            // Created on first use and reused afterwards, so the subject, body and signature can
            // be set across several calls.
            if (this.target.getNotification() == null) {
                this.target.setNotification(XCH.createNotification_201210());
            }
            return edit(this.target.getNotification(), this);
        }

        @Override
        public ParcelEditor<DistributionEditor<H>> parcel(final EntityReference<Parcel> parcelEnt) {
            // There is no edit overload for parcels, so the editor is constructed here directly.
            // Parcels.get finds or appends the parcel for parcelEnt.
            return new ParcelEditorImpl<>(this.parcels.get(parcelEnt), this);
        }

        @Override
        public DistributionEditor<H> sender(final String addr,
                                            final String friendly) {
            // clearSenders has just set the sender to null, so cur is null here and a new internal
            // user is always created with addr. The friendly name is set on it afterwards,
            // whichever branch ran.
            clearSenders();
            final Mailbox_201211 cur = this.target.getSender();
            if ((cur == null)
                    || !EqualityUtil.nullSafeEquals(addr, cur.getRfc822())) {
                this.target.setSender(createAttachedInternalUser());
                this.target.getSender().setRfc822(addr);
            }
            this.target.getSender().setFriendly(friendly);
            return this;
        }

        @Override
        public DistributionEditor<H> proxySender(final String addr,
                                            final String friendly) {
            clearSenders();
            // The proxy sender is replaced on every call rather than compared by address.
            // clearSenders also removes any sender, external sender or forwarding sender, so after
            // this call only the proxy sender and any non-authenticated sender may remain set.
            this.target.setProxySender(createAttachedProxySender());
            this.target.getProxySender().setRfc822(addr);
            this.target.getProxySender().setFriendly(friendly);
            return this;
        }

        @Override
        public DistributionEditor<H> forwardingSender(final String addr,
                                            final String friendly) {
            clearSenders();
            // The forwarding sender is a plain Rowland mailbox rather than an internal user, and
            // it is replaced on every call.
            this.target.setForwardingSender(ROWL_BIND.createAttachedMailbox());
            this.target.getForwardingSender().setRfc822(addr);
            this.target.getForwardingSender().setFriendly(friendly);
            return this;
        }

        @Override
        public DistributionEditor<H> domain(final EntityReference<Domain> domEnt) {
            // The domain reference is stored as given; null removes it.
            this.target.setDomain(domEnt);
            return this;
        }

        @Override
        public DistributionEditor<H> allowDownload(final boolean allow) {
            this.target.setAllowDownload(allow);
            return this;
        }

        @Override
        public DistributionEditor<H> skipWatermarking(final boolean skip) {
            this.target.setSkipWatermarking(skip);
            return this;
        }

        @Override
        public DistributionEditor<H> sent(final Date sentDate) {
            // The date goes through CP.copy before being stored on the target.
            this.target.setSent(CP.copy(sentDate));
            return this;
        }

        @Override
        public DistributionEditor<H> expires(final Date expireDate) {
            // Like sent, the expiry date goes through CP.copy before being stored.
            this.target.setExpires(CP.copy(expireDate));
            return this;
        }

        @Override
        public DistributionEditor<H> forwardedFrom(EntityReference<Distribution> forwardedEntity) {
            this.target.setForwardedFrom(forwardedEntity);
            return this;
        }

        /**
         * Nulls the sender, external sender and forwarding sender, so the method that called it
         * leaves at most one of these three set. The proxy sender and the non-authenticated sender
         * are not cleared here.
         */
        private void clearSenders() {
            this.target.setSender(null);
            this.target.setExternalSender(null);
            this.target.setForwardingSender(null);
        }

        @Override
        public DistributionEditor<H> allowForward(final boolean allow) {
            this.target.setAllowForward(allow);
            return this;
        }

        @Override
        public DistributionEditor<H> protectLinks(final boolean allow) {
            this.target.setProtectLinks(allow);
            return this;
        }
    }

    /**
     * Editor over an external sender, whether held by a distribution, a relationship or built on
     * its own. Setters store the values as given, and the properties block is created on first
     * request.
     */
    private final class ExternalSenderEditorImpl<H> extends AbstractEditor<H>
        implements ExternalSenderEditor<H> {

        private final ExternalSender_201210 target;

        private ExternalSenderEditorImpl(final ExternalSender_201210 target,
                                         final H host) {
            super(host);
            this.target = VF.require(target);
        }

        @Override
        public ExternalSenderEditor<H> entity(final EntityReference<ExternalSender> entity) {
            this.target.setEntity(entity);
            return this;
        }

        @Override
        public ExternalSenderEditor<H> externalId(final URI id) {
            this.target.setExternalId(id);
            return this;
        }

        @Override
        public ExternalSenderEditor<H> authority(final EntityReference<IdentityAuthority> entity) {
            this.target.setAuthority(entity);
            return this;
        }

        @Override
        public PropertiesEditor<ExternalSenderEditor<H>> properties() {
            // The properties block is created through UTIL_BIND only when missing, so earlier
            // properties survive later calls. The returned editor has this editor as its host.
            if (this.target.getProperties() == null) {
                this.target.setProperties(UTIL_BIND.createAttachedProperties());
            }
            return UTIL_BIND.edit(this.target.getProperties(), this);
        }
    }

    /**
     * Find-or-create index over a submission request's content files, keyed by canonical path
     * string. Matching is a linear, null-safe scan, and new files are appended with only their key
     * set.
     */
    private final class Files {

        private final Collection<File_201210> managed;

        Files(final Collection<File_201210> managed) {
            this.managed = managed;
        }

        /**
         * Returns the first file whose key equals key. Otherwise a new file is created, keyed,
         * appended and returned, so a path appears at most once per request through this helper.
         */
        File_201210 get(final String key) {
            File_201210 rval = null;
            for (final File_201210 item : managed) {
                if (match(item, key)) {
                    rval = item;
                    break;
                }
            }
            if (rval == null) {
                rval = XCH.createFile_201210();
                rval.setKey(key);
                managed.add(rval);
            }
            return rval;
        }

        private boolean match(final File_201210 file,
                              final String key) {
            return EqualityUtil.nullSafeEquals(file.getKey(), key);
        }
    }

    /**
     * Editor over one item. Its asset entries, one per role URI, are managed through an Assets
     * helper over the item's own asset list. Each role refers either to an asset or to a pool, and
     * properties can be attached to the item or to one role.
     */
    private final class ItemEditorImpl<H> extends AbstractEditor<H>
        implements ItemEditor<H> {

        private final Assets assets;
        private final Item_201210 target;

        ItemEditorImpl(final Item_201210 target,
                       final H host) {
            super(host);
            this.target = VF.require(target);
            this.assets = new Assets(target.getAssets());
        }

        @Override
        public ItemEditor<H> asset(final Named key, final EntityReference<Asset> assetEnt) {
            // The Named overloads pass TX.name(key) on to the URI overloads, so both key forms go
            // through the same code.
            return asset(TX.name(key), assetEnt);
        }

        @Override
        public ItemEditor<H> asset(final URI key, final EntityReference<Asset> assetEnt) {
            // A null asset reference removes the role entry. Otherwise the entry is found or
            // created, its entity and asset are both set to the same reference, and its pool is
            // cleared, so after this call the role refers to the asset only.
            if (assetEnt == null) {
                this.assets.remove(key);
            } else {
                final ItemAsset_201210 ia = this.assets.get(key);
                ia.setEntity(assetEnt);
                ia.setAsset(assetEnt);
                ia.setPool(null);
            }
            return this;
        }

        @Override
        public ItemEditor<H> pool(final Named key, final EntityReference<AssetPool> name) {
            // Same key handling as the Named asset overload, through TX.name.
            return pool(TX.name(key), name);
        }

        @Override
        public ItemEditor<H> pool(final URI key, final EntityReference<AssetPool> name) {
            // The mirror of asset: a null pool removes the role, and otherwise entity and asset
            // are cleared and the pool set. For example, asset(k, a) followed by pool(k, p) leaves
            // one entry for k holding only p.
            if (name == null) {
                this.assets.remove(key);
            } else {
                final ItemAsset_201210 ia = this.assets.get(key);
                ia.setEntity(null);
                ia.setAsset(null);
                ia.setPool(name);
            }
            return this;
        }

        @Override
        public PropertiesEditor<ItemEditor<H>> properties() {
            // The item-level properties block is created only when missing, so repeated calls edit
            // the same block.
            if (this.target.getProperties() == null) {
                this.target.setProperties(UTIL_BIND.createAttachedProperties());
            }
            return UTIL_BIND.edit(this.target.getProperties(), this);
        }

        @Override
        public PropertiesEditor<ItemEditor<H>> properties(final Named roleKey) {
            // The role key goes through TX.name before the URI overload looks the role up.
            return properties(TX.name(roleKey));
        }

        @Override
        public PropertiesEditor<ItemEditor<H>> properties(final URI roleKey) {
            // Uses find, not get, so a role must already exist through asset or pool. Calling
            // properties(k) before asset(k, a) throws IllegalArgumentException rather than adding
            // an empty role.
            final ItemAsset_201210 itarg = this.assets.find(roleKey);
            if (itarg == null) {
                throw new IllegalArgumentException("no asset for role '"
                                                   + roleKey + "'");
            }
            // The role's properties block is created on first use; the nested editor has this item
            // editor as its host.
            if (itarg.getProperties() == null) {
                itarg.setProperties(UTIL_BIND.createAttachedProperties());
            }
            return UTIL_BIND.edit(itarg.getProperties(), this);
        }
    }

    /**
     * Find-or-create index over a list of items, keyed by entity reference through
     * EntityUtil.entityEquals. It is used both for a distribution's items and for a parcel's
     * items.
     */
    private final class Items {

        private final Collection<Item_201210> managed;

        Items(final Collection<Item_201210> managed) {
            this.managed = managed;
        }

        /**
         * Returns the first item whose entity matches ent. Otherwise a new item with that entity
         * is appended and returned, so repeated calls with the same reference never duplicate it.
         */
        Item_201210 get(final EntityReference<Item> ent) {
            Item_201210 rval = null;
            for (final Item_201210 item : managed) {
                if (match(item, ent)) {
                    rval = item;
                    break;
                }
            }
            if (rval == null) {
                rval = XCH.createItem_201210();
                rval.setEntity(ent);
                managed.add(rval);
            }
            return rval;
        }

        private boolean match(final Item_201210 item,
                              final EntityReference<Item> ent) {
            return EntityUtil.entityEquals(item.getEntity(), ent);
        }
    }

    /**
     * Editor over a manifest. Setters store the given values, while the cover and the notification
     * are created lazily. The recipient and the sender are reused while the address stays the same
     * and replaced when it changes.
     */
    private final class ManifestEditorImpl<H> extends AbstractEditor<H>
        implements ManifestEditor<H> {

        private final Manifest_201210 target;

        ManifestEditorImpl(final Manifest_201210 target,
                           final H host) {
            super(host);
            this.target = VF.require(target);
        }

        @Override
        public ManifestItemEditor<ManifestEditor<H>> addItem(final EntityReference<Item> itemEnt) {
            // Always appends a new manifest item, with no lookup by entity. Calling addItem twice
            // with the same reference therefore yields two entries, each with its own editor.
            final ManifestItem_201210 item = XCH.createManifestItem_201210();
            item.setEntity(itemEnt);
            this.target.getItems().add(item);
            return new ManifestItemEditorImpl<>(item, this);
        }

        @Override
        public ManifestEditor<H> authorized(final boolean authorized) {
            this.target.setAuthorized(authorized);
            return this;
        }

        @Override
        public ManifestEditor<H> forwardable(final boolean forwardable) {
            this.target.setForwardable(forwardable);
            return this;
        }

        @Override
        public CoverEditor<ManifestEditor<H>> cover() {
            // Created only when missing, so album, artist and art fields set in earlier calls are
            // kept.
            if (this.target.getCover() == null) {
                this.target.setCover(XCH.createCover_201210());
            }
            return edit(this.target.getCover(), this);
        }

        @Override
        public ManifestEditor<H> domain(final EntityReference<Domain> domEnt) {
            this.target.setDomain(domEnt);
            return this;
        }

        @Override
        public ManifestEditor<H> expires(final Date expires) {
            this.target.setExpires(CP.copy(expires));
            return this;
        }



        @Override
        public NotificationEditor<ManifestEditor<H>> notification() {
            if (this.target.getNotification() == null) {
                this.target.setNotification(XCH.createNotification_201210());
            }
            return edit(this.target.getNotification(), this);
        }

        @Override
        public ManifestEditor<H> recipient(final String addr,
                                           final String friendly) {
            // The recipient mailbox is kept while the address is unchanged, so only its friendly
            // name is updated. A different address replaces it with a new mailbox holding just
            // that address, and then the friendly name is set.
            final Mailbox_201211 cur = this.target.getRecipient();
            if ((cur == null)
                    || !EqualityUtil.nullSafeEquals(addr, cur.getRfc822())) {
                this.target.setRecipient(ROWL_BIND.createAttachedMailbox());
                this.target.getRecipient().setRfc822(addr);
            }
            this.target.getRecipient().setFriendly(friendly);
            return this;
        }

        @Override
        public ManifestEditor<H> sender(final String addr,
                                        final String friendly) {
            // Same reuse rule as recipient: an unchanged address keeps the mailbox, and a new
            // address replaces it with a fresh one.
            final Mailbox_201211 cur = this.target.getSender();
            if ((cur == null)
                    || !EqualityUtil.nullSafeEquals(addr, cur.getRfc822())) {
                this.target.setSender(ROWL_BIND.createAttachedMailbox());
                this.target.getSender().setRfc822(addr);
            }
            this.target.getSender().setFriendly(friendly);
            return this;
        }

        @Override
        public ManifestEditor<H> nodelockStatus(NodeLockStatus_201210 status) {
            // The status object is stored as given, and null removes it.
            this.target.setNodeLock(status);
            return this;
        }

        @Override
        public ManifestEditor<H> skipWatermarking(boolean skipWatermarking) {
            this.target.setSkipWatermarking(skipWatermarking);
            return this;
        }
    }

    /**
     * Plain setter editor over one manifest item. Each method stores one field as given and
     * returns this. Only downloadLength converts its argument.
     */
    private final class ManifestItemEditorImpl<H> extends AbstractEditor<H>
        implements ManifestItemEditor<H> {

        private final ManifestItem_201210 target;

        ManifestItemEditorImpl(final ManifestItem_201210 target,
                               final H host) {
            super(host);
            this.target = target;
        }

        @Override
        public ManifestItemEditor<H> download(final boolean v) {
            this.target.setCanDownload(v);
            return this;
        }

        @Override
        public ManifestItemEditor<H> downloadAsset(final EntityReference<Asset> v) {
            this.target.setDownloadAsset(v);
            return this;
        }

        @Override
        public ManifestItemEditor<H> downloadFilename(final String v) {
            this.target.setDownloadFilename(v);
            return this;
        }

        @Override
        public ManifestItemEditor<H> downloadPool(final EntityReference<AssetPool> name) {
            this.target.setDownloadPool(name);
            return this;
        }

        @Override
        public ManifestItemEditor<H> downloadType(final String v) {
            this.target.setDownloadType(v);
            return this;
        }

        @Override
        public ManifestItemEditor<H> originalFilename(final String v) {
            this.target.setOriginalFilename(v);
            return this;
        }

        @Override
        public ManifestItemEditor<H> preview(final boolean v) {
            this.target.setHasPreview(v);
            return this;
        }

        @Override
        public ManifestItemEditor<H> previewAsset(final EntityReference<Asset> v) {
            this.target.setPreviewAsset(v);
            return this;
        }

        @Override
        public ManifestItemEditor<H> previewPool(final EntityReference<AssetPool> name) {
            this.target.setPreviewPool(name);
            return this;
        }

        @Override
        public ManifestItemEditor<H> previewType(final String v) {
            this.target.setPreviewType(v);
            return this;
        }

        @Override
        public ManifestItemEditor<H> title(final String v) {
            this.target.setTitle(v);
            return this;
        }

        @Override
        public ManifestItemEditor<H> downloadLength(final Long v) {
            // The Long is unboxed for BigInteger.valueOf, so a null length throws
            // NullPointerException. For example, 1048576L is stored as BigInteger 1048576.
            this.target.setDownloadLength(BigInteger.valueOf(v));
            return this;
        }
    }

    /**
     * Plain setter editor over a notification's subject, body and signature. It is reached from
     * the notification methods of distribution, manifest and submission request editors.
     */
    private final class NotificationEditorImpl<H> extends AbstractEditor<H>
        implements NotificationEditor<H> {

        private final Notification_201210 target;

        NotificationEditorImpl(final Notification_201210 target,
                               final H host) {
            super(host);
            this.target = VF.require(target);
        }

        @Override
        public NotificationEditor<H> body(final String v) {
            this.target.setBody(v);
            return this;
        }

        @Override
        public NotificationEditor<H> signature(final String v) {
            this.target.setSignature(v);
            return this;
        }

        @Override
        public NotificationEditor<H> subject(final String v) {
            this.target.setSubject(v);
            return this;
        }
    }

    /**
     * Editor over one parcel. Its items are indexed by entity reference through an Items helper
     * over the parcel's own list, and its recipient is kept or replaced depending on whether the
     * address changes.
     */
    private final class ParcelEditorImpl<H> extends AbstractEditor<H>
        implements ParcelEditor<H> {

        private final Items items;
        private final Parcel_201210 target;

        ParcelEditorImpl(final Parcel_201210 target,
                         final H host) {
            super(host);
            this.target = VF.require(target);
            this.items = new Items(target.getItems());
        }

        @Override
        public ItemEditor<ParcelEditor<H>> item(final EntityReference<Item> itemEnt) {
            // Same find-or-create behaviour as DistributionEditorImpl.item, but limited to this
            // parcel's item list.
            return edit(this.items.get(itemEnt), this);
        }

        @Override
        public ParcelEditor<H> recipient(final String addr,
                                         final String friendly) {
            // The recipient mailbox is replaced only when the address differs from the current
            // one; the friendly name is always overwritten.
            final Mailbox_201211 cur = this.target.getRecipient();
            if ((cur == null)
                    || !EqualityUtil.nullSafeEquals(addr, cur.getRfc822())) {
                this.target.setRecipient(ROWL_BIND.createAttachedMailbox());
                this.target.getRecipient().setRfc822(addr);
            }
            this.target.getRecipient().setFriendly(friendly);
            return this;
        }
    }

    /**
     * Find-or-create index over a distribution's parcels, keyed by entity reference through
     * EntityUtil.entityEquals.
     */
    private final class Parcels {

        private final Collection<Parcel_201210> managed;

        Parcels(final Collection<Parcel_201210> managed) {
            this.managed = managed;
        }

        /**
         * Returns the first matching parcel, or appends a new one with the entity set. Each parcel
         * entity therefore appears at most once through this helper.
         */
        Parcel_201210 get(final EntityReference<Parcel> ent) {
            Parcel_201210 rval = null;
            for (final Parcel_201210 item : managed) {
                if (match(item, ent)) {
                    rval = item;
                    break;
                }
            }
            if (rval == null) {
                rval = XCH.createParcel_201210();
                rval.setEntity(ent);
                managed.add(rval);
            }
            return rval;
        }

        private boolean match(final Parcel_201210 item,
                              final EntityReference<Parcel> ent) {
            return EntityUtil.entityEquals(item.getEntity(), ent);
        }
    }

    /**
     * Editor over a node lock request: a credential list and a parcel reference.
     */
    private final class NodeLockRequestEditorImpl<H> extends AbstractEditor<H>
        implements NodeLockRequestEditor<H> {

        private final NodeLockRequest_201210 target;

        NodeLockRequestEditorImpl(final NodeLockRequest_201210 target,
                                  final H host) {
            super(host);
            this.target = VF.require(target);
        }

        @Override
        public NodeLockRequestEditor<H> credentials(final List<String> v) {
            // Replaces the whole credential list. The given list is not kept, only its elements
            // are added to the target's own list, and null leaves the list empty.
            this.target.getCredentials().clear();
            if (v != null) {
                this.target.getCredentials().addAll(v);
            }
            return this;
        }

        @Override
        public NodeLockRequestEditor<H> parcel(final EntityReference<Parcel> entity) {
            this.target.setParcel(entity);
            return this;
        }
    }

    /**
     * Editor over a recipient request: item and parcel references, boolean flags, credentials, an
     * optional byte range and a client-info properties block.
     */
    private final class RecipientRequestEditorImpl<H> extends AbstractEditor<H>
        implements RecipientRequestEditor<H> {

        private final RecipientRequest_201210 target;

        RecipientRequestEditorImpl(final RecipientRequest_201210 target,
                                   final H host) {
            super(host);
            this.target = VF.require(target);
        }

        @Override
        public PropertiesEditor<RecipientRequestEditor<H>> clientInfo() {
            // The client-info block is created only when missing, so repeated calls add to the
            // same properties.
            if (this.target.getClientInfo() == null) {
                this.target.setClientInfo(UTIL_BIND.createAttachedProperties());
            }
            return UTIL_BIND.edit(this.target.getClientInfo(), this);
        }

        @Override
        public RecipientRequestEditor<H> convey(final boolean v) {
            this.target.setConvey(v);
            return this;
        }

        @Override
        public RecipientRequestEditor<H> credentials(final List<String> v) {
            // Same replace-all rule as the node lock request: clear, then add the given elements,
            // with null meaning no credentials.
            this.target.getCredentials().clear();
            if (v != null) {
                this.target.getCredentials().addAll(v);
            }
            return this;
        }

        @Override
        public RecipientRequestEditor<H> download(final boolean v) {
            this.target.setDownload(v);
            return this;
        }

        @Override
        public RecipientRequestEditor<H> item(final EntityReference<Item> item) {
            this.target.setItem(item);
            return this;
        }

        @Override
        public RecipientRequestEditor<H> parcel(final EntityReference<Parcel> parcel) {
            this.target.setParcel(parcel);
            return this;
        }

        @Override
        public RecipientRequestEditor<H> preview(final boolean v) {
            this.target.setPreview(v);
            return this;
        }

        @Override
        public RecipientRequestEditor<H> range(final long offset,
                                               final long extent) {
            // Each call builds a new range that replaces any earlier one. The two longs are stored
            // as BigInteger, so range(100, 50) stores offset 100 and extent 50. The ranged flag is
            // separate and is not changed here.
            final ContentRange_201210 range = XCH.createContentRange_201210();
            range.setOffset(BigInteger.valueOf(offset));
            range.setExtent(BigInteger.valueOf(extent));
            this.target.setRange(range);
            return this;
        }

        @Override
        public RecipientRequestEditor<H> ranged(final boolean v) {
            this.target.setRanged(v);
            return this;
        }
    }

    /**
     * Editor over a relationship. Setters store references and status as given, and the external
     * sender is created lazily and then edited through its own editor.
     */
    private final class RelationshipEditorImpl<H> extends AbstractEditor<H>
        implements RelationshipEditor<H> {

        private final Relationship_201210 target;

        private RelationshipEditorImpl(final Relationship_201210 target,
                                       final H host) {
            super(host);
            this.target = VF.require(target);
        }

        @Override
        public RelationshipEditor<H> activationDeadline(final Date when) {
            // The deadline goes through CP.copy before being stored.
            this.target.setActivationDeadline(CP.copy(when));
            return this;
        }

        @Override
        public RelationshipEditor<H> domain(final EntityReference<Domain> entity) {
            this.target.setDomain(entity);
            return this;
        }

        @Override
        public RelationshipEditor<H> user(final EntityReference<InternalUser> entity) {
            this.target.setInternalUser(entity);
            return this;
        }

        @Override
        public ExternalSenderEditor<RelationshipEditor<H>> sender() {
            // Unlike DistributionEditorImpl.externalSender, nothing is cleared first, so an
            // existing external sender is reused and edited.
            if (this.target.getExternalSender() == null) {
                this.target.setExternalSender(XCH.createExternalSender_201210());
            }
            return edit(this.target.getExternalSender(), this);
        }

        @Override
        public RelationshipEditor<H> status(final RelationshipStatus_201210 status) {
            this.target.setStatus(status);
            return this;
        }
    }

    /**
     * Editor over a submission request. The content files are indexed by canonical path through
     * Files and the recipients by address through Boxen, both over the request's own lists. Cover
     * art lives in a separate field and never enters the contents list.
     */
    private final class SubmissionRequestEditorImpl<H> extends AbstractEditor<H>
        implements SubmissionRequestEditor<H> {

        private final Files files;
        private final Boxen recipients;
        private final SubmissionRequest_201210 target;

        SubmissionRequestEditorImpl(final SubmissionRequest_201210 target,
                                    final H host) {
            super(host);
            this.target = VF.require(target);
            this.files = new Files(target.getContents());
            this.recipients = new Boxen(target.getRecipients());
        }

        @Override
        public SubmissionRequestEditor<H> albumTitle(final String v) {
            this.target.setAlbumTitle(v);
            return this;
        }

        @Override
        public SubmissionRequestEditor<H> allowDownload(final boolean v) {
            this.target.setAllowDownload(v);
            return this;
        }

        @Override
        public SubmissionRequestEditor<H> protectLinks(final boolean v) {
            this.target.setProtectLinks(v);
            return this;
        }

        @Override
        public SubmissionRequestEditor<H> artistName(final String v) {
            this.target.setArtistName(v);
            return this;
        }

        @Override
        public SubmissionRequestEditor<H> content(final String canonicalPath,
                                                  final DigestSHA256 digest,
                                                  final long length,
                                                  final String downloadName) {
            // Files.get finds or appends the file for canonicalPath, so a second call with the
            // same path overwrites its digest, length and download name instead of adding another
            // file. The long length is stored as BigInteger.
            final File_201210 file = this.files.get(canonicalPath);
            file.setSha256(digest);
            file.setLength(BigInteger.valueOf(length));
            file.setDownloadName(downloadName);
            return this;
        }

        @Override
        public SubmissionRequestEditor<H> coverArt(final String canonicalPath,
                                                   final DigestSHA256 digest,
                                                   final long length) {
            // The cover-art file is kept while its key equals canonicalPath and replaced by a new
            // keyed file otherwise. Digest and length are then written in either case.
            final File_201210 cur = this.target.getCoverArt();
            if ((cur == null)
                    || !EqualityUtil.nullSafeEquals(canonicalPath, cur.getKey())) {
                this.target.setCoverArt(XCH.createFile_201210());
                this.target.getCoverArt().setKey(canonicalPath);
            }
            this.target.getCoverArt().setSha256(digest);
            this.target.getCoverArt().setLength(BigInteger.valueOf(length));
            return this;
        }

        @Override
        public SubmissionRequestEditor<H> domain(final EntityReference<Domain> domain) {
            this.target.setDomain(domain);
            return this;
        }

        @Override
        public SubmissionRequestEditor<H> downloadUnwatermarked(final boolean v) {
            this.target.setDownloadUnwatermarked(v);
            return this;
        }

        @Override
        public NotificationEditor<SubmissionRequestEditor<H>> notification() {
            if (this.target.getNotification() == null) {
                this.target.setNotification(XCH.createNotification_201210());
            }
            return edit(this.target.getNotification(), this);
        }

        @Override
        public SubmissionRequestEditor<H> recipient(final String rfc822,
                                                    final String friendly) {
            // Boxen.get finds or appends the mailbox for the address, and the friendly name is
            // then overwritten. Recipients can be added or renamed here but not removed.
            final Mailbox_201211 recip = this.recipients.get(rfc822);
            recip.setFriendly(friendly);
            return this;
        }

        @Override
        public SubmissionRequestEditor<H> sender(final String addr,
                                                 final String friendly) {
            // The sender mailbox is kept while the address is unchanged and replaced by a fresh
            // Rowland mailbox otherwise; the friendly name is always set.
            final Mailbox_201211 cur = this.target.getSender();
            if ((cur == null)
                    || !EqualityUtil.nullSafeEquals(addr, cur.getRfc822())) {
                this.target.setSender(ROWL_BIND.createAttachedMailbox());
                this.target.getSender().setRfc822(addr);
            }
            this.target.getSender().setFriendly(friendly);
            return this;
        }

        @Override
        public SubmissionRequestEditor<H> allowForward(final boolean v) {
            this.target.setAllowForward(v);
            return this;
        }

        @Override
        public SubmissionRequestEditor<H> expireDays(final Long v) {
            // Stored as given, so a null value leaves no expiry days on the request.
            this.target.setExpireDays(v);
            return this;
        }

        @Override
        public SubmissionRequestEditor<H> sendOnBehalf(final String rfc822,
                                                       final String friendly) {
            // A new mailbox is built with its constructor and replaces any earlier one on every
            // call, with no comparison of addresses.
            final Mailbox_201211 cur = new Mailbox_201211();
            cur.setRfc822(rfc822);
            cur.setFriendly(friendly);
            this.target.setSendOnBehalf(cur);
            return this;
        }
        @Override
        public SubmissionRequestEditor<H> proxySender(final String rfc822,
                                                       final String friendly) {
            // Same pattern as sendOnBehalf: a new mailbox replaces the proxy sender on every call.
            final Mailbox_201211 cur = new Mailbox_201211();
            cur.setRfc822(rfc822);
            cur.setFriendly(friendly);
            this.target.setProxySender(cur);
            return this;
        }
    }

    /**
     * Editor over a submission response. It binds the distribution entity and either edits a
     * session created on demand or swaps in a whole session object.
     */
    private final class SubmissionResponseEditorImpl<H> extends AbstractEditor<H>
        implements SubmissionResponseEditor<H> {

        private final SubmissionResponse_201210 target;

        protected SubmissionResponseEditorImpl(final SubmissionResponse_201210 target,
                                               final H host) {
            super(host);
            this.target = VF.require(target);
        }

        @Override
        public SubmissionResponseEditor<H> bind(final EntityReference<Distribution> entity) {
            this.target.setEntity(entity);
            return this;
        }

        @Override
        public SessionEditor<SubmissionResponseEditor<H>> session() {
            if (this.target.getSession() == null) {
                // The session is created through WH_BIND only when missing. The returned session
                // editor has this editor as its host.
                this.target.setSession(WH_BIND.createAttachedSession());
            }

            return WH_BIND.edit(this.target.getSession(), this);
        }

        @Override
        public SubmissionResponseEditor<H> session(final Session_201210 newSession) {
            // Replaces the session object as given, so null removes it and the next session() call
            // creates a new, empty one.
            this.target.setSession(newSession);
            return this;
        }
    }

    /**
     * Plain setter editor over a non-authenticated sender: display name, id, entity reference and
     * revoked flag, each stored as given.
     */
    private final class NonAuthenticatedSenderEditorImpl<H> extends AbstractEditor<H>
        implements NonAuthenticatedSenderEditor<H> {
        final NonAuthenticatedSender_201210 target;

        protected NonAuthenticatedSenderEditorImpl(final NonAuthenticatedSender_201210 target,
                                                   final H host) {
            super(host);
            this.target = VF.require(target);
        }

        @Override
        public NonAuthenticatedSenderEditor<H> displayName(final String name) {
            this.target.setDisplayName(name);
            return this;
        }

        @Override
        public NonAuthenticatedSenderEditor<H> nasId(final URI id) {
            this.target.setNasId(id);
            return this;
        }

        @Override
        public NonAuthenticatedSenderEditor<H> entity(final EntityReference<NonAuthenticatedSender> reference) {
            this.target.setEntity(reference);
            return this;
        }

        @Override
        public NonAuthenticatedSenderEditor<H> isRevoked(final boolean revoked) {
            this.target.setRevoked(revoked);
            return this;
        }
    }

    /**
     * Editor over a user authorizers _XO object: user name, email and the list of authorizer
     * entries.
     */
    private final class UserAuthorizersEditorImpl<H> extends AbstractEditor<H>
        implements UserAuthorizersEditor<H> {
        private UserAuthorizers_201210_XO target;

        protected UserAuthorizersEditorImpl(final UserAuthorizers_201210_XO target,
                                            final H host) {
            super(host);
            this.target = VF.require(target);
        }

        @Override
        public UserAuthorizersEditor<H> userName(final String name) {
            this.target.setUserName(name);
            return this;
        }

        @Override
        public UserAuthorizersEditor<H> userEmail(final String email) {
            this.target.setUserEmail(email);
            return this;
        }

        @Override
        public UserAuthorizersEditor<H> authorizedUsers(final List<AuthorizerInfo_201210> authorizers) {
            // Replaces the whole authorizer list with the given elements. The entries themselves
            // are added by reference, so later changes to an AuthorizerInfo_201210 object show
            // through the target.
            this.target.getAuthorizers().clear();
            this.target.getAuthorizers().addAll(authorizers);
            return this;

        }
    }

    /**
     * Setter editor over three boolean capability flags. Each setX method stores its flag and
     * returns this.
     */
    private final class UserCapabilitiesEditorImpl<H> extends AbstractEditor<H>
        implements UserCapabilitiesEditor<H> {
        private UserCapabilities_201210 target;

        protected UserCapabilitiesEditorImpl(final UserCapabilities_201210 target,
                                             final H host) {
            super(host);
            this.target = VF.require(target);
        }

        @Override
        public UserCapabilitiesEditor<H> setContentProtection(final boolean contentProtection) {
            this.target.setContentProtection(contentProtection);
            return this;
        }

        @Override
        public UserCapabilitiesEditor<H> setLinkProtection(final boolean linkProtection) {
            this.target.setLinkProtection(linkProtection);
            return this;
        }

        @Override
        public UserCapabilitiesEditor<H> setPackageExpiration(final boolean packageExpiration) {
            this.target.setPackageExpiration(packageExpiration);
            return this;
        }
    }

    /**
     * Editor over a send-as relation: the user's email and the list of proxy sender mailboxes.
     */
    private final class SendAsRelationEditorImp<H> extends AbstractEditor<H>
        implements SendAsRelationEditor<H> {
        private SendAsRelation_201210 target;

        protected SendAsRelationEditorImp(final SendAsRelation_201210 target,
                                          final H host) {
            super(host);
            this.target = VF.require(target);
        }

        @Override
        public SendAsRelationEditor<H> userEmail(String email) {
            this.target.setUserEmail(email);
            return this;
        }

        @Override
        public SendAsRelationEditor<H> proxySenders(List<Mailbox_201211> senders) {
            // Clears the target's proxy sender list and adds the given mailboxes by reference. The
            // list object passed in is not kept, only its elements.
            this.target.getProxySenders().clear();
            this.target.getProxySenders().addAll(senders);
            return this;
        }
    }

}

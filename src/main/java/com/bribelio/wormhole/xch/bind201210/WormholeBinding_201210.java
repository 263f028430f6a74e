/*
 * Builds and edits the 201210 wormhole exchange objects and copies them through JAXB. One JAXB
 * context and the schema namespace are read once from the package of Session_201210_XO, and the
 * factory methods and edit overloads hand out fluent editors. A session editor keeps three
 * find-or-create indexes over the session's own lists: Stores keyed by platform context, Contents
 * keyed by content key or entity reference, and Correlations keyed by correlation id. Content
 * editors opened from a session share its Stores and id generator, so stores chosen for a content
 * go through the same index as the session's store editor.
 */
package com.bribelio.wormhole.xch.bind201210;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.AbstractEditor;
import com.bribelio.enterprise.entitysupport.EntityUtil;
import com.bribelio.enterprise.xch.binding.IDGenerator;
import com.bribelio.enterprise.xch.binding.IDSpace;
import com.bribelio.enterprise.xch.binding.PropertiesEditor;
import com.bribelio.enterprise.xch.binding.SimpleIDGenerator;
import com.bribelio.enterprise.xch.binding.UtilityBinding_20120201;
import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.foundation.equality.EqualityUtil;
import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;
import com.bribelio.platform.xch.bind201210.ContextEditor;
import com.bribelio.platform.xch.bind201210.PlatformBinding_201210;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.entity.Session;
import com.bribelio.wormhole.entity.Store;
import com.bribelio.wormhole.model.ContentKey;
import com.bribelio.wormhole.xch._201210.Content_201210;
import com.bribelio.wormhole.xch._201210.Correlation_201210;
import com.bribelio.wormhole.xch._201210.ObjectFactory;
import com.bribelio.wormhole.xch._201210.Session_201210;
import com.bribelio.wormhole.xch._201210.Session_201210_XO;
import com.bribelio.wormhole.xch._201210.Store_201210;
import com.bribelio.xch.platform.type.Context_201210;

import java.math.BigInteger;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.bind.util.JAXBSource;
import javax.xml.namespace.QName;

public final class WormholeBinding_201210 {

    /**
     * Static fields initialise in textual order, so INSTANCE is built before JAXB and NAMESPACE
     * exist; this works only because the constructor reads no static state.
     */
    public static final WormholeBinding_201210 INSTANCE
            = new WormholeBinding_201210();

    // statics
    private static final JAXBContext JAXB;

    /**
     * Namespace of the exchange schema, used by fQElemName to qualify root element names.
     */
    private static final URI NAMESPACE;

    static {
        // Any class of the generated package can serve as the anchor, because the context is built
        // from the package name rather than from a class list.
        Class<?> packageDesignate = Session_201210_XO.class;
        try {
            JAXB = JAXBContext.newInstance(packageDesignate.getPackage()
                                                           .getName());
        } catch (JAXBException e) {
            // An error thrown in a static initialiser reaches callers as
            // ExceptionInInitializerError, and the class is then unusable.
            throw new AssertionError("cannot create JAXB context " +
                                             "for exchange (" +
                                             packageDesignate +
                                             ")");
        }

        Package pk = packageDesignate.getPackage();
        // The namespace comes from the package-level XmlSchema annotation; without it element
        // names cannot be qualified, so loading fails here.
        XmlSchema ans = pk.getAnnotation(XmlSchema.class);
        if (ans == null) {
            throw new AssertionError("canot get exchange namespace (" +
                                             packageDesignate +
                                             ")");
        }
        NAMESPACE = URI.create(ans.namespace());
    }

    private static final PlatformBinding_201210 PLAT
            = PlatformBinding_201210.INSTANCE;
    private static final UtilityBinding_20120201 UTIL
            = UtilityBinding_20120201.INSTANCE;

    /**
     * Generated factory for the exchange objects; the find-or-create helpers below make their new
     * entries through it.
     */
    private static final ObjectFactory XCH = new ObjectFactory();
    /**
     * Two contexts match when both are non-null and they are either the same instance or have
     * entity-equal application, domain and center; a null on either side never matches.
     */
    private static boolean contextMatch(final Context_201210 first,
                                        final Context_201210 second) {
        return first != null
                && second != null
                && (first == second
                || (EntityUtil.entityEquals(first.getApplication(),
                                            second.getApplication())
                && EntityUtil.entityEquals(first.getDomain(),
                                           second.getDomain())
                && EntityUtil.entityEquals(first.getCenter(),
                                           second.getCenter())));
    }

    /**
     * Qualifies the XmlRootElement name of root with NAMESPACE, which replicate needs when it
     * wraps a value whose class is not itself a root element; a class without the annotation is
     * rejected with IllegalArgumentException.
     */
    private static QName fQElemName(Class<?> root) {
        XmlRootElement at = root.getAnnotation(XmlRootElement.class);
        if (at == null) {
            throw new IllegalArgumentException("not a root elem '" +
                                                       root +
                                                       "'");
        }
        return new QName(TX.string(NAMESPACE),
                         at.name());
    }

    /**
     * Asks SimpleIDGenerator for a generator shared with host under pfx with WH_ in front, so the
     * content editor's CT_ becomes WH_CT_.
     */
    private static IDGenerator idgen(Object host,
                                     String pfx) {
        return SimpleIDGenerator.share(host, "WH_" + pfx);
    }

    private static Stores stores(Collection<Store_201210> col,
                                 Object host,
                                 String pfx) {
        return new Stores(col, idgen(host, pfx));
    }

    /**
     * The binding has no instance fields, so the single INSTANCE can serve every caller.
     */
    @SuppressWarnings("WeakerAccess")
    @Deprecated
    public WormholeBinding_201210() {
    }

    /**
     * Creates a new root session object and edits it with itself as host, through edit(T session).
     */
    public SessionEditor<Session_201210_XO> buildSession() {
        return edit(XCH.createSession_201210_XO());
    }

    public Content_201210 createAttachedContent() {
        return XCH.createContent_201210();
    }

    public Correlation_201210 createAttachedCorrelation() {
        return XCH.createCorrelation_201210();
    }

    public Session_201210 createAttachedSession() {
        return XCH.createSession_201210();
    }

    public Store_201210 createAttachedStore() {
        return XCH.createStore_201210();
    }

    public <E> ContentEditor<E> edit(Content_201210 content,
                                     E host,
                                     Collection<Store_201210> stores) {
        return new ContentEditorImpl<>(content, host, stores);
    }

    public <E> SessionEditor<E> edit(Session_201210 session,
                                     E host) {
        return new SessionEditorImpl<>(session, host);
    }

    public <E> StoreEditor<E> edit(Store_201210 store,
                                   E host) {
        return new StoreEditorImpl<>(store, host);
    }

    public <T extends Session_201210> SessionEditor<T> edit(T session) {
        return edit(session, session);
    }

    public <T extends Store_201210> StoreEditor<T> edit(T store) {
        return edit(store, store);
    }

    /**
     * The cast picks the public overload over the private one taking Stores, since a bare null
     * would be ambiguous. With no store list, the editor's Stores starts from its own empty list,
     * so stores chosen through store(...) stay inside that editor.
     */
    public <T extends Content_201210> ContentEditor<T> edit(T content) {
        return edit(content, content, (Collection<Store_201210>) null);
    }

    /**
     * Marshallers are not thread-safe, so each call returns a fresh one.
     */
    public Marshaller marshaller() {
        try {
            return JAXB.createMarshaller();
        } catch (JAXBException e) {
            throw new AssertionError("marshaller be created");
        }
    }

    /**
     * Copies a root session into a plain Session_201210. The entity and the elements of the three
     * lists are carried over by reference, so both objects share the same content, store and
     * correlation elements.
     */
    public Session_201210 project(Session_201210_XO session) {
        Session_201210 result = XCH.createSession_201210();
        result.setEntity(session.getEntity());
        result.getContents().addAll(session.getContents());
        result.getStores().addAll(session.getStores());
        result.getCorrelations().addAll(session.getCorrelations());
        return result;
    }

    /**
     * Deep-copies value by turning it into a JAXB source and unmarshalling it again, which yields
     * a new object graph cast to xtype. When value is not already an xtype, it is wrapped in a
     * JAXBElement named after xtype's root element and declared as type. For example,
     * replicate(Session_201210_XO.class, Session_201210.class, plainSession) reads back as the
     * root session class. Failures to source or unmarshal become IllegalArgumentException.
     */
    public <T, X extends T> X replicate(Class<X> xtype,
                                        Class<T> type,
                                        T value) {
        Object input;
        if (xtype.isInstance(value)) {
            input = value;
        } else {
            input = new JAXBElement<>(fQElemName(xtype),
                                      type,
                                      value);
        }
        JAXBSource source;

        try {
            source = new JAXBSource(JAXB,
                                    input);
        } catch (JAXBException e) {
            throw new IllegalArgumentException("unsourceable content");
        }

        Unmarshaller um;
        try {
            um = JAXB.createUnmarshaller();
        } catch (JAXBException e) {
            throw new AssertionError("cannot create exchange unmarshaller");
        }
        Object unmarshalled;
        try {
            unmarshalled = um.unmarshal(source);
        } catch (JAXBException e) {
            throw new IllegalArgumentException("unsourceable  content",
                                               e);
        }

        return xtype.cast(unmarshalled);
    }

    public Unmarshaller unmarshaller() {
        try {
            return JAXB.createUnmarshaller();
        } catch (JAXBException e) {
            throw new AssertionError("un-marshaller cannot be created");
        }
    }

    /**
     * Private overload taking an existing Stores; session editors use it so that their content
     * editors share the session's store index and generator.
     */
    private <E> ContentEditor<E> edit(Content_201210 content,
                                      E host,
                                      Stores stores) {
        return new ContentEditorImpl<>(content, host, stores);
    }

    /**
     * Content editor that writes straight into target, with stores as the find-or-create index
     * behind store(context).
     */
    private final class ContentEditorImpl<E>
            extends AbstractEditor<E>
            implements ContentEditor<E> {

        private final Stores stores;
        private final Content_201210 target;

        /**
         * Builds a Stores over the given list, or over a fresh list when it is null, with an id
         * generator shared with host under prefix CT_.
         */
        public ContentEditorImpl(Content_201210 target,
                                 E host,
                                 Collection<Store_201210> stores) {
            this(target,
                 host,
                 WormholeBinding_201210.stores(stores, host, "CT_"));
        }

        public ContentEditorImpl(Content_201210 target,
                                 E host,
                                 Stores stores) {
            super(host);
            this.target = target;
            this.stores = stores;
        }

        @Override
        public ContentEditor<E> bind(final EntityReference<Content> contentRef) {
            target.setEntity(contentRef);
            return this;
        }

        @Override
        public PropertiesEditor<ContentEditor<E>> coordinates() {
            // Properties are created on first use, so repeated calls edit the same properties
            // object instead of replacing it.
            if (target.getCoordinates() == null) {
                target.setCoordinates(UTIL.createAttachedProperties());
            }
            return UTIL.edit(target.getCoordinates(),
                             this);
        }

        @Override
        public PropertiesEditor<ContentEditor<E>> credentials() {
            if (target.getCredentials() == null) {
                target.setCredentials(UTIL.createAttachedProperties());
            }
            return UTIL.edit(target.getCredentials(),
                             this);
        }

        @Override
        public ContentEditor<E> fold(final boolean folded) {
            target.setFold(folded);
            return this;
        }

        @Override
        public ContentEditor<E> store(Context_201210 context) {
            // Finds the store whose context matches, or creates and registers one, and records it
            // on the content as its store.
            target.setStore(stores.itemByContext(context));
            return this;
        }


        @Override
        public ContentEditor<E> summary(final DigestSHA256 digest,
                                        final BigInteger length) {
            target.setSha256(digest);
            target.setLength(length);
            return this;
        }

        @SuppressWarnings("deprecation")
        @Override
        public ContentEditor<E> summary(final DigestSHA256 digest,
                                        final long length) {
            // Widens the primitive length to a BigInteger, so 1024L becomes BigInteger 1024, and
            // delegates to the other overload.
            return summary(digest, BigInteger.valueOf(length));
        }

        @Override
        public ContentEditor<E> type(String type) {
            target.setType(type);
            return this;
        }


    }

    /**
     * Find-or-create index over a session's content list. Each lookup either returns an existing
     * entry or appends a new one with a fresh id, so find never returns null.
     */
    private final class Contents {

        private final IDGenerator idgen;
        private final Collection<Content_201210> target;

        Contents(Collection<Content_201210> target,
                 IDGenerator idgen) {
            this.target = VF.require(VF.noNulls(target));
            this.idgen = VF.require(idgen);
        }

        /**
         * Matches on length and SHA-256 digest, and skips entries missing either one, so a content
         * known only by entity reference never matches a key. A miss creates a content carrying
         * the key's values: key (1024, d) adds an entry with length 1024, sha256 d and a new id.
         */
        public Content_201210 find(final ContentKey ek) {
            Content_201210 result = null;
            for (Content_201210 c : target) {
                if (c.getSha256() == null
                        || c.getLength() == null) {
                    continue;
                }
                ContentKey k = new ContentKey(c.getLength()
                                               .longValue(),
                                              c.getSha256());
                if (k.equals(ek)) {
                    result = c;
                    break;
                }
            }

            if (result == null) {
                result = XCH.createContent_201210();
                result.setLength(BigInteger.valueOf(ek.length()));
                result.setSha256(ek.digest());
                result.setId(idgen.next());
                target.add(result);
            }
            return result;
        }

        /**
         * Matches references by entity equality; a miss creates a content holding the reference
         * and a fresh id but no length or digest.
         */
        public Content_201210 find(EntityReference<Content> entity) {
            Content_201210 result = null;

            for (Content_201210 c : target) {
                if (EntityUtil.entityEquals(entity,
                                            c.getEntity())) {
                    result = c;
                    break;
                }
            }

            if (result == null) {
                result = XCH.createContent_201210();
                result.setEntity(VF.require(entity));
                result.setId(idgen.next());
                target.add(result);
            }
            return result;
        }
    }

    /**
     * Find-or-create index over a session's correlations, keyed by correlation value.
     */
    private final class Correlations {

        private final Collection<Correlation_201210> target;

        public Correlations(Collection<Correlation_201210> target) {
            this.target = target == null
                    ? Collections.emptyList()
                    : target;
        }

        /**
         * Returns the first correlation whose value equals cid, compared null-safely; otherwise a
         * new correlation with value cid is appended and returned.
         */
        public Correlation_201210 find(String cid) {
            Correlation_201210 result = null;
            for (Correlation_201210 item : target) {
                if (EqualityUtil.nullSafeEquals(cid, item.getValue())) {
                    result = item;
                    break;
                }
            }

            if (result == null) {
                result = XCH.createCorrelation_201210();
                result.setValue(VF.require(cid));
                target.add(result);
            }

            return result;
        }

    }

    /**
     * Session editor that also acts as an ID space, exposing the one generator its stores and
     * contents take ids from.
     */
    private final class SessionEditorImpl<E>
            extends AbstractEditor<E>
            implements SessionEditor<E>,
            IDSpace {

        private final Contents contents;
        private final Correlations correlations;
        private final IDGenerator idgen;

        private final Stores stores;
        private final Session_201210 target;

        SessionEditorImpl(Session_201210 session,
                          E host) {
            super(host);
            // One generator, under prefix SESH_, is passed to both Stores and Contents, so store
            // and content ids come from the same source.
            this.idgen = SimpleIDGenerator.share(host, "SESH_");
            this.target = VF.require(session);
            this.stores = new Stores(session.getStores(), idgen);
            this.contents = new Contents(session.getContents(), idgen);
            this.correlations = new Correlations(session.getCorrelations());
        }

        @Override
        public SessionEditor<E> bind(EntityReference<Session> entity) {
            target.setEntity(entity);
            return this;
        }


        /**
         * Finds or creates the content and opens its editor with this session editor as host and
         * the session's Stores, so store choices made on the content reuse the session's stores.
         */
        @Override
        public ContentEditor<SessionEditor<E>> content(ContentKey key) {
            return edit(contents.find(key),
                        this,
                        stores);
        }

        @Override
        public ContentEditor<SessionEditor<E>>  content(
                EntityReference<Content> content) {
            return edit(contents.find(content),
                        this,
                        stores);
        }

        /**
         * Finds or creates both the correlation and the content, then links them; repeating the
         * call with the same id and key reuses both entries.
         */
        @Override
        public SessionEditor<E> correlate(String cid,
                                          ContentKey key) {
            correlations.find(cid).setContent(contents.find(key));
            return this;
        }

        @Override
        public SessionEditor<E> correlate(String cid,
                                          EntityReference<Content> cent) {
            correlations.find(cid)
                        .setContent(contents.find(cent));
            return this;
        }

        @Override
        public IDGenerator generator() {
            return idgen;
        }

        /**
         * Finds or creates the store for context and opens a store editor on it, hosted by this
         * session editor.
         */
        @Override
        public StoreEditor<SessionEditor<E>> store(Context_201210 context) {
            return edit(stores.itemByContext(context), this);
        }
    }

    /**
     * Store editor that writes straight into target; its nested editors are created lazily and
     * hosted by this editor.
     */
    private final class StoreEditorImpl<E>
            extends AbstractEditor<E>
            implements StoreEditor<E> {

        private final Store_201210 target;

        protected StoreEditorImpl(Store_201210 store,
                                  E host) {
            super(host);
            this.target = store;
        }

        @Override
        public StoreEditor<E> bind(EntityReference<Store> storeRef) {
            target.setEntity(storeRef);
            return this;
        }

        /**
         * The context is created on first use, so later calls edit the same object through
         * PlatformBinding_201210.
         */
        @Override
        public ContextEditor<StoreEditor<E>> context() {
            if (target.getContext() == null) {
                target.setContext(PLAT.createAttachedContext());
            }
            return PLAT.edit(target.getContext(), this);
        }

        @Override
        public PropertiesEditor<StoreEditor<E>> coordinates() {
            if (target.getCoordinates() == null) {
                target.setCoordinates(UTIL.createAttachedProperties());
            }
            return UTIL.edit(target.getCoordinates(),
                             this);
        }

        @Override
        public PropertiesEditor<StoreEditor<E>> credentials() {
            if (target.getCredentials() == null) {
                target.setCredentials(UTIL.createAttachedProperties());
            }
            return UTIL.edit(target.getCredentials(),
                             this);
        }
    }

    /**
     * Find-or-create index of stores keyed by platform context; it is static because it uses only
     * static helpers.
     */
    private static final class Stores
            implements IDSpace {

        private final IDGenerator idgen;
        private final Collection<Store_201210> target;

        public Stores(Collection<Store_201210> target,
                      IDGenerator idgen) {
            // A null list is replaced by a private one, so stores created afterwards belong to no
            // session.
            this.target = target == null
                    ? new ArrayList<Store_201210>()
                    : VF.noNulls(target);
            this.idgen = VF.require(idgen);
        }

        @Override
        public IDGenerator generator() {
            return idgen;
        }

        /**
         * Returns the first store whose context matches by application, domain and center. On a
         * miss it creates a store with a new context copying those three fields from context,
         * gives it a fresh id and appends it, so a second call with an equal context returns that
         * same store.
         */
        public Store_201210 itemByContext(Context_201210 context) {
            Store_201210 result = null;
            for (Store_201210 prop : target) {
                if (contextMatch(context, prop.getContext())) {
                    result = prop;
                    break;
                }
            }

            if (result == null) {
                result = XCH.createStore_201210();
                result.setContext(PLAT.createAttachedContext());
                result.getContext()
                      .setApplication(context.getApplication());
                result.getContext()
                      .setCenter(context.getCenter());
                result.getContext()
                      .setDomain(context.getDomain());

                result.setId(idgen.next());
                target.add(result);
            }
            return result;
        }
    }
}

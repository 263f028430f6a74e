/*
 * Builds and edits the JAXB-bound exchange objects for assets, asset pools, publications, queries
 * and reservations, and hands out marshallers and unmarshallers for them. A static initializer
 * creates the JAXB context from the generated package and reads the exchange namespace from that
 * package's XmlSchema annotation. If either step fails, it throws AssertionError and the class
 * cannot load. Each build method creates a root object through the ObjectFactory and wraps it in a
 * fluent editor, passing that object as both target and host. The editors write straight into the
 * target's live collections through the Centers, Contents and Metas helpers, which add an entry
 * only when no entity-equal one is already there.
 */
package com.bribelio.tesseract.xch.binding201212;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.AbstractEditor;
import com.bribelio.enterprise.entitysupport.EntityUtil;
import com.bribelio.enterprise.xch.binding.PropertiesEditor;
import com.bribelio.enterprise.xch.binding.UtilityBinding_20120201;
import com.bribelio.foundation.values.CP;
import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;
import com.bribelio.platform.entity.Application;
import com.bribelio.platform.entity.Center;
import com.bribelio.platform.entity.Domain;
import com.bribelio.tesseract.entity.Asset;
import com.bribelio.tesseract.entity.AssetPool;
import com.bribelio.tesseract.entity.Image;
import com.bribelio.tesseract.xch.bind201212.generated.AbstractAsset_201212;
import com.bribelio.tesseract.xch.bind201212.generated.AssetInfo_201212;
import com.bribelio.tesseract.xch.bind201212.generated.AssetPool_201212;
import com.bribelio.tesseract.xch.bind201212.generated.AssetPool_201212_XO;
import com.bribelio.tesseract.xch.bind201212.generated.Asset_201212_XO;
import com.bribelio.tesseract.xch.bind201212.generated.AssignReq_201212_XO;
import com.bribelio.tesseract.xch.bind201212.generated.Metadata_201212;
import com.bribelio.tesseract.xch.bind201212.generated.ObjectFactory;
import com.bribelio.tesseract.xch.bind201212.generated.Publication_201212_XO;
import com.bribelio.tesseract.xch.bind201212.generated.PublishRequest_201212;
import com.bribelio.tesseract.xch.bind201212.generated.PublishedContent_201212;
import com.bribelio.tesseract.xch.bind201212.generated.Query_201212;
import com.bribelio.tesseract.xch.bind201212.generated.Query_201212_XO;
import com.bribelio.tesseract.xch.bind201212.generated.Reservation_201212_XO;
import com.bribelio.tesseract.xch.bind201212.generated.ReserveRequest_201212;
import com.bribelio.tesseract.xch.bind201212.generated.SearchDirection_201212;
import com.bribelio.tesseract.xch.bind201212.generated.Upstream_201212;
import com.bribelio.wormhole.entity.Content;

import java.math.BigInteger;
import java.net.URI;
import java.util.Collection;
import java.util.Date;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.namespace.QName;

public class TesseractBinding_201212 {

    /**
     * Single shared instance; the constructor is private, so every caller goes through this field.
     */
    public static final TesseractBinding_201212 INSTANCE =
        new TesseractBinding_201212();

    /**
     * Created once in the static block and shared by every marshaller() and unmarshaller() call; a
     * fresh Marshaller or Unmarshaller is made per call because those objects are not thread-safe.
     */
    private static final JAXBContext JAXB;
    
    /**
     * Taken from the package-level XmlSchema annotation of the generated classes and used only to
     * qualify root element names in fQElemName.
     */
    private static final URI NAMESPACE;
    
    private static final UtilityBinding_20120201 UTIL_BIND =
        UtilityBinding_20120201.INSTANCE;

    /**
     * Factory for every generated exchange object; the static helper classes Contents and Metas
     * also use it to create new entries.
     */
    private static final ObjectFactory XCH;
    
    static {
        XCH = new ObjectFactory();
        // AssetInfo_201212 anchors the context: the context is built from this class and the
        // classes it references, and its package supplies the namespace.
        final Class<AssetInfo_201212> packageClass = AssetInfo_201212.class;
        try {
            JAXB = JAXBContext.newInstance(packageClass);
        } catch (JAXBException e) {
            // An AssertionError thrown here fails class initialization, so any later use of this
            // class throws NoClassDefFoundError instead of retrying.
            throw new AssertionError(
                "cannot create JAXB context for exchange (" + packageClass +
                ")");
        } // end of catch
        Package pkg = packageClass.getPackage();
        XmlSchema schema = pkg.getAnnotation(XmlSchema.class);
        // A package without an XmlSchema annotation declares no namespace, so root element names
        // could not be qualified.
        if (schema == null) {
            throw new AssertionError(
                "canot get exchange namespace (" + packageClass + ")");
        } // end of if
        NAMESPACE = URI.create(schema.namespace());
    } // end of static {}

    /**
     * Pairs the exchange namespace with the name from the class's XmlRootElement annotation; for a
     * class annotated with name "asset" the result is a QName in NAMESPACE with local part
     * "asset". A class lacking the annotation is rejected with IllegalArgumentException.
     */
    private static QName fQElemName(Class<?> rootClass) {
        XmlRootElement root = rootClass.getAnnotation(XmlRootElement.class);
        if (root == null) {
            throw new IllegalArgumentException(
                "not a root elem '" + rootClass + "'");
        } // end of if
        return new QName(TX.string(NAMESPACE), root.name());
    } // end of fQElemName()
    
    private TesseractBinding_201212() {
    } // end of TesseractBinding_201212()

    /**
     * The XO root object is created fresh, and the single-argument edit overload matching its
     * static type makes that object the editor's host as well as its target.
     */
    public AssetInfoEditor<Asset_201212_XO> buildAssetInfo() {
        return edit(XCH.createAsset_201212_XO());
    } // end of buildAssetInfo()
    
    public AssetPoolEditor<AssetPool_201212_XO> buildAssetPool() {
        return edit(XCH.createAssetPool_201212_XO());
    } // end of buildAssetPool()
    
    public PublishRequestEditor<Publication_201212_XO> buildPublication() {
        return edit(XCH.createPublication_201212_XO());
    } // end of buildPublication()
    
    public QueryEditor<Query_201212_XO> buildQuery() {
        return edit(XCH.createQuery_201212_XO());
    } // end of buildQuery()

    public ReservationEditor<Reservation_201212_XO> buildReservation() {
        return edit(XCH.createReservation_201212_XO());
    } // end of buildReservation()

    /**
     * No editor is offered for assignment requests; the key is stored as given, null included.
     */
    public AssignReq_201212_XO createAssignmentRequest(String key) {
        AssignReq_201212_XO rval = XCH.createAssignReq_201212_XO();
        rval.setKey(key);
        return rval;
    } // end of createAssignmentRequest()
    
    /**
     * The "attached" variants return bare non-root objects without an editor; callers embed them
     * in a parent and wrap them with the two-argument edit so that the parent becomes the host.
     */
    public AssetInfo_201212 createAttachedAssetInfo() {
        return XCH.createAssetInfo_201212();
    } // end of createAttachedAssetInfo()
    
    public AssetPool_201212 createAttachedAssetPool() {
        return XCH.createAssetPool_201212();
    } // end of createAttachedAssetPool()
    
    public ReserveRequest_201212 createAttachedAssetReservation() {
        return XCH.createReserveRequest_201212();
    } // end of createAttachedAssetReservation()

    /**
     * The two-argument overloads let any object act as host, so an editor for a nested piece can
     * hand control back to whatever owns it.
     */
    public <H> AssetInfoEditor<H> edit(AssetInfo_201212 target, H host) {
        return new AssetInfoEditorImpl<H>(target, host);
    } // end of edit()
    
    public <H> PublishRequestEditor<H> edit(
            PublishRequest_201212 target, H host) {
        return new PublishRequestEditorImpl<H>(target, host);
    } // end of edit()

    public <H> QueryEditor<H> edit(Query_201212 target, H host) {
        return new QueryEditorImpl<H>(target, host);
    } // end of edit()
    
    public <H> AssetPoolEditor<H> edit(AssetPool_201212 target, H host) {
        return new AssetPoolEditorImpl<H>(target, host);
    } // end of edit()
    
    public <H> ReservationEditor<H> edit(ReserveRequest_201212 target,
            H host) {
        return new ReservationEditorImpl<H>(target, host);
    } // end of edit()

    /**
     * The single-argument overloads use the target as its own host.
     */
    public <T extends ReserveRequest_201212> ReservationEditor<T> edit(
            T target) {
        return edit(target, target);
    } // end of edit()
    
    public <T extends AssetInfo_201212> AssetInfoEditor<T> edit(T target) {
        return edit(target, target);
    } // end of edit()
    
    public <T extends AssetPool_201212> AssetPoolEditor<T> edit(T target) {
        return edit(target, target);
    } // end of edit()
    
    public <T extends PublishRequest_201212> PublishRequestEditor<T>
            edit(T target) {
        return edit(target, target);
    } // end of edit()
    
    public <T extends Query_201212> QueryEditor<T> edit(T target) {
        return edit(target, target);
    } // end of edit()
    
    /**
     * A JAXBException from the shared context is turned into an AssertionError, so callers never
     * handle a checked exception here.
     */
    public Marshaller marshaller() {
        try {
            return JAXB.createMarshaller();
        } catch (JAXBException e) {
            throw new AssertionError("marshaller be created");
        } // end of catch
    } // end of marshaller()
    
    public Unmarshaller unmarshaller() {
        try {
            return JAXB.createUnmarshaller();
        } catch (JAXBException e) {
            throw new AssertionError("un-marshaller cannot be created");
        } // end of catch
    } // end of unmarshaller()
    
    /**
     * Holds the center, domain and expiry logic shared by asset-info and reservation editors over
     * their common AbstractAsset_201212 base. R is the concrete editor type returned by me(), so
     * fluent chains keep the subclass's own methods available.
     */
    private abstract class AbstractAssetEditorImpl<R extends
            AssetEditor<R, H>, H> extends AbstractEditor<H> implements
            AssetEditor<R, H> {

        private final Centers centers;
        
        /**
         * Subclasses keep their own typed reference to this same object for the fields that only
         * they know.
         */
        private final AbstractAsset_201212 target;
        
        protected AbstractAssetEditorImpl(AbstractAsset_201212 target,
                H host) {
            super(host);
            this.target = target;
            // The helper wraps the target's live centers collection, so every change made through
            // it appears in the marshalled output.
            this.centers = new Centers(target.getCenters());
        } // end of AbstractAssetEditorImpl()
        
        @Override
        public R addCenter(EntityReference<Center> entity) {
            // A center that is entity-equal to one already present is ignored; the value returned
            // by get is not needed.
            this.centers.get(entity);
            return me();
        } // end of addCenter()

        @Override
        public final R center(EntityReference<Center> entity) {
            // Final alias of addCenter, so an override of addCenter changes both entry points.
            return addCenter(entity);
        } // end of center()
        
        @Override
        public R centers(
                Collection<EntityReference<Center>> newCenters) {
            // Whole-list replacement: the existing centers are cleared before the new ones are
            // added, and duplicates inside newCenters are kept, unlike with addCenter.
            this.centers.replaceAll(newCenters);
            return me();
        } // end of centers()

        @Override
        public final R domain(EntityReference<Domain> entity) {
            this.target.setDomain(entity);
            return me();
        } // end of domain()

        @Override
        public final R expires(Date expires) {
            // A non-null date switches off the permanent flag. A null date only clears the expiry
            // and leaves the flag as it was, so permanent() followed by expires(null) stays
            // permanent.
            this.target.setExpires(CP.copy(expires));
            if (expires != null) {
                this.target.setPermanent(false);
            } // end of if
            return me();
        } // end of expires()

        @Override
        public final R permanent() {
            // Setting permanent also drops any expiry, so after permanent() or expires(non-null)
            // exactly one of the two is in effect; for example, expires(d) then permanent() leaves
            // no date set.
            this.target.setPermanent(true);
            this.target.setExpires(null);
            return me();
        } // end of permanent()

        /**
         * Returns the concrete editor so that the base-class setters can return the subclass type.
         */
        protected abstract R me();

    } // end of AbstractAssetEditorImpl
    
    /**
     * Adds entity binding, per-center content, image, per-application metadata and content type on
     * top of the shared asset fields.
     */
    private final class AssetInfoEditorImpl<H> extends
            AbstractAssetEditorImpl<AssetInfoEditor<H>, H> implements
            AssetInfoEditor<H> {

        private final Contents contents;
        
        private final Metas metas;
        
        /**
         * Same object as the base class's target, kept with its concrete type to reach the
         * asset-info setters.
         */
        private final AssetInfo_201212 target;
        
        AssetInfoEditorImpl(AssetInfo_201212 target, H host) {
            super(target, host);
            this.target = target;
            // Both helpers wrap the target's live lists, so entries they create become part of the
            // bound object at once.
            this.metas = new Metas(target.getMetadatas());
            this.contents = new Contents(target.getContents());
        } // end of AssetInfoEditorImpl()

        @Override
        public AssetInfoEditor<H> bind(EntityReference<Asset> entity) {
            this.target.setEntity(entity);
            return this;
        } // end of bind()

        @Override
        public AssetInfoEditor<H> content(EntityReference<Center> center,
                EntityReference<Content> content) {
            // Only one entry exists per (center, content) pair; calling again with an entity-equal
            // pair reuses the existing entry and adds nothing.
            this.contents.get(center, content);
            return this;
        } // end of content()

        @Override
        public AssetInfoEditor<H> image(EntityReference<Image> entity) {
            this.target.setImage(entity);
            return this;
        } // end of image()

        @Override
        public PropertiesEditor<AssetInfoEditor<H>> metadata(
                EntityReference<Application> entity) {
            // Finds or creates the single metadata entry for the application and returns a
            // properties editor hosted by this editor, so that a nested chain returns here
            // afterwards.
            return UTIL_BIND.edit(
                this.metas.get(entity), this);
        } // end of metadata()

        @Override
        public AssetInfoEditor<H> type(String mimeType) {
            this.target.setContentType(mimeType);
            return this;
        } // end of type()

        @Override
        protected AssetInfoEditor<H> me() {
            return this;
        } // end of me()

    } // end of AssetInfoEditorImpl
    
    /**
     * Keeps the managed centers collection free of entity-equal duplicates for additions made
     * through get; replaceAll bypasses that check.
     */
    private static final class Centers {
        
        private final Collection<EntityReference<Center>> managed;
        
        Centers(Collection<EntityReference<Center>> managed) {
            this.managed = VF.require(managed);
        } // end of Centers()
        
        /** Adds the center unless an equal entity is already managed. */
        public EntityReference<Center> get(
                EntityReference<Center> match) {
            // Linear scan using entity equality rather than object identity, so two distinct
            // references to the same center count as a match.
            boolean found = false;
            for (EntityReference<Center> e : this.managed) {
                if (EntityUtil.entityEquals(e, match)) {
                    found = true;
                    break;
                } // end of if
            } // end of for
            if (!found) {
                this.managed.add(match);
            } // end of if
            // Always returns the argument, even when an equal center was already present and
            // nothing was added.
            return match;
        } // end of get()
        
        public void replaceAll(
                Collection<EntityReference<Center>> newCenters) {
            this.managed.clear();
            this.managed.addAll(newCenters);
        } // end of replaceAll
        
    } // end of Centers
    
    /**
     * Finds or creates the published-content entry for a center and content pair. For example,
     * content(c1, x) followed by content(c1, y) yields two entries, while repeating content(c1, x)
     * reuses the first one.
     */
    private static final class Contents {
        
        private final Collection<PublishedContent_201212> managed;
        
        Contents(Collection<PublishedContent_201212> managed) {
            this.managed = managed;
        } // end of Contents()
        
        public PublishedContent_201212 get(
                EntityReference<Center> center,
                EntityReference<Content> content) {
            PublishedContent_201212 rval = null;
            // Both the center and the content must be entity-equal to match; a match on the center
            // alone creates a new entry.
            for (PublishedContent_201212 c : managed) {
                if (EntityUtil.entityEquals(c.getCenter(), center) &&
                    EntityUtil.entityEquals(c.getEntity(), content)) {
                    rval = c;
                    break;
                } // end of if
            } // end of for
            if (rval == null) {
                rval = XCH.createPublishedContent_201212();
                rval.setCenter(center);
                rval.setEntity(content);
                managed.add(rval);
            } // end of if
            return rval;
        } // end of get()
        
    } // end of Contents
    
    /**
     * Holds at most one metadata entry per application when entries are added through get, so
     * repeated metadata() calls for the same application edit the same properties.
     */
    private static final class Metas {
        
        private final Collection<Metadata_201212> managed;
        
        Metas(Collection<Metadata_201212> managed) {
            this.managed = managed;
        } // end of Metas()
        
        public Metadata_201212 get(
                EntityReference<Application> application) {
            Metadata_201212 rval = null;
            for (Metadata_201212 m : managed) {
                if (EntityUtil.entityEquals(m.getApplication(), application)) {
                    rval = m;
                    break;
                } // end of if
            } // end of for
            if (rval == null) {
                rval = XCH.createMetadata_201212();
                rval.setApplication(application);
                managed.add(rval);
            } // end of if
            return rval;
        } // end of get()
        
    } // end of Metas
    
    /**
     * Edits an asset pool. Unlike the asset editors it has no permanent flag to keep consistent
     * and no way to replace all centers at once.
     */
    private final class AssetPoolEditorImpl<H> extends AbstractEditor<H>
            implements AssetPoolEditor<H> {

        private final AssetPool_201212 target;
        
        private final Centers centers;
        
        protected AssetPoolEditorImpl(AssetPool_201212 target, H host) {
            super(host);
            this.target = VF.require(target);
            this.centers = new Centers(target.getCenters());
        } // end of AssetPoolEditorImpl()
        
        @Override
        public AssetPoolEditor<H> addCenter(EntityReference<Center> cent) {
            this.centers.get(cent);
            return this;
        } // end of addCenter()

        @Override
        public AssetPoolEditor<H> bind(EntityReference<AssetPool> entity) {
            this.target.setEntity(entity);
            return this;
        } // end of bind()

        @Override
        public AssetPoolEditor<H> expires(Date when) {
            // Only the expiry changes here; the pool has no permanent setting to switch off.
            this.target.setExpires(CP.copy(when));
            return this;
        } // end of expires()

        @Override
        public AssetPoolEditor<H> domain(EntityReference<Domain> entity) {
            this.target.setDomain(entity);
            return this;
        } // end of domain()

    } // end of AssetPoolEditorImpl
    
    /**
     * Edits a publish request with the same content and metadata de-duplication as the asset-info
     * editor, plus a key and an upstream link.
     */
    private final class PublishRequestEditorImpl<H> extends AbstractEditor<H>
            implements PublishRequestEditor<H> {

        /**
         * Package-private rather than private, unlike the other editors' targets.
         */
        final PublishRequest_201212 target;
        
        private final Contents contents;
        
        private final Metas metas;
        
        protected PublishRequestEditorImpl(PublishRequest_201212 target,
                H host) {
            super(host);
            this.target = VF.require(target);
            this.metas = new Metas(target.getMetadatas());
            this.contents = new Contents(target.getContents());
        } // end of PublishRequestEditorImpl()
        
        @Override
        public PublishRequestEditor<H> content(
                EntityReference<Center> center,
                EntityReference<Content> content) {
            this.contents.get(center, content);
            return this;
        } // end of content()

        @Override
        public PublishRequestEditor<H> image(EntityReference<Image> image) {
            this.target.setImage(image);
            return this;
        } // end of image()

        @Override
        public PublishRequestEditor<H> key(String key) {
            this.target.setKey(key);
            return this;
        } // end of key()

        @Override
        public PropertiesEditor<PublishRequestEditor<H>> metadata(
                EntityReference<Application> entity) {
            return UTIL_BIND.edit(this.metas.get(entity), this);
        } // end of metadata()

        @Override
        public PublishRequestEditor<H> type(String mimeType) {
            this.target.setContentType(mimeType);
            return this;
        } // end of type()

        @Override
        public PublishRequestEditor<H> upstream(EntityReference<Image> image,
                EntityReference<Application> forApplication) {
            // Each call builds a new upstream object and replaces the previous one instead of
            // changing it, so the image and the application are always set together.
            Upstream_201212 v = XCH.createUpstream_201212();
            v.setImage(VF.require(image));
            v.setApplication(VF.require(forApplication));
            this.target.setUpstream(v);
            return this;
        } // end of upstream()
        
    } // end of PublishRequestEditorImpl
    
    /**
     * Edits a query in place with no helper collections; the direction and depth setters simply
     * overwrite the earlier value.
     */
    private final class QueryEditorImpl<H> extends AbstractEditor<H>
            implements QueryEditor<H> {
        
        private final Query_201212 target;

        QueryEditorImpl(Query_201212 target, H host) {
            super(host);
            this.target = target;
        } // end of QueryEditorImpl()

        @Override
        public QueryEditor<H> application(
                EntityReference<Application> appEnt) {
            this.target.setApplication(appEnt);
            return this;
        } // end of application()

        @Override
        public QueryEditor<H> depth(int max) {
            // The int is widened to BigInteger unchanged, so depth(3) stores 3, and no range check
            // is made here.
            this.target.setMaxDepth(BigInteger.valueOf(max));
            return this;
        } // end of depth()

        @Override
        public QueryEditor<H> downstream() {
            // The direction is a single field: downstream() and upstream() overwrite each other,
            // and the last call wins.
            this.target.setDirection(SearchDirection_201212.DOWNSTREAM);
            return this;
        } // end of downstream()

        @Override
        public PropertiesEditor<QueryEditor<H>> match() {
            // The query object itself is handed to the utility binding as the properties holder,
            // with this editor as host so the chain returns to the query.
            return UTIL_BIND.edit(this.target, this);
        } // end of match()

        @Override
        public QueryEditor<H> upstream() {
            this.target.setDirection(SearchDirection_201212.UPSTREAM);
            return this;
        } // end of upstream()
        
    } // end of QueryEditorImpl
    
    /**
     * Reservation editor: the shared asset behaviour plus a reservation key.
     */
    private final class ReservationEditorImpl<H> 
            extends AbstractAssetEditorImpl<ReservationEditor<H>, H>
            implements ReservationEditor<H> {

        private final ReserveRequest_201212 target;

        private ReservationEditorImpl(ReserveRequest_201212 target, H host) {
            super(target, host);
            // The typed reference points to the same object that the base class edits, and is used
            // for the key setter.
            this.target = VF.require(target);
        } // end of ReservationEditorImpl()

        @Override
        public ReservationEditor<H> key(String v) {
            this.target.setKey(v);
            return this;
        } // end of key()

        @Override
        protected ReservationEditor<H> me() {
            return this;
        } // end of me()

    } // end of ReservationEditorImpl
    
} // end of TesseractBinding_201212

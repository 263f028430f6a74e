package com.bribelio.tesseract.xch.bind201212.generated;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 *             Java content interface and Java element interface
 *             generated in the com.bribelio.tesseract.xch.bind201212.generated package.
 *             <p>An ObjectFactory allows you to programmatically 
 *             construct new instances of the Java representation 
 *             for XML content. The Java representation of XML 
 *             content can consist of schema derived interfaces 
 *             and classes representing the binding of schema 
 *             type definitions, element declarations and model 
 *             groups.  Factory methods for each of these are 
 *             provided in this class.
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.bribelio.tesseract.xch.bind201212.generated
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link AssetPool_201212_XO }
     *
     */
    public AssetPool_201212_XO createAssetPool_201212_XO() {
        // A context created from this package name finds classes through this registry. A new
        // bound class in the package needs a create method here.
        return new AssetPool_201212_XO();
    }

    /**
     * Create an instance of {@link AssetPool_201212 }
     *
     */
    public AssetPool_201212 createAssetPool_201212() {
        // Each method returns a new, empty instance. Lists start out null and are created by their
        // getters on first use.
        return new AssetPool_201212();
    }

    /**
     * Create an instance of {@link Asset_201212_XO }
     *
     */
    public Asset_201212_XO createAsset_201212_XO() {
        // Both the root-element class and its base type get a factory method, since either one may
        // be bound on its own.
        return new Asset_201212_XO();
    }

    /**
     * Create an instance of {@link AssetInfo_201212 }
     *
     */
    public AssetInfo_201212 createAssetInfo_201212() {
        return new AssetInfo_201212();
    }

    /**
     * Create an instance of {@link Metadata_201212 }
     *
     */
    public Metadata_201212 createMetadata_201212() {
        return new Metadata_201212();
    }

    /**
     * Create an instance of {@link PublishedContent_201212 }
     *
     */
    public PublishedContent_201212 createPublishedContent_201212() {
        return new PublishedContent_201212();
    }

    /**
     * Create an instance of {@link Query_201212_XO }
     *
     */
    public Query_201212_XO createQuery_201212_XO() {
        return new Query_201212_XO();
    }

    /**
     * Create an instance of {@link Query_201212 }
     *
     */
    public Query_201212 createQuery_201212() {
        return new Query_201212();
    }

    /**
     * Create an instance of {@link Reservation_201212_XO }
     *
     */
    public Reservation_201212_XO createReservation_201212_XO() {
        return new Reservation_201212_XO();
    }

    /**
     * Create an instance of {@link ReserveRequest_201212 }
     *
     */
    public ReserveRequest_201212 createReserveRequest_201212() {
        return new ReserveRequest_201212();
    }

    /**
     * Create an instance of {@link AssignReq_201212_XO }
     *
     */
    public AssignReq_201212_XO createAssignReq_201212_XO() {
        // AssignReq_201212_XO adds only the fixed version attribute to
        // PoolAssignmentRequest_201212, which has its own method below.
        return new AssignReq_201212_XO();
    }

    /**
     * Create an instance of {@link PoolAssignmentRequest_201212 }
     *
     */
    public PoolAssignmentRequest_201212 createPoolAssignmentRequest_201212() {
        return new PoolAssignmentRequest_201212();
    }

    /**
     * Create an instance of {@link Publication_201212_XO }
     *
     */
    public Publication_201212_XO createPublication_201212_XO() {
        return new Publication_201212_XO();
    }

    /**
     * Create an instance of {@link PublishRequest_201212 }
     *
     */
    public PublishRequest_201212 createPublishRequest_201212() {
        return new PublishRequest_201212();
    }

    /**
     * Create an instance of {@link Upstream_201212 }
     *
     */
    public Upstream_201212 createUpstream_201212() {
        return new Upstream_201212();
    }

}

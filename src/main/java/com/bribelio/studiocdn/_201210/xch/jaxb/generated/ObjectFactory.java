package com.bribelio.studiocdn._201210.xch.jaxb.generated;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * Registry for this package. A JAXBContext built from the package name discovers its classes
 * through these create methods. A new bound class that is not listed here is not found that way.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: generated
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link UserCapabilities_201210_XO }
     * 
     */
    public UserCapabilities_201210_XO createUserCapabilities_201210_XO() {
        // The _XO classes carry @XmlRootElement and can be marshalled as documents. Each base
        // class has no root element, so it must be nested or wrapped in a JAXBElement to be
        // written on its own.
        return new UserCapabilities_201210_XO();
    }

    /**
     * Create an instance of {@link UserCapabilities_201210 }
     * 
     */
    public UserCapabilities_201210 createUserCapabilities_201210() {
        return new UserCapabilities_201210();
    }

    /**
     * Create an instance of {@link RelationshipToken_201210_XO }
     * 
     */
    public RelationshipToken_201210_XO createRelationshipToken_201210_XO() {
        return new RelationshipToken_201210_XO();
    }

    /**
     * Create an instance of {@link RelationshipToken_201210 }
     * 
     */
    public RelationshipToken_201210 createRelationshipToken_201210() {
        return new RelationshipToken_201210();
    }

    /**
     * Create an instance of {@link Manifest_201210_XO }
     * 
     */
    public Manifest_201210_XO createManifest_201210_XO() {
        // This is the form marshalled as a "manifest" document.
        return new Manifest_201210_XO();
    }

    /**
     * Create an instance of {@link Manifest_201210 }
     * 
     */
    public Manifest_201210 createManifest_201210() {
        // This base form has no root element and cannot be marshalled directly as a document.
        return new Manifest_201210();
    }

    /**
     * Create an instance of {@link Notification_201210 }
     * 
     */
    public Notification_201210 createNotification_201210() {
        return new Notification_201210();
    }

    /**
     * Create an instance of {@link Cover_201210 }
     * 
     */
    public Cover_201210 createCover_201210() {
        return new Cover_201210();
    }

    /**
     * Create an instance of {@link ManifestItem_201210 }
     * 
     */
    public ManifestItem_201210 createManifestItem_201210() {
        return new ManifestItem_201210();
    }

    /**
     * Create an instance of {@link AuthenticationRequest_201210_XO }
     * 
     */
    public AuthenticationRequest_201210_XO createAuthenticationRequest_201210_XO() {
        return new AuthenticationRequest_201210_XO();
    }

    /**
     * Create an instance of {@link AuthenticationRequest_201210 }
     * 
     */
    public AuthenticationRequest_201210 createAuthenticationRequest_201210() {
        return new AuthenticationRequest_201210();
    }

    /**
     * Create an instance of {@link UploadSpecification_201210_XO }
     * 
     */
    public UploadSpecification_201210_XO createUploadSpecification_201210_XO() {
        return new UploadSpecification_201210_XO();
    }

    /**
     * Create an instance of {@link UploadSpecification_201210 }
     * 
     */
    public UploadSpecification_201210 createUploadSpecification_201210() {
        return new UploadSpecification_201210();
    }

    /**
     * Create an instance of {@link Relationship_201210 }
     * 
     */
    public Relationship_201210 createRelationship_201210() {
        return new Relationship_201210();
    }

    /**
     * Create an instance of {@link Distribution_201210_XO }
     * 
     */
    public Distribution_201210_XO createDistribution_201210_XO() {
        return new Distribution_201210_XO();
    }

    /**
     * Create an instance of {@link Distribution_201210 }
     * 
     */
    public Distribution_201210 createDistribution_201210() {
        return new Distribution_201210();
    }

    /**
     * Create an instance of {@link NonAuthenticatedSender_201210 }
     * 
     */
    public NonAuthenticatedSender_201210 createNonAuthenticatedSender_201210() {
        return new NonAuthenticatedSender_201210();
    }

    /**
     * Create an instance of {@link ExternalSender_201210 }
     * 
     */
    public ExternalSender_201210 createExternalSender_201210() {
        return new ExternalSender_201210();
    }

    /**
     * Create an instance of {@link InternalUser_201210 }
     * 
     */
    public InternalUser_201210 createInternalUser_201210() {
        return new InternalUser_201210();
    }

    /**
     * Create an instance of {@link ProxySender_201210 }
     * 
     */
    public ProxySender_201210 createProxySender_201210() {
        return new ProxySender_201210();
    }

    /**
     * Create an instance of {@link Item_201210 }
     * 
     */
    public Item_201210 createItem_201210() {
        return new Item_201210();
    }

    /**
     * Create an instance of {@link Parcel_201210 }
     * 
     */
    public Parcel_201210 createParcel_201210() {
        return new Parcel_201210();
    }

    /**
     * Create an instance of {@link SubmissionResponse_201210_XO }
     * 
     */
    public SubmissionResponse_201210_XO createSubmissionResponse_201210_XO() {
        return new SubmissionResponse_201210_XO();
    }

    /**
     * Create an instance of {@link SubmissionResponse_201210 }
     * 
     */
    public SubmissionResponse_201210 createSubmissionResponse_201210() {
        return new SubmissionResponse_201210();
    }

    /**
     * Create an instance of {@link SubmissionRequest_201210_XO }
     * 
     */
    public SubmissionRequest_201210_XO createSubmissionRequest_201210_XO() {
        return new SubmissionRequest_201210_XO();
    }

    /**
     * Create an instance of {@link SubmissionRequest_201210 }
     * 
     */
    public SubmissionRequest_201210 createSubmissionRequest_201210() {
        return new SubmissionRequest_201210();
    }

    /**
     * Create an instance of {@link File_201210 }
     * 
     */
    public File_201210 createFile_201210() {
        return new File_201210();
    }

    /**
     * Create an instance of {@link Relationship_201210_XO }
     * 
     */
    public Relationship_201210_XO createRelationship_201210_XO() {
        return new Relationship_201210_XO();
    }

    /**
     * Create an instance of {@link ExternalSender_201210_XO }
     * 
     */
    public ExternalSender_201210_XO createExternalSender_201210_XO() {
        return new ExternalSender_201210_XO();
    }

    /**
     * Create an instance of {@link ManifestItem_201210_XO }
     * 
     */
    public ManifestItem_201210_XO createManifestItem_201210_XO() {
        return new ManifestItem_201210_XO();
    }

    /**
     * Create an instance of {@link Cover_201210_XO }
     * 
     */
    public Cover_201210_XO createCover_201210_XO() {
        return new Cover_201210_XO();
    }

    /**
     * Create an instance of {@link NodeLockRequest_201210_XO }
     * 
     */
    public NodeLockRequest_201210_XO createNodeLockRequest_201210_XO() {
        return new NodeLockRequest_201210_XO();
    }

    /**
     * Create an instance of {@link NodeLockRequest_201210 }
     * 
     */
    public NodeLockRequest_201210 createNodeLockRequest_201210() {
        return new NodeLockRequest_201210();
    }

    /**
     * Create an instance of {@link InboxSpecification_201210_XO }
     * 
     */
    public InboxSpecification_201210_XO createInboxSpecification_201210_XO() {
        return new InboxSpecification_201210_XO();
    }

    /**
     * Create an instance of {@link InboxSpecification_201210 }
     * 
     */
    public InboxSpecification_201210 createInboxSpecification_201210() {
        return new InboxSpecification_201210();
    }

    /**
     * Create an instance of {@link UserAuthorizers_201210_XO }
     * 
     */
    public UserAuthorizers_201210_XO createUserAuthorizers_201210_XO() {
        return new UserAuthorizers_201210_XO();
    }

    /**
     * Create an instance of {@link UserAuthorizers_201210 }
     * 
     */
    public UserAuthorizers_201210 createUserAuthorizers_201210() {
        return new UserAuthorizers_201210();
    }

    /**
     * Create an instance of {@link AuthorizerInfo_201210 }
     * 
     */
    public AuthorizerInfo_201210 createAuthorizerInfo_201210() {
        return new AuthorizerInfo_201210();
    }

    /**
     * Create an instance of {@link Item_201210_XO }
     * 
     */
    public Item_201210_XO createItem_201210_XO() {
        return new Item_201210_XO();
    }

    /**
     * Create an instance of {@link ItemAsset_201210 }
     * 
     */
    public ItemAsset_201210 createItemAsset_201210() {
        return new ItemAsset_201210();
    }

    /**
     * Create an instance of {@link RecipientRequest_201210_XO }
     * 
     */
    public RecipientRequest_201210_XO createRecipientRequest_201210_XO() {
        return new RecipientRequest_201210_XO();
    }

    /**
     * Create an instance of {@link RecipientRequest_201210 }
     * 
     */
    public RecipientRequest_201210 createRecipientRequest_201210() {
        return new RecipientRequest_201210();
    }

    /**
     * Create an instance of {@link ContentRange_201210 }
     * 
     */
    public ContentRange_201210 createContentRange_201210() {
        return new ContentRange_201210();
    }

    /**
     * Create an instance of {@link SendAsRelation_201210_XO }
     * 
     */
    public SendAsRelation_201210_XO createSendAsRelation_201210_XO() {
        return new SendAsRelation_201210_XO();
    }

    /**
     * Create an instance of {@link SendAsRelation_201210 }
     * 
     */
    public SendAsRelation_201210 createSendAsRelation_201210() {
        return new SendAsRelation_201210();
    }

    /**
     * Create an instance of {@link ReverseSendRequest_201210_XO }
     * 
     */
    public ReverseSendRequest_201210_XO createReverseSendRequest_201210_XO() {
        return new ReverseSendRequest_201210_XO();
    }

    /**
     * Create an instance of {@link ReverseSendRequest_201210 }
     * 
     */
    public ReverseSendRequest_201210 createReverseSendRequest_201210() {
        return new ReverseSendRequest_201210();
    }

}

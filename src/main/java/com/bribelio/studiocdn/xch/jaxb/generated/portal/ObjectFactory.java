package com.bribelio.studiocdn.xch.jaxb.generated.portal;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * generated in the com.bribelio.studiocdn.xch.jaxb.generated.portal
 * package.
 * <p>
 * An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes
     * for package:
     * com.bribelio.studiocdn.xch.jaxb.generated.portal
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of
     * {@link ActivityDetails_20120821_XO}
     * 
     */
    public ActivityDetails_20120821_XO createActivityDetails_20120821_XO() {
        // Each factory method returns a new instance with every field null and no list yet
        // created, so the caller owns it outright; nothing is cached or shared between calls.
        return new ActivityDetails_20120821_XO();
    }

    /**
     * Create an instance of
     * {@link Sender_20120821}
     * 
     */
    public Sender_20120821 createSender_20120821() {
        return new Sender_20120821();
    }

    /**
     * Create an instance of
     * {@link Distributions_20120821}
     * 
     */
    public Distributions_20120821 createDistributions_20120821() {
        return new Distributions_20120821();
    }

    /**
     * Create an instance of
     * {@link Parcels_20120821}
     * 
     */
    public Parcels_20120821 createParcels_20120821() {
        return new Parcels_20120821();
    }

    /**
     * Create an instance of
     * {@link Items_20120821}
     * 
     */
    public Items_20120821 createItems_20120821() {
        return new Items_20120821();
    }

    /**
     * Create an instance of
     * {@link Deliveries_20120821}
     * 
     */
    public Deliveries_20120821 createDeliveries_20120821() {
        return new Deliveries_20120821();
    }

    /**
     * Create an instance of
     * {@link SenderActivity_20120821_XO}
     * 
     */
    public SenderActivity_20120821_XO createSenderActivity_20120821_XO() {
        // This is the only class in these files marked with @XmlRootElement ("sender-activity"),
        // so it can be marshalled as a whole document on its own. Parcel, Relationship and Sender
        // instances must sit inside a parent element.
        return new SenderActivity_20120821_XO();
    }

    /**
     * Create an instance of
     * {@link Relationships_20120821}
     * 
     */
    public Relationships_20120821 createRelationships_20120821() {
        return new Relationships_20120821();
    }

    /**
     * Create an instance of
     * {@link NonAuthenticatedSenders_20120821}
     * 
     */
    public NonAuthenticatedSenders_20120821 createNonAuthenticatedSenders_20120821() {
        // Use the plural container types to hold repeated entries. Their lists are created on
        // first access, so a fresh container marshals with no child entries.
        return new NonAuthenticatedSenders_20120821();
    }

    /**
     * Create an instance of
     * {@link Delivery_20120821 }
     * 
     */
    public Delivery_20120821 createDelivery_20120821() {
        return new Delivery_20120821();
    }

    /**
     * Create an instance of
     * {@link Mailbox_20120821 }
     * 
     */
    public Mailbox_20120821 createMailbox_20120821() {
        return new Mailbox_20120821();
    }

    /**
     * Create an instance of
     * {@link Item_20120821 }
     * 
     */
    public Item_20120821 createItem_20120821() {
        return new Item_20120821();
    }

    /**
     * Create an instance of
     * {@link Distribution_20120821 }
     * 
     */
    public Distribution_20120821 createDistribution_20120821() {
        return new Distribution_20120821();
    }

    /**
     * Create an instance of
     * {@link Relationship_20120821 }
     * 
     */
    public Relationship_20120821 createRelationship_20120821() {
        return new Relationship_20120821();
    }

    /**
     * Create an instance of
     * {@link Parcel_20120821 }
     * 
     */
    public Parcel_20120821 createParcel_20120821() {
        return new Parcel_20120821();
    }

    /**
     * Create an instance of
     * {@link NonAuthenticatedSender_20120821 }
     * 
     */
    public NonAuthenticatedSender_20120821 createNonAuthenticatedSender_20120821() {
        return new NonAuthenticatedSender_20120821();
    }

}

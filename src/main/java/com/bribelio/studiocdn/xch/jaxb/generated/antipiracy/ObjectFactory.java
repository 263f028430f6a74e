package com.bribelio.studiocdn.xch.jaxb.generated.antipiracy;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB object factory for the antipiracy types.
 *
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * Create a new ObjectFactory.
	 *
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link SearchResults_20121009_XO }
	 *
	 * @return {@link SearchResults_20121009_XO } instance
	 */
	public SearchResults_20121009_XO createSearchResults_20121009_XO() {
		// Building a JAXB context from this package name relies on this registry. Each method
		// returns a fresh instance with every field null; lists inside are created only on the
		// first getter call.
		return new SearchResults_20121009_XO();
	}

	/**
	 * Create an instance of {@link CategoryList_20121009 }
	 *
	 * @return {@link CategoryList_20121009 } instance
	 */
	public CategoryList_20121009 createCategoryList_20121009() {
		return new CategoryList_20121009();
	}

	/**
	 * Create an instance of {@link DistributionSummary_20121009_XO }
	 *
	 * @return {@link DistributionSummary_20121009_XO } instance
	 */
	public DistributionSummary_20121009_XO createDistributionSummary_20121009_XO() {
		// Root-element classes such as this one carry @XmlRootElement, so they can be marshalled
		// on their own. The other types here appear only nested inside them.
		return new DistributionSummary_20121009_XO();
	}

	/**
	 * Create an instance of {@link Distribution_20121009 }
	 *
	 * @return {@link Distribution_20121009 } instance
	 */
	public Distribution_20121009 createDistribution_20121009() {
		return new Distribution_20121009();
	}

	/**
	 * Create an instance of {@link RecipientList_20121009 }
	 *
	 * @return {@link RecipientList_20121009 } instance
	 */
	public RecipientList_20121009 createRecipientList_20121009() {
		return new RecipientList_20121009();
	}

	/**
	 * Create an instance of {@link AssetList_20121009 }
	 *
	 * @return {@link AssetList_20121009 } instance
	 */
	public AssetList_20121009 createAssetList_20121009() {
		return new AssetList_20121009();
	}

	/**
	 * Create an instance of {@link AllActivity_20121009_XO }
	 *
	 * @return {@link AllActivity_20121009_XO } instance
	 */
	public AllActivity_20121009_XO createAllActivity_20121009_XO() {
		return new AllActivity_20121009_XO();
	}

	/**
	 * Create an instance of {@link ActivityList_20121009}
	 *
	 * @return {@link ActivityList_20121009} instance
	 */
	public ActivityList_20121009 createActivityList_20121009() {
		return new ActivityList_20121009();
	}

	/**
	 * Create an instance of {@link RecipientActivity_20121009_XO }
	 *
	 * @return {@link RecipientActivity_20121009_XO } instance
	 */
	public RecipientActivity_20121009_XO createRecipientActivity_20121009_XO() {
		// Returns an instance with distribution, recipient and activity all null. Callers must set
		// all three to produce content that matches the schema.
		return new RecipientActivity_20121009_XO();
	}

	/**
	 * Create an instance of {@link Recipient_20121009}
	 *
	 * @return {@link Recipient_20121009} instance
	 */
	public Recipient_20121009 createRecipient_20121009() {
		return new Recipient_20121009();
	}

	/**
	 * Create an instance of {@link AssetActivity_20121009_XO}
	 *
	 * @return {@link AssetActivity_20121009_XO} instance
	 */
	public AssetActivity_20121009_XO createAssetActivity_20121009_XO() {
		return new AssetActivity_20121009_XO();
	}

	/**
	 * Create an instance of {@link Asset_20121009}
	 *
	 * @return {@link Asset_20121009} instance
	 */
	public Asset_20121009 createAsset_20121009() {
		return new Asset_20121009();
	}

	/**
	 * Create an instance of {@link Event_20121009}
	 *
	 * @return {@link Event_20121009} instance
	 */
	public Event_20121009 createEvent_20121009() {
		return new Event_20121009();
	}

	/**
	 * Create an instance of {@link IntegerProperty_20121009 }
	 *
	 * @return {@link IntegerProperty_20121009 } instance
	 */
	public IntegerProperty_20121009 createIntegerProperty_20121009() {
		// Integer and string properties are the two concrete AbstractProperty_20121009 types.
		// There is no factory method for the abstract base because it cannot be instantiated.
		return new IntegerProperty_20121009();
	}

	/**
	 * Create an instance of {@link Category_20121009 }
	 *
	 * @return {@link Category_20121009 } instance
	 */
	public Category_20121009 createCategory_20121009() {
		return new Category_20121009();
	}

	/**
	 * Create an instance of {@link StringProperty_20121009 }
	 *
	 * @return {@link StringProperty_20121009 } instance
	 */
	public StringProperty_20121009 createStringProperty_20121009() {
		return new StringProperty_20121009();
	}

	/**
	 * Create an instance of {@link PropertyList_20121009 }
	 *
	 * @return {@link PropertyList_20121009 } instance
	 */
	public PropertyList_20121009 createPropertyList_20121009() {
		// The inner list starts empty on the first getter call, and entries of either property
		// subtype may be added.
		return new PropertyList_20121009();
	}

}

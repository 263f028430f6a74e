/*
 * Derives where a Content entity lives in S3. coordinates() copies the store's coordinate map and
 * adds an object key, which s3Key() builds from that map's key prefix and the entity's UUID.
 */
package com.bribelio.wormhole.s3;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.values.TX;
import com.bribelio.platform.aws.S3Property;
import com.bribelio.platform.util.PropertyUtil;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.wormhole.util.WormholeUtil;
import com.bribelio.wormhole.xch._201210.Content_201210;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * Conventions for using S3 to persist Content entities.
 */
public class WormholeS3Policy {
	
	public static Map<URI, String> coordinates(Content_201210 content) {
	    HashMap<URI, String> rval = WormholeUtil.coordinates(content.getStore());
	    // s3Key reads KEY_PREFIX from this same map before KEY is put into it, so the prefix must
	    // already be among the store coordinates.
	    PropertyUtil.put(
	            S3Property.KEY, 
	            s3Key(rval, content.getEntity()), 
	            rval);
		return rval;
	}

	public static String s3Key(
			Map<URI, String> storeCoordinates, 
			EntityReference<Content> content) {

	    // The key is the prefix, a hyphen, then the entity UUID in lower case; a prefix of media
	    // gives media- followed by the lowercase UUID text.
	    return PropertyUtil.str(S3Property.KEY_PREFIX, storeCoordinates) 
	    		+ "-" + TX.lower(TX.string(TX.uuid(content)));
	}

	//
	// INTERNAL MODEL
	//
	
	private WormholeS3Policy() { throw new AssertionError("no instance"); }

}

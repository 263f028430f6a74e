package com.bribelio.platform.util;

import java.net.URI;
import java.util.Map;

/**
 * Implementations of this interface provide facilities for acquiring facility material (supporting cross-talk, or otherwise) for 
 * a given {@link MaterialKey}.
 * 
 */
public interface MaterialProvider {
	/**
	 * Retrievs material making it available as prescribed by {@link Perishable}.
	 * 
	 * @param key The name that identifies the material being requested.
	 * 
	 * @return {@link Perishable} value containing a {@link Map} whose keys are the property names, 
	 * and whose values are the respective property values. If no material is available for the requested
	 * identifier, the {@link Map} may be empty.  
	 */
	public Perishable<Map<URI,String>>
	get(MaterialKey key);
}

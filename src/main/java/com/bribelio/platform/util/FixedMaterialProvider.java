package com.bribelio.platform.util;

import com.bribelio.foundation.values.CP;

import java.net.URI;
import java.util.Date;
import java.util.Map;

/**
 * {@link MaterialProvider} implementation which simply returns the same values regardless of
 * the requested {@link MaterialKey}
 * 
 */
public final class FixedMaterialProvider
implements MaterialProvider {

	private final Perishable<Map<URI,String>> perishable;
	/**
	 * Instantiate
	 * 
	 * @param material Material to return for all {@link #get(MaterialKey)} results.
	 */
	public
	FixedMaterialProvider(Map<URI,String> material) {
		this(material, null);
	}
	
	/**
	 * Instantiate
	 * 
	 * @param material Material to return for all {@link #get(MaterialKey)} results.
	 * 
	 * @param expires Expiration of material provided
	 */
	public
	FixedMaterialProvider(Map<URI,String> material, Date expires) {
		final Map<URI,String> fixed = CP.fix(material);
		// A null date maps to Long.MAX_VALUE, the same as Perishable.INDEFINITE, so the material
		// never expires.
		final long expiry = (expires == null ? Long.MAX_VALUE : expires.getTime());
		perishable = new Perishable<Map<URI,String>>() {
				@Override
				public long
				expires() {
					return expiry;
				}
				@Override
				public Map<URI,String>
				v() {
					return fixed;
				}};
				
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Perishable<Map<URI, String>>
	get( MaterialKey key ) {
		// Every key gets this same instance, and the key is never read.
		return perishable;
	}
}

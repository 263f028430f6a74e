package com.bribelio.platform.util;

import com.bribelio.enterprise.xch.binding.PropertiesAccessor;
import com.bribelio.enterprise.xch.binding.UtilityBinding_20120201;
import com.bribelio.foundation.interop.Named;
import com.bribelio.foundation.values.TX;
import com.bribelio.platform.xch.bind201210.PlatformBinding_201210;
import com.bribelio.xch.platform.type.MaterialEntry_201210;
import com.bribelio.xch.platform.type.MaterialMap_201210;

import java.net.URI;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * {@link MaterialProvider} implementation which returns values for the requested {@link MaterialKey} 
 * based on predetermined material documented as {@link MaterialMap_201210}. Every entry matching the key
 * contributes and removes properties in turn.
 * 
 */
public final class StaticMaterialProvider
implements MaterialProvider {
	private static final PlatformBinding_201210 PLAT_BIND = PlatformBinding_201210.INSTANCE;
	
	private static final UtilityBinding_20120201 UTIL_BIN = UtilityBinding_20120201.INSTANCE;
	
    // an entry without a value for a dimension matches any name in that dimension
    private static final boolean cmatches(URI m, Named n) {
    	// A null URI in the entry acts as a wildcard. Otherwise the key's name must match exactly.
    	return m == null || m.equals(TX.name(n));
    }
    
    private final List<PreparedEntry> entries;
	private final long entryExpires;
	private final Date sourceExpires;
    
	/**
	 * Instantiate
	 * 
	 * @param material Material from which all {@link #get(MaterialKey)} results are drawn.
	 */
	public
	StaticMaterialProvider(MaterialMap_201210 material) {
		// Entries are parsed once here, so get only matches and merges. The list order is kept.
		final ArrayList<PreparedEntry> tmp = new ArrayList<PreparedEntry>(material.getEntries().size());
		for(MaterialEntry_201210 entry: material.getEntries()) {
			tmp.add(new PreparedEntry(entry));
		}
		entries = Collections.unmodifiableList(tmp);
		sourceExpires = material.getExpires();
		// Every result shares the material's expiry. A null date means it never expires.
		entryExpires = PlatformUtil.perishableExpires(material.getExpires());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Perishable<Map<URI, String>> 
	get( final MaterialKey key ) {
		final HashMap<URI,String> accum = new HashMap<URI, String>();
		// Matching entries are applied in list order, so a later entry overrides or removes what
		// an earlier one contributed.
		for(PreparedEntry entry: entries) {
			if (entry.matches(key)) {
				entry.apply(accum);
			}
		}
		// Each call builds a new map. When no entry matches, the result is empty, not null.
		final Map<URI,String> value = Collections.unmodifiableMap(accum);
		return new Perishable<Map<URI,String>>(){
			@Override
			public long
			expires() {
				return entryExpires;
			}
			@Override
			public Map<URI,String>
			v() {
				return value;
			}};
	}

	/**
	 * Returns {@link Date} of expiration of {@link MaterialMap_201210} from which {@link Perishable} returned by  
	 * {@link #get(MaterialKey)} is constructed; may be {@code null}.
	 * 
	 * @return The {@link Date} of expiration of this data from which calculated values are drawn.
	 */
	public Date
	sourceExpires() {
		return sourceExpires;
	}

	private static final class PreparedEntry {
		
	    private final URI app;
		private final Map<URI, String> contribute;
		private final URI cen;
		private final URI dom;
		private final URI fac;
		private final Set<URI> remove;


		PreparedEntry(MaterialEntry_201210 entry) {
			this.fac = TX.name(entry.getFacility());
			this.dom = TX.name(entry.getDomain());
			this.cen = TX.name(entry.getCenter());
			this.app = TX.name(entry.getApplication());
			final PropertiesAccessor acc = UTIL_BIN.parse(entry);
			this.contribute = acc.toSet();
			this.remove = acc.toForget();
		}
		
		public void
		apply(HashMap<URI, String> accum) {
			accum.putAll(contribute);
			// Removal runs after contribution, so a property that one entry both sets and forgets
			// ends up absent.
			accum.keySet().removeAll(remove);
		}

		public boolean
		matches(MaterialKey key) {
			// All four dimensions must match. An entry with every dimension null matches every
			// key.
			return cmatches(fac,key.facility()) &&
					cmatches(app,key.application()) &&
					cmatches(dom,key.domain()) &&
					cmatches(cen,key.center());
		}
	}
}

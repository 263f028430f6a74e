package com.bribelio.platform.util;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.Entities;
import com.bribelio.foundation.equality.EqualityUtil;
import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;
import com.bribelio.platform.entity.Application;
import com.bribelio.platform.entity.Center;
import com.bribelio.platform.entity.Domain;
import com.bribelio.platform.entity.Facility;
import com.bribelio.xch.platform.type.Context_201210;

import java.io.Serializable;
import java.net.URI;

/**
 * Represents a request for facility material for use by calulation. Immutable and {@link Serializable}.
 * 
 */
public final class MaterialKey
implements Serializable {
	private static final long serialVersionUID = 3324257878430964216L;
	
	private final URI application;
	private final URI center;
	private final URI domain;
	private final URI facility;


	/**
	 * Instantiate
	 * 
	 * @param facility Facility for which material is required
	 * 
	 * @param context Context for which material is required
	 */
	public MaterialKey(EntityReference<Facility> facility, Context_201210 context) {
		// The context getters are passed in the four-argument constructor's order: application,
		// domain, center.
		this(facility, context.getApplication(), context.getDomain(), context.getCenter());
	}

	/**
	 * Instantiate
	 * 
	 * @param facility Facility for which material is required
	 * 
	 * @param application Application for which material is required
	 * 
	 * @param domain Domain for which material is required
	 * 
	 * @param center Center for which material is required
	 */
	public MaterialKey(
		EntityReference<Facility> facility,
		EntityReference<Application> application,
		EntityReference<Domain> domain,
		EntityReference<Center> center) {
		// The references are reduced to URIs once, so equality, hashing and serialization all work
		// on plain URIs.
		this(TX.name(facility), TX.name(application), TX.name(domain), TX.name(center));
	}

	private
	MaterialKey(URI facility, URI application, URI domain, URI center) {
		// VF.require rejects null names, so a key built through these constructors has all four
		// fields set.
		this.facility = VF.require(facility);
		this.application = VF.require(application);
		this.domain = VF.require(domain);
		this.center = VF.require(center); 

	}

	/**
	 * Accessor
	 * 
	 * @return Application for which material is required
	 */
	public EntityReference<Application>
	application() {
		// A new reference is built on every call from the stored URI.
		return application == null ? null : Entities.reference(Application.class, application);
	}

	/**
	 * Accessor
	 * 
	 * @return Center for which material is required
	 */
	public EntityReference<Center>
	center() {
		return center == null ? null : Entities.reference(Center.class, center);
	}

	/**
	 * Accessor
	 * 
	 * @return Domain for which material is required
	 */
	public EntityReference<Domain>
	domain() {
		return domain == null ? null : Entities.reference(Domain.class, domain);
	}

	/**
	 * {@inheritDoc}
	 */
    @Override
    public boolean
    equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof MaterialKey)) return false;
        MaterialKey that = (MaterialKey) obj;
        return (EqualityUtil.nullSafeEquals(facility, that.facility) &&
            EqualityUtil.nullSafeEquals(domain, that.domain) &&
            EqualityUtil.nullSafeEquals(application, that.application) &&
            EqualityUtil.nullSafeEquals(center, that.center));
    }

	/**
	 * Accessor
	 * 
	 * @return Facility for which material is required
	 */
    public EntityReference<Facility>
    facility() {
    	return (facility == null ? null : Entities.reference(Facility.class, facility));
    }

	/**
	 * {@inheritDoc}
	 */
    @Override
    public int
    hashCode() {
        // XOR makes the hash independent of field order. Keys whose names are swapped between
        // dimensions collide, but equals still tells them apart.
        int result = EqualityUtil.nullSafeHash(facility);
        result ^= EqualityUtil.nullSafeHash(domain);
        result ^= EqualityUtil.nullSafeHash(application);
        result ^= EqualityUtil.nullSafeHash(center);
        return result;
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String
	toString() {
		// The raw URIs are printed, so a null field would show as 'null'.
		return new StringBuilder(256)
		.append("f='").append(facility).append("'")
		.append(",a='").append(application).append("'")
		.append(",d='").append(domain).append("'")
		.append(",c='").append(center).append("'")
		.toString();
	}
}

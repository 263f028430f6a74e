package com.bribelio.studiocdn.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * An external user recognized by an identity authority, but not a member of the
 * organization who otherwise may consume and use services from it. They may
 * still be, for example, a broadcaster consuming a media service from a vendor.
 */
public interface ExternalSender extends EntityReference<ExternalSender> {
}

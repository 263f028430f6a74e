package com.bribelio.rowland.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * An email job.
 */
public interface MailJob
extends EntityReference<MailJob> {
}

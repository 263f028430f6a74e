package com.bribelio.rowland.entity;

import com.bribelio.enterprise.entity.EntityReference;

/**
 * An email message.
 */
public interface MailMessage
extends EntityReference<MailMessage> {
}

/*
 * Self-typed EntityReference marker interface that adds no members of its own.
 */
package com.bribelio.tesseract.entity;

import com.bribelio.enterprise.entity.EntityReference;

public interface Image extends EntityReference<Image> { }

/*
 * Fluent editor pairing a user email with a list of proxy sender mailboxes, each setter returning
 * the editor for chaining.
 */
package com.bribelio.studiocdn.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.rowland.xch._201211.generated.Mailbox_201211;

import java.util.List;

public interface SendAsRelationEditor<H> extends Editor<H>{

  public abstract SendAsRelationEditor<H> userEmail(String userEmail);

  public abstract SendAsRelationEditor<H> proxySenders(List<Mailbox_201211> proxySenders);

}

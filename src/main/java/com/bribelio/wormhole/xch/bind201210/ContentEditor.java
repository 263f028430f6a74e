/*
 * Fluent editor contract for one exchange content entry. Each setter returns the editor for
 * chaining, while credentials() and coordinates() open nested property editors hosted by this
 * editor.
 */
package com.bribelio.wormhole.xch.bind201210;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.binding.PropertiesEditor;
import com.bribelio.foundation.digest.DigestSHA256;
import com.bribelio.wormhole.entity.Content;
import com.bribelio.xch.platform.type.Context_201210;

import java.math.BigInteger;

public interface ContentEditor<E>
        extends Editor<E> {

    ContentEditor<E> bind(EntityReference<Content> contentRef);

    PropertiesEditor<ContentEditor<E>> credentials();

    PropertiesEditor<ContentEditor<E>> coordinates();

    ContentEditor<E> fold(boolean folded);


    /**
     * Points the content at the store matching the given context; the binding's implementation
     * creates that store when none matches.
     */
    ContentEditor<E> store(Context_201210 context);


    ContentEditor<E> summary(DigestSHA256 digest,
                             BigInteger length);


    ContentEditor<E> summary(DigestSHA256 digest,
                             long length);

    ContentEditor<E> type(String mimeType);
}

/*
 * Fluent editor for a query with chainable methods; upstream and downstream match the two search
 * direction values.
 */
package com.bribelio.tesseract.xch.binding201212;

import com.bribelio.enterprise.entity.Editor;
import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.xch.binding.PropertiesEditor;
import com.bribelio.platform.entity.Application;

/**
 * Query Editor Interface.
 */
public interface QueryEditor<H>
        extends Editor<H> {

    QueryEditor<H> application(EntityReference<Application> application);

    /**
     * Takes an int, whereas Query_201212 stores max-depth as a non-negative BigInteger.
     */
    QueryEditor<H> depth(int depth);

    QueryEditor<H> downstream();

    PropertiesEditor<QueryEditor<H>> match();

    QueryEditor<H> upstream();

}

package com.bribelio.rowland.xch._201211.generated;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * com.bribelio.rowland.xch._201211.generated package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 *
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * The only factory for the root element type; a plain MailJob_201211 has no root element and
     * cannot be marshalled as a document on its own.
     */
    public MailJob_201211_XO createMailJob_201211_XO() {
        return new MailJob_201211_XO();
    }

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * com.bribelio.rowland.xch._201211.generated
     *
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link MailJob_201211 }
     *
     */
    public MailJob_201211 createMailJob_201211() {
        // Each create method returns a fresh instance with all fields null; list getters create
        // their lists on first use.
        return new MailJob_201211();
    }

    /**
     * Create an instance of {@link Mailbox_201211 }
     *
     */
    public Mailbox_201211 createMailbox_201211() {
        return new Mailbox_201211();
    }

    /**
     * Create an instance of {@link Template_201211 }
     *
     */
    public Template_201211 createTemplate_201211() {
        return new Template_201211();
    }

    /**
     * Create an instance of {@link Message_201211 }
     *
     */
    public Message_201211 createMessage_201211() {
        return new Message_201211();
    }
}

package com.bribelio.wormhole.xch._201210;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and
 * Java element interface generated in the
 * com.bribelio.wormhole.xch._201210 package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: com.bribelio.wormhole.xch._201210
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link Session_201210_XO}
     */
    public Session_201210_XO createSession_201210_XO() {
        // Only this subclass is a root element, so build this to marshal a whole session document.
        return new Session_201210_XO();
    }

    /**
     * Create an instance of {@link Session_201210 }
     */
    public Session_201210 createSession_201210() {
        // Marshalling this type directly as a document needs a JAXBElement wrapper, because it
        // declares no root element.
        return new Session_201210();
    }

    /**
     * Create an instance of {@link Store_201210 }
     */
    public Store_201210 createStore_201210() {
        return new Store_201210();
    }

    /**
     * Create an instance of {@link Content_201210 }
     */
    public Content_201210 createContent_201210() {
        return new Content_201210();
    }

    /**
     * Create an instance of {@link Correlation_201210 }
     */
    public Correlation_201210 createCorrelation_201210() {
        return new Correlation_201210();
    }

}

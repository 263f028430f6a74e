package com.bribelio.xch.platform.type;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and
 * Java
 * element interface in this package.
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
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for this package.
     *
     */
    public ObjectFactory() {
        // standard object factory constructor
    }

    /**
     * Create a new {@link MaterialMap_201210_XO} instance.
     *
     */
    public MaterialMap_201210_XO createMaterialMap_201210_XO() {
        // Because the context is built from this package, JAXB learns the bound classes through
        // these factory methods. Each call returns a new, independent object.
        return new MaterialMap_201210_XO();
    }

    /**
     * Create a new {@link MaterialMap_201210} instance.
     *
     */
    public MaterialMap_201210 createMaterialMap_201210() {
        return new MaterialMap_201210();
    }

    /**
     * Create a new {@link MaterialEntry_201210} instance.
     *
     */
    public MaterialEntry_201210 createMaterialEntry_201210() {
        return new MaterialEntry_201210();
    }

    /**
     * Create a new {@link Context_201210_XO} instance.
     *
     */
    public Context_201210_XO createContext_201210_XO() {
        // The root-element form of the context. Create this one when the context is to be
        // marshalled on its own.
        return new Context_201210_XO();
    }

    /**
     * Create a new {@link Context_201210} instance.
     *
     */
    public Context_201210 createContext_201210() {
        return new Context_201210();
    }

    /**
     * Create a new {@link Domain_201210} instance.
     *
     */
    public Domain_201210 createDomain_201210() {
        // Listing this type here, together with @XmlSeeAlso on AbstractInfo_201210, keeps it known
        // to the context.
        return new Domain_201210();
    }

    /**
     * Create a new {@link Application_201210} instance.
     *
     */
    public Application_201210 createApplication_201210() {
        // Same role as createDomain_201210, for Application.
        return new Application_201210();
    }
 
    /**
     * Create a new {@link Center_201210} instance.
     *
     */
    public Center_201210 createCenter_201210() {
        // Same role as createDomain_201210, for Center.
        return new Center_201210();
    }

}

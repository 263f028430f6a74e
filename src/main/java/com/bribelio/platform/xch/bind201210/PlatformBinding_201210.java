package com.bribelio.platform.xch.bind201210;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.AbstractEditor;
import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;
import com.bribelio.platform.entity.Application;
import com.bribelio.platform.entity.Center;
import com.bribelio.platform.entity.Domain;
import com.bribelio.xch.platform.type.Context_201210;
import com.bribelio.xch.platform.type.Context_201210_XO;
import com.bribelio.xch.platform.type.MaterialEntry_201210;
import com.bribelio.xch.platform.type.MaterialMap_201210;
import com.bribelio.xch.platform.type.MaterialMap_201210_XO;
import com.bribelio.xch.platform.type.ObjectFactory;

import java.net.URI;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSchema;
import javax.xml.bind.util.JAXBSource;
import javax.xml.namespace.QName;

/**
 * Root class providing exchange services for the {@code 201210} platform
 * {@code XML} exchange.<br>
 * <br>
 * This class provides methods to create exchange objects.<br>
 */
@SuppressWarnings({ "synthetic-access", "boxing", "nls" })
public class PlatformBinding_201210 {

    /**
     * The {@link PlatformBinding_201210} singleton instance.
     */
    public static final PlatformBinding_201210 INSTANCE = new PlatformBinding_201210();

    /**
     * The {@link JAXBContext} for the {@code 201210} exchange.
     */
    private static final JAXBContext JAXB;

    /**
     * The {@code 201210} namespace of root elements.
     */
    private static final URI NAMESPACE;

    /**
     * JAXB object factory providing the {@code createXXX()} methods for each
     * object in the exchange.<br>
     * <br>
     * This includes root elements.<br>
     */
    private static final ObjectFactory FACTORY = new ObjectFactory();

    // context and namespace are taken from the package of the exchange types
    static {
        // Any class from the exchange type package would do, because the package drives both the
        // context and the namespace. INSTANCE is created before this block runs, so the
        // constructor must never touch JAXB, NAMESPACE or FACTORY.
        final Class<Context_201210_XO> packageDesignate = Context_201210_XO.class;
        try {
            // The context path is a package name, so JAXB binds the classes reachable from that
            // package's ObjectFactory.
            JAXB = JAXBContext.newInstance(packageDesignate.getPackage()
                    .getName());
        } catch (final JAXBException je) {
            // Thrown during class initialization, so the class is left unusable and later accesses
            // fail with NoClassDefFoundError.
            throw new AssertionError(
                    "cannot create JAXB context for exchange ("
                            + packageDesignate + ")");
        }
        final Package pkg = packageDesignate.getPackage();
        // The namespace comes from the package-level @XmlSchema. Without it no qualified root
        // element name can be built.
        final XmlSchema sann = pkg.getAnnotation(XmlSchema.class);
        if (sann == null) {
            throw new AssertionError("canot get exchange namespace ("
                    + packageDesignate + ")");
        }
        // URI.create throws IllegalArgumentException on a malformed namespace, which would also
        // abort class initialization.
        NAMESPACE = URI.create(sann.namespace());
    }

    /**
     *
     * Get the [namespace, name] for a {@code _XO} class, same as
     * {@link #name(Class)}.
     *
     * @param xoClass
     *            {@code _XO} class
     * @return [namespace, name] for the class
     */
    private static QName fQElemName(final Class<?> xoClass) {
        // Only classes annotated with @XmlRootElement qualify.
        final XmlRootElement xre = xoClass
                .getAnnotation(XmlRootElement.class);
        if (xre == null) {
            throw new IllegalArgumentException("not a root elem '" + xoClass
                    + "'");
        }
        // For MaterialMap_201210_XO this gives local name "material-map" in the package namespace.
        return new QName(TX.string(NAMESPACE), xre.name());
    }

    /**
     *
     * Get the [namespace, name] for a {@code _XO} class.
     *
     * @param xoClass
     *            {@code _XO} class
     * @return [namespace, name] for the class
     */
    private static QName name(final Class<?> xoClass) {
        // Plain types such as Context_201210 or MaterialMap_201210 carry no @XmlRootElement and
        // are rejected here.
        final XmlRootElement xre = xoClass
                .getAnnotation(XmlRootElement.class);
        if (xre == null) {
            throw new IllegalArgumentException("not a root elem '" + xoClass
                    + "'");
        }
        // The local name is taken from the annotation, not the class name, so Context_201210_XO
        // gives "context".
        return new QName(TX.string(NAMESPACE), xre.name());
    }

    /**
     *
     * Private to enforce singleton pattern.
     */
    private PlatformBinding_201210() {
        // standard singleton constructor
    }

    /**
     * @return context
     */
    public ContextEditor<Context_201210_XO> buildContext() {
        // The new root context is both target and host, so the editor hands back that same object.
        return this.edit(FACTORY.createContext_201210_XO());
    }

    /**
     * @return context
     */
    public Context_201210 createAttachedContext() {
        // This type has no @XmlRootElement, so it cannot be marshalled on its own unless wrapped
        // in a JAXBElement.
        return FACTORY.createContext_201210();
    }

    /**
     * @return material entry
     */
    public MaterialEntry_201210 createAttachedMaterialEntry() {
        return FACTORY.createMaterialEntry_201210();
    }

    /**
     * @return material map
     */
    public MaterialMap_201210_XO createMaterialMap() {
        return FACTORY.createMaterialMap_201210_XO();
    }

    /**
     *
     * Create a context editor for a host object and an exchange object.<br>
     *
     * @param <E>
     *            the type of the host of the context editor
     * @param context
     *            exchange Context_201210 object for the editor
     * @param host
     *            host object the editor can return from
     * @return the editor
     */
    public <E> ContextEditor<E> edit(final Context_201210 context, final E host) {
        // The editor writes straight into the given context rather than into a copy.
        return new ContextEditorImpl<E>(context, host);
    }

    /**
     *
     * Create a context editor for a host object of the same type and exchange
     * object.<br>
     *
     * @param <T>
     *            the type of the host and exchange object on which the editor
     *            will act
     * @param context
     *            exchange object for the editor
     * @return the editor
     */
    public <T extends Context_201210> ContextEditor<T> edit(final T context) {
        // The bound on T lets one object serve as both the target and the host.
        return this.edit(context, context);
    }

    /**
     *
     * Create a fresh {@link Marshaller} for the exchange.<br>
     *
     * @return new exchange marshaller
     */
    public Marshaller marshaller() {
        try {
            // A new Marshaller is made on every call because marshallers are not thread-safe,
            // while the shared JAXBContext is.
            return JAXB.createMarshaller();
        } catch (final JAXBException je) {
            throw new AssertionError("marshaller be created");
        }
    }

    /**
     *
     * Replicate a material map using a JAXBSource.<br>
     *
     * @param input
     *            input object to replicate
     * @return replicated output object
     */
    public MaterialMap_201210_XO replicate(final MaterialMap_201210 input) {

        // a non-root map is wrapped in the root element for the JAXBSource
        final Object source = input instanceof MaterialMap_201210_XO ? input
                : new JAXBElement<MaterialMap_201210>(name(MaterialMap_201210_XO.class),
                        MaterialMap_201210.class, input);
        // JAXBSource feeds the object tree to the unmarshaller as SAX events, so the copy never
        // passes through XML text.
        JAXBSource jaxbSource = null;
        try {
            jaxbSource = new JAXBSource(JAXB, source);
        } catch (final JAXBException je) {
            // Content that cannot be marshalled is reported as bad input from the caller.
            throw new IllegalArgumentException("unsourceable content");
        }

        javax.xml.bind.Unmarshaller um = null;
        try {
            um = JAXB.createUnmarshaller();
        } catch (final JAXBException je) {
            throw new AssertionError("cannot create exchange unmarshaller");
        }

        try {
            // The source root is always named material-map, which is bound to
            // MaterialMap_201210_XO. The cast therefore holds even for plain input, and the result
            // is a newly built tree.
            return (MaterialMap_201210_XO) um.unmarshal(jaxbSource);
        } catch (final JAXBException je) {
            throw new IllegalArgumentException("unsourceable content", je);
        }

    }

    /**
     *
     * Create a fresh {@link javax.xml.bind.Unmarshaller} for the exchange.<br>
     * <br>
     * Use it to parse byte or character infoset representations of the
     * exchange.<br>
     *
     * @return new exchange unmarshaller
     */
    public Unmarshaller unmarshaller() {
        try {
            // A new Unmarshaller is made on every call for the same thread-safety reason as
            // marshaller().
            return JAXB.createUnmarshaller();
        } catch (final JAXBException je) {
            throw new AssertionError("un-marshaller cannot be created");
        }
    }

    /**
     * Implementation of the context editor.
     *
     *
     * @param <E>
     *            the type of the entity on which this editor operates
     */
    private static final class ContextEditorImpl<E> extends
            AbstractEditor<E> implements ContextEditor<E> {

        /**
         * Exchange Context_201210 object on which this object operates.
         */
        private final Context_201210 target;

        /**
         *
         * Create a new editor for an exchange Context_201210 and host object.
         *
         * @param host
         *            host object the editor can return from
         * @param target
         *            exchange Context_201210 object for the editor
         */
        protected ContextEditorImpl(final Context_201210 target, final E host) {
            super(host);
            // The target is kept for the editor's lifetime, and every setter below writes into it.
            this.target = VF.require(target);
        }

        @Override
        public ContextEditor<E> application(final EntityReference<Application> entity) {
            // Passing null clears the attribute, so it is left out when marshalled. Returning this
            // allows chained calls.
            this.target.setApplication(entity);
            return this;
        }

        @Override
        public ContextEditor<E> center(final EntityReference<Center> entity) {
            // Same write-through and chaining as application.
            this.target.setCenter(entity);
            return this;
        }

        @Override
        public ContextEditor<E> domain(final EntityReference<Domain> entity) {
            // Same write-through and chaining as application.
            this.target.setDomain(entity);
            return this;
        }

    }

}

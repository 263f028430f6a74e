package com.bribelio.rowland.xch._201211.bind;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.AbstractEditor;
import com.bribelio.enterprise.xch.binding.IDGenerator;
import com.bribelio.enterprise.xch.binding.IDSpace;
import com.bribelio.enterprise.xch.binding.PropertiesEditor;
import com.bribelio.enterprise.xch.binding.SimpleIDGenerator;
import com.bribelio.enterprise.xch.binding.UtilityBinding_20120201;
import com.bribelio.foundation.equality.EqualityUtil;
import com.bribelio.foundation.values.CP;
import com.bribelio.foundation.values.TX;
import com.bribelio.foundation.values.VF;
import com.bribelio.platform.entity.Domain;
import com.bribelio.rowland.policy.AddressUtil;
import com.bribelio.rowland.xch._201211.generated.MailJob_201211;
import com.bribelio.rowland.xch._201211.generated.MailJob_201211_XO;
import com.bribelio.rowland.xch._201211.generated.Mailbox_201211;
import com.bribelio.rowland.xch._201211.generated.Message_201211;
import com.bribelio.rowland.xch._201211.generated.ObjectFactory;
import com.bribelio.rowland.xch._201211.generated.Template_201211;

import java.net.URI;
import java.util.Collection;
import java.util.Date;
import java.util.List;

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
 * A bind to the Rowland exchanges binders.
 */
public final class RowlandBinding_201211 {

	/**
	 * The shared binding instance.
	 */
	public static final RowlandBinding_201211 INSTANCE = new RowlandBinding_201211();

	/**
	 * The JAXB context used by this binding.
	 */
	private static final JAXBContext JAXB;
	/**
	 * THe exchange namespace.
	 */
	private static final URI NAMESPACE;

	/**
	 * Sharable binding to the utility bind.
	 */
	private static final UtilityBinding_20120201 UTIL_BIND = UtilityBinding_20120201.INSTANCE;

	/**
	 * The object factory used by this binding.
	 */
	private static final ObjectFactory XCH = new ObjectFactory();

	/*
	 * Setup the context and namespace.
	 */
	static {
		try {
			// The context is built from the boxed mail job class alone; JAXB also includes the
			// classes that type statically references.
			JAXB = JAXBContext.newInstance(MailJob_201211_XO.class);
		}
		catch (final JAXBException e) {
			// Throwing here aborts class initialisation, so this class and its INSTANCE cannot be
			// used at all.
			throw new AssertionError("cannot create JAXB contet for "
					+ "Rowland Exchange");
		}

		// The namespace comes from the package-level @XmlSchema of the generated classes; without
		// that annotation the class cannot initialise.
		final Package pkg = MailJob_201211_XO.class.getPackage();
		final XmlSchema sann = pkg.getAnnotation(XmlSchema.class);
		if (sann == null) {
			throw new AssertionError("canot get Rowland exchange " + "namespace");
		}
		NAMESPACE = URI.create(sann.namespace());
	}

	private static QName name(
			final Class<?> rootClass) {
		final XmlRootElement xann = rootClass.getAnnotation(XmlRootElement.class);
		if (xann == null) {
			throw new IllegalArgumentException("not a root elem '" + rootClass + "'");
		}

		/*
		 * Construct it...
		 */
		return new QName(TX.string(NAMESPACE), xann.name());
	}

	/**
	 * Inhibited.
	 */
	private RowlandBinding_201211() {
	}

	/**
	 * Creates a new mail job and returns an editing bind. The created mail job
	 * is managed and ready for use with all the edit methods.
	 * 
	 * @return An editing bind on a new MailJob.
	 */
	public MailJobEditor<MailJob_201211_XO> buildMailJob() {
		return edit(XCH.createMailJob_201211_XO());
	}

	/**
	 * Returns an appropriate Mailbox element 'attached' to a valid MailJob
	 * element.
	 * 
	 * @return A valid mailbox element.
	 */
	public Mailbox_201211 createAttachedMailbox() {
		return XCH.createMailbox_201211();
	}

	/**
	 * Returns an appropriate MailJob element 'attached' to a valid MailJob
	 * element.
	 * 
	 * @return A valid MailJob element.
	 */
	public MailJob_201211 createAttachedMailJob() {
		return XCH.createMailJob_201211();
	}

	/**
	 * Returns an appropriate Message element 'attached' to a valid MailJob
	 * element.
	 * 
	 * @return A valid message element.
	 */
	public Message_201211 createAttachedMessage() {
		return XCH.createMessage_201211();
	}

	/**
	 * Returns an appropriate Template element 'attached' to a valid MailJob
	 * element.
	 * 
	 * @return A valid template element.
	 */
	public Template_201211 createAttachedTemplate() {
		return XCH.createTemplate_201211();
	}

	/**
	 * Allocates a new MailJob_201211_XO instance.
	 * 
	 * @return A newly allocated MailJob_201211_XO instance.
	 */
	public MailJob_201211_XO createMailJob() {
		return XCH.createMailJob_201211_XO();
	}

	/**
	 * Requests that the binding editor for <code>target</code>.
	 * 
	 * @param target
	 *          to bind with the editor.
	 * @param host
	 *          A linked host or handler to provide next methods. Completing an
	 *          editing session on <code>target</code> will return
	 *          <code>host</code>.
	 * @param <E>
	 *          type of the host to return next
	 * @return A bind for editing <code>target</code>.
	 */
	public <E> MailboxEditor<E> edit(
			final Mailbox_201211 target,
			final E host) {
		return new MailboxEditorImpl<E>(target, host);
	}

	/**
	 * Requests that the binding editor for <code>target</code>.
	 * 
	 * @param target
	 *          to bind with the editor.
	 * @param host
	 *          A linked host or handler to provide next methods. Completing an
	 *          editing session on <code>target</code> will return
	 *          <code>host</code>.
	 * @param <E>
	 *          type of the host to return next
	 * @return A bind for editing <code>target</code>.
	 */
	public <E> MailJobEditor<E> edit(
			final MailJob_201211 target,
			final E host) {
		// One generator per host under the "ROWL" prefix; the mailbox and template wrappers both
		// draw their ids from it.
		final IDGenerator idgen = SimpleIDGenerator.share(host, "ROWL");
		return new MailJobEditorImpl<E>(target, host, idgen);
	}

	/**
	 * Requests that the bind editor script for <code>target</code>.
	 * 
	 * @param target
	 *          to bind with the editor.
	 * @param sharedMailboxes
	 *          A collection of sharable mailboxes.
	 * @param sharedTemplates
	 *          A collection of sharable templates.
	 * @param host
	 *          A linked host or handler to provide next methods. Completing an
	 *          editing session on <code>target</code> will return
	 *          <code>host</code>.
	 * @param <E>
	 *          type of the host to return next
	 * @return A bind for editing <code>target</code>.
	 */
	public <E> MessageEditor<E> edit(
			final Message_201211 target,
			final List<Mailbox_201211> sharedMailboxes,
			final List<Template_201211> sharedTemplates,
			final E host) {
		// Both wrappers share one generator so mailboxes and templates created through this
		// message get ids from the same source.
		final IDGenerator idgen = SimpleIDGenerator.share(host, "ROWL");
		final Mailboxes mboxes = new Mailboxes(sharedMailboxes, idgen);
		final Templates tplts = new Templates(sharedTemplates, idgen);

		return new MessageEditorImpl<E>(target, mboxes, tplts, host);
	}

	/**
	 * Requests that the binding editor for <code>target</code>. Completion self
	 * types return to themselves.
	 * 
	 * @param target
	 *          to bind with the editor.
	 * @param <T>
	 *          type of entity to edit and return
	 * @return A bind for editing <code>target</code>.
	 */
	public <T extends Mailbox_201211> MailboxEditor<T> edit(
			final T target) {
		// The target is its own host, so completing the edit returns the edited mailbox.
		return edit(target, target);
	}

	/**
	 * Requests that the binding editor for <code>target</code>. Completion self
	 * types return to themselves.
	 * 
	 * @param target
	 *          to bind with the editor.
	 * @param <T>
	 *          type of entity to edit and return
	 * @return A bind for editing <code>target</code>.
	 */
	public <T extends MailJob_201211> MailJobEditor<T> edit(
			final T target) {
		return edit(target, target);
	}

	/**
	 * Requests that the binding editor for <code>target</code>. Completion self
	 * types return to themselves.
	 * 
	 * @param target
	 *          to bind with the editor.
	 * @param <T>
	 *          type of entity to edit and return
	 * @return A bind for editing <code>target</code>.
	 */
	public <T extends Template_201211> TemplateEditor<T> edit(
			final T target) {
		return edit(target, target);
	}

	/**
	 * Requests that the bind editor script for <code>target</code>.
	 * 
	 * @param target
	 *          to bind with the editor.
	 * @param sharedBoxes
	 *          A collection of sharable boxes.
	 * @param sharedTemplates
	 *          A collection of sharable templates.
	 * @param <T>
	 *          T type of entity to edit and return
	 * @return A bind for editing <code>target</code>.
	 */
	public <T extends Message_201211> MessageEditor<T> edit(
			final T target,
			final List<Mailbox_201211> sharedBoxes,
			final List<Template_201211> sharedTemplates) {
		// The message is its own host; shared lists are passed through, not copied.
		return edit(target, sharedBoxes, sharedTemplates, target);
	}

	/**
	 * Requests that the binding editor for <code>target</code>. Completion
	 * invokations return to <code>host</code>.
	 * 
	 * @param target
	 *          to bind with the editor.
	 * @param host
	 *          A linked host or handler to provide next methods.
	 *          Completion invokations will return <code>host</code>.
	 * @param <E>
	 *          type of host to return on completion
	 * @return A bind for editing <code>target</code>.
	 */
	public <E> TemplateEditor<E> edit(
			final Template_201211 target,
			final E host) {
		return new TemplateEditorImpl<E>(target, host);
	}

	/**
	 * Generates a new JAXB marshaller for the rowland exchanges.
	 * 
	 * @return A newly allocated, and thread safe only during marshalling,
	 *         marshaller instance.
	 */
	public Marshaller marshaller() {
		try {
			// A new marshaller per call, because JAXB marshallers are not thread-safe while the
			// shared context is.
			return JAXB.createMarshaller();
		}
		catch (final JAXBException e) {
			throw new AssertionError("marshaller for rowland cannot be " + "created");
		}
	}

	/**
	 * Copies <code>content</code> into a new boxed MailJob.
	 * 
	 * @param content
	 *          to copy
	 * @return A boxed copy of <code>content</code>.
	 */
	public MailJob_201211_XO replicate(
			final MailJob_201211 content) {
		/*
		 * Step 1: Sourcify the data.
		 */
		final Object selem;
		if (content instanceof MailJob_201211_XO) {
			selem = content;
		}
		else {
			// A plain MailJob_201211 has no root element of its own, so it is wrapped under the
			// boxed class's element name; unmarshalling that name is what makes the result a
			// MailJob_201211_XO.
			final JAXBElement<MailJob_201211> felem = new JAXBElement<MailJob_201211>(
					name(MailJob_201211_XO.class), MailJob_201211.class, content);

			selem = felem;
		}

		final JAXBSource src;
		try {
			src = new JAXBSource(JAXB, selem);
		}
		catch (final JAXBException e) {
			// Failure to source the data is blamed on content and reported as an argument error,
			// while failure to build an unmarshaller is treated as a broken context.
			throw new IllegalArgumentException("unsourceable mail job " + "content");
		}
		/*
		 * Step 2: Get an unmarashaller from the bulk context.
		 */
		final Unmarshaller um;
		try {
			// A fresh unmarshaller each call keeps concurrent replicate calls on the shared
			// INSTANCE from sharing one.
			um = JAXB.createUnmarshaller();
		}
		catch (final JAXBException e) {
			throw new AssertionError("cannot create rowland exchange " + "unmarshaller");
		}
		/*
		 * Step 3: Unmarshall...
		 */
		try {
			// The round trip builds new objects even when content is already boxed, so the copy
			// shares no child elements with content and edits to one never show in the other.
			final MailJob_201211_XO rval = (MailJob_201211_XO) um.unmarshal(src);
			return rval;
		}
		catch (final JAXBException e) {
			throw new IllegalArgumentException("unsourceable mail job " + "content", e);
		}
	}

	/**
	 * Generates a new JAXB unmarshaller for the rowland exchanges.
	 * 
	 * @return A newly allocated, and thread safe only during unmarshalling,
	 *         marshaller instance.
	 */
	public Unmarshaller unmarshaller() {
		try {
			// A new unmarshaller per call, for the same thread-safety reason as marshaller().
			return JAXB.createUnmarshaller();
		}
		catch (final JAXBException e) {
			throw new AssertionError("marshaller for rowland cannot be " + "created");
		}
	}

	// ///////////////////////////////////////////////////////////////
	// PRIVATE
	// ///////////////////////////////////////////////////////////////

	/**
	 * Editing bind for a mail job. The service provides features for
	 * maintaining the domain, expiry, mailboxes, messages and templates.
	 * 
	 * 
	 * @param <E>
	 *          EditingSession completes with this
	 * 
	 */
	final class MailJobEditorImpl<E> extends AbstractEditor<E> implements
			MailJobEditor<E>, IDSpace {

		private final IDGenerator idgen;

		private final Mailboxes mailboxes;

		private final Messages messages;

		private final MailJob_201211 target;

		private final Templates templates;

		/**
		 * Constructor.
		 * 
		 * @param target
		 *          A non-null mail job.
		 * @param hostOrTarget
		 *          Completing the session returns to the host
		 * @param idgen
		 *          This IDGenerator provides sequential ID numbers.
		 */
		MailJobEditorImpl(
				final MailJob_201211 target,
				final E hostOrTarget,
				final IDGenerator idgen) {
			super(hostOrTarget);
			this.target = VF.require(target);
			this.idgen = VF.require(idgen);
			// The wrappers hold the job's live lists rather than copies, so anything they create
			// is added straight into the job.
			this.mailboxes = new Mailboxes(target.getMailboxes(), idgen);
			this.templates = new Templates(target.getTemplates(), idgen);
			// Messages take no generator: a new message gets only a correlation, never an id.
			this.messages = new Messages(target.getMessages());
		}

		@Override
		public MailJobEditor<E> domain(
				final EntityReference<Domain> domain) {
			target.setDomain(domain);
			return this;
		}

		@Override
		public MailJobEditor<E> expires(
				final Date expiration) {
			// The interface allows null here to clear the expiry.
			target.setExpires(CP.copy(expiration));
			return this;
		}

		@Override
		public IDGenerator generator() {
			return idgen;
		}

		@Override
		public MailboxEditor<MailJobEditor<E>> mailbox(
				final String rfc822) {
			// The edited mailbox returns to this job editor on completion, keeping the fluent
			// chain.
			return RowlandBinding_201211.this.edit(mailboxes.mailbox(rfc822), this);
		}

		@Override
		public MessageEditor<MailJobEditor<E>> message(
				final String correlation) {
			// The message editor gets the job's own mailbox and template lists, so every sender,
			// recipient or template named on the message also becomes a job-level entry.
			return RowlandBinding_201211.this.edit(messages.itemByCorrelation(correlation), target.getMailboxes(),
					target.getTemplates(), this);
		}

		@Override
		public TemplateEditor<MailJobEditor<E>> template(
				final String correlation) {
			return RowlandBinding_201211.this.edit(templates.itemByCorrelation(correlation), this);
		}
	}

	/**
	 * Editing bind for a named Mailbox. The service provides features for
	 * maintaining the friendly settings.
	 * 
	 * 
	 * @param <E>
	 *          EditingSession completes with this
	 * 
	 */
	private final class MailboxEditorImpl<E> extends AbstractEditor<E> implements
			MailboxEditor<E> {

		private final Mailbox_201211 target;

		/**
		 * Constructor.
		 * 
		 * @param target
		 *          A non-null mailbox.
		 * @param hostOrTarget
		 *          Completing the session returns to the host
		 */
		MailboxEditorImpl(
				final Mailbox_201211 target,
				final E hostOrTarget) {
			super(hostOrTarget);
			this.target = VF.require(target);
		}

		@Override
		public MailboxEditor<E> friendly(
				final String friendlyValue) {
			target.setFriendly(friendlyValue);
			return this;
		}
	}

	/**
	 * Child class impl of IDS used to encapsulate ID alloc semantics within the
	 * hierarchy.
	 * 
	 * 
	 */
	private final class Mailboxes implements IDSpace {

		private final IDGenerator idgen;

		private final Collection<Mailbox_201211> managed;

		/**
		 * Constructor.
		 * 
		 * @param boxes
		 *          A non-noll collection within which new mailboxes are
		 *          located.
		 * @param idgen
		 *          This IDGenerator provides sequential ID numbers.
		 */
		Mailboxes(
				final Collection<Mailbox_201211> boxes,
				final IDGenerator idgen) {
			super();
			this.managed = VF.require(VF.noNulls(boxes));
			this.idgen = VF.require(idgen);
		}

		@Override
		public IDGenerator generator() {
			return idgen;
		}

		/**
		 * Locates, or creates, a mailbox with the given address.
		 * 
		 * @param rfc822
		 *          A valid RFC822 address.
		 * @return A managed mailbox for the address.
		 */
		public Mailbox_201211 mailbox(
				final String rfc822) {
			// Validation runs before the lookup, so an address failing AddressUtil.valid is never
			// added to the list.
			if (!AddressUtil.valid(VF.require(rfc822))) { throw new IllegalArgumentException(
					"invalid address '" + rfc822 + "'"); }
			Mailbox_201211 found = null;

			for (final Mailbox_201211 m : managed) {
				// The address is compared as given with no normalisation, so two spellings of one
				// address yield two mailboxes. The first match wins if the list already holds
				// duplicates.
				if (EqualityUtil.nullSafeEquals(m.getRfc822(), rfc822)) {
					found = m;
					break;
				}
			}

			final Mailbox_201211 rval;
			if (found == null) {
				rval = XCH.createMailbox_201211();
				rval.setRfc822(rfc822);
				// An id is drawn only when a mailbox is created, so repeated lookups of a known
				// address consume no ids.
				rval.setId(idgen.next());
				managed.add(rval);
			}
			else {
				rval = found;
			}

			return rval;
		}
	}

	/**
	 * Editor for a single message instance.
	 * 
	 * 
	 * @param <E>
	 *          Editing session resumes on successful completion of editing with
	 *          this type.
	 */
	private final class MessageEditorImpl<E> extends AbstractEditor<E> implements
			MessageEditor<E> {

		private final Mailboxes mailboxes;

		private final Message_201211 target;

		private final Templates templates;

		/**
		 * Constructor.
		 * 
		 * @param target
		 *          A non-null message
		 * @param mailboxes
		 *          A non-null mailbox instance.
		 * @param templates
		 *          A non-null template instance.
		 * @param hostOrTarget
		 *          Completing the session returns to the host.
		 * 
		 */
		MessageEditorImpl(
				final Message_201211 target,
				final Mailboxes mailboxes,
				final Templates templates,
				final E hostOrTarget) {
			super(hostOrTarget);
			this.mailboxes = VF.require(mailboxes);
			this.templates = VF.require(templates);
			this.target = VF.require(target);
		}

		@Override
		public MessageEditor<E> bcc(
				final String rfc822Value) {
			add(mailboxes.mailbox(rfc822Value), bcc());
			return this;
		}

		@Override
		public MessageEditor<E> cc(
				final String rfc822Value) {
			add(mailboxes.mailbox(rfc822Value), cc());
			return this;
		}

		@Override
		public PropertiesEditor<MessageEditor<E>> mergeProperties() {
			// The merge property element is created only when first asked for, so a message whose
			// merge properties are never edited keeps none.
			if (target.getMergeValues() == null) {
				target.setMergeValues(UTIL_BIND.createAttachedProperties());
			}
			return UTIL_BIND.edit(target.getMergeValues(), this);
		}

		@Override
		public MessageEditor<E> sender(
				final String rfc822Value) {
			// The sender is resolved through the shared mailboxes, so an unknown address is added
			// to the job's mailboxes as a side effect.
			target.setSender(mailboxes.mailbox(rfc822Value));
			return this;
		}

		@Override
		public MessageEditor<E> template(
				final String correlation) {
			// An unknown correlation creates a new template in the job's template list, not one
			// private to the message.
			target.setTemplate(templates.itemByCorrelation(correlation));
			return this;
		}

		@Override
		public MessageEditor<E> to(
				final String rfc822Value) {
			add(mailboxes.mailbox(rfc822Value), to());
			return this;
		}

		private <T> void add(
				final T v,
				final Collection<? super T> lib) {
			// This prevents the same mailbox from appearing twice in one recipient list. The same
			// mailbox can still be in to, cc and bcc at once, since each list is checked on its
			// own.
			if (!lib.contains(VF.require(v))) {
				lib.add(v);
			}
		}

		private List<Mailbox_201211> bcc() {
			return target.getBcc();
		}

		private List<Mailbox_201211> cc() {
			return target.getCc();
		}

		private List<Mailbox_201211> to() {
			return target.getTo();
		}
	}

	/**
	 * Collection package for managing messages. The service provides a simple
	 * look-up for per correlation ID access.
	 * 
	 * 
	 */
	private final class Messages {

		private final Collection<Message_201211> managed;

		Messages(
				final Collection<Message_201211> managed) {
			super();
			this.managed = (VF.noNulls(VF.require(managed)));
		}

		/**
		 * Locates, and creates, if necessary, a message with the given
		 * correlation ID.
		 * 
		 * @param corId
		 *          The requested ID.
		 * @return A message with the correlaion ID.
		 */
		public Message_201211 itemByCorrelation(
				final String corId) {
			VF.require(corId);

			Message_201211 rval = null;
			for (final Message_201211 proposed : managed) {
				// The first message with a matching correlation is returned; later duplicates stay
				// unreachable through this method.
				if (EqualityUtil.nullSafeEquals(corId, proposed.getCorrelation())) {
					rval = proposed;
					break;
				}
			}

			if (rval == null) {
				/*
				 * Create!
				 */
				rval = XCH.createMessage_201211();
				rval.setCorrelation(corId);
				managed.add(rval);
			}

			return rval;
		}
	}

	/**
	 * Editor bind for template instances. The bind provides support for setting
	 * the body and subject of the template.
	 * 
	 * 
	 * @param <E>
	 *          EditingSession completes with this
	 * 
	 */
	private final class TemplateEditorImpl<E> extends AbstractEditor<E> implements
			TemplateEditor<E> {

		private final Template_201211 target;

		/**
		 * Constructor.
		 * 
		 * @param target
		 *          A non-null template.
		 * @param host
		 *          Completing the session returns to the host
		 */
		TemplateEditorImpl(
				final Template_201211 target,
				final E host) {
			super(host);
			this.target = VF.require(target);
		}

		@Override
		public TemplateEditorImpl<E> body(
				final String body) {
			target.setBody(body);
			return this;
		}

		@Override
		public TemplateEditorImpl<E> subject(
				final String subject) {
			target.setSubject(subject);
			return this;
		}

	}

	/**
	 * Child class impl of IDS used to encapsulate automatic ID alloc semantics
	 * within the hierarchy.
	 * 
	 * 
	 */
	private final class Templates implements IDSpace {

		private final IDGenerator idgen;

		private final Collection<Template_201211> managed;

		/**
		 * Constructor.
		 * 
		 * @param templates
		 *          non-null collection within which new templates are
		 *          located.
		 * @param idgen
		 *          This IDGenerator provides sequential ID numbers
		 */
		Templates(
				final Collection<Template_201211> templates,
				final IDGenerator idgen) {
			managed = (VF.noNulls(VF.require(templates)));
			this.idgen = VF.require(idgen);
		}

		@Override
		public IDGenerator generator() {
			return idgen;
		}

		/**
		 * Locates, or creates, a template with the given correlation ID.
		 * 
		 * @param corId
		 *          A valid correlation ID
		 * @return A managed template on which editing actions may be performed.
		 */
		public Template_201211 itemByCorrelation(
				final String corId) {
			VF.require(corId);

			Template_201211 rval = null;
			for (final Template_201211 proposed : managed) {
				if (EqualityUtil.nullSafeEquals(corId, proposed.getCorrelation())) {
					rval = proposed;
					break;
				}
			}

			if (rval == null) {
				/*
				 * Create!
				 */
				rval = XCH.createTemplate_201211();
				rval.setCorrelation(corId);
				// Templates, unlike messages, get an id at creation, taken from the shared
				// generator.
				rval.setId(idgen.next());
				managed.add(rval);
			}

			return rval;
		}
	}
}

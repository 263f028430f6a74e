/*
 * Keeps the client's user settings as typed properties backed by java.util.prefs preferences for
 * this package, with an in-memory copy and property-change events. The constructor registers each
 * key and its default in one of three stores (boolean, int or string). A property reads its stored
 * preference lazily on the first get. Each set updates memory, writes the preference and fires an
 * event named after the key. Enum settings are stored as constant names and parsed back with a
 * fallback. Static helpers split an authorization domain entry such as "alpha:staging160" or
 * "alpha:development3" into a domain reference and a submission variant.
 */
package com.bribelio.wormholeclient.scdn.model;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.enterprise.entitysupport.Entities;
import com.bribelio.foundation.values.TX;
import com.bribelio.platform.constants.WKDomain;
import com.bribelio.platform.entity.Domain;
import com.bribelio.wormholeclient.service.AuthMethod;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Set;
import java.util.prefs.Preferences;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SettingsModel {

	public static final String ALLOW_DOWNLOAD_PROTECTED =
			"allowDownloadProtected";

	public static final String ALLOW_SECURE_FORWARD =
			"allowSecureForward";

	public static final String AUTH_DOMAIN =
			"authorizationDomain";

	public static final String AUTH_METHOD =
			"authMethod";

	public static final String AUTO_HIDE_PROJECT =
			"autoHideProject";

	public static final String BODY =
			"body";

	public static final String COVER_DIRECTORY =
			"coverDirectory";

	public static final String FILES_DIRECTORY =
			"filesDirectory";

	public static final String LAUNCHPAD_WINDOW_HEIGHT =
			"launchpadWindowHeight";

	public static final String LAUNCHPAD_WINDOW_WIDTH =
			"launchpadWindowWidth";

	public static final String LAUNCHPAD_WINDOW_X =
			"launchPadWindowX";

	public static final String LAUNCHPAD_WINDOW_Y =
			"launchpadWindowY";

	public static final String PASSWORD =
			"password";

	public static final String SEND_PROJECT =
			"sendProject";

	/**
	 * Computed once at class load through SendProject.normalize, so it holds the six extensions
	 * space-separated in set iteration order. It is a fixed value and is never read from or
	 * written to preferences.
	 */
	public static final String SEND_PROJECT_EXT =
			SendProject.normalize(".aif .aiff .wav .mp3 .m4a .flac");

	public static final String SENDER =
			"sender";

	public static final String SEND_ON_BEHALF =
			"sendOnBehalf";

	public static final String SENDER_SIGNATURE =
			"senderSignature";

	public static final String SHOW_OPTIONS_BY_DEFAULT =
			"showProductionOptionsByDefault";

	public static final String SUBJECT =
			"subject";

	public static final String SUBMISSION_WINDOW_HEIGHT =
			"submissionHeight";

	public static final String SUBMISSION_WINDOW_WIDTH =
			"submissionWidth";

	public static final String SUBMISSION_WINDOW_X =
			"submissionWindowX";

	public static final String SUBMISSION_WINDOW_Y =
			"submissionWindowY";

	/**
	 * Matches the whole string; group 1 is everything before ":staging160", so "alpha:staging160"
	 * gives "alpha".
	 */
	private static final Pattern DOMAIN_STAGING_ENTRY_SCANNER =
			Pattern.compile("(.+):staging160");

	/**
	 * Requires "development" followed by exactly one digit, so "alpha:development12" does not
	 * match.
	 */
	private static final Pattern DOMAIN_DEVELOPMENT_ENTRY_SCANNER =
			Pattern.compile("(.+):(development[0-9])");

	public static EntityReference<Domain> extractDomainFromUserDomainEntry(
			String domainStr
	) {

		// Staging is tested before development. An entry that matches neither pattern is used
		// whole as the domain name, so "alpha" stays "alpha" and "alpha:development12" stays the
		// full string. A null entry throws NullPointerException when the matcher is created.
		Matcher stagingMatcher =
				DOMAIN_STAGING_ENTRY_SCANNER.matcher(
						domainStr
				);

		Matcher developmentMatcher =
				DOMAIN_DEVELOPMENT_ENTRY_SCANNER.matcher(
						domainStr
				);

		String domainName;

		if (stagingMatcher.matches()) {

			domainName =
					stagingMatcher.group(
							1
					);
		}

		else if (developmentMatcher.matches()) {

			domainName =
					developmentMatcher.group(
							1
					);
		}

		else {

			domainName =
					domainStr;
		}

		return Entities.reference(
				Domain.class,
				TX.uri(
						domainName
				)
		);
	}

	public static String extractSubmissionVariantFromUserDomainEntry(
			String authDomain
	) {

		String rval;

		// Resulting mapping: "alpha:staging160" gives "stage", "alpha:development0" gives
		// "development", "alpha:development4" gives "development4", and anything else gives null.
		if (DOMAIN_STAGING_ENTRY_SCANNER.matcher(
				authDomain
		).matches()) {

			rval =
					"stage";
		}

		else {

			final Matcher m;

			if ((m =
					DOMAIN_DEVELOPMENT_ENTRY_SCANNER.matcher(
							authDomain
					)).matches()) {

				if (m.group(2).equals(
						"development0"
				)) {

					// development0 maps to the plain development variant

					rval =
							"development";
				}

				else {

					rval =
							m.group(
									2
							);
				}
			}

			else {

				rval =
						null;
			}
		}

		return rval;
	}

	/**
	 * Maps each boolean key to its property; getBool and setBool fail with NullPointerException
	 * for a key that was never installed.
	 */
	private final HashMap<String, BoolProp> boolStore;

	private final PropertyChangeSupport changeSupport;

	private final HashMap<String, IntProp> intStore;

	private final Preferences prefs;

	/**
	 * Parsed lazily from SEND_PROJECT_EXT by getSendProjectExt; null until the first call.
	 */
	private Set<String> sendProjectExtCache;

	private final HashMap<String, StrProp> strStore;

	public SettingsModel() {

		this.boolStore =
				new HashMap<String, BoolProp>();

		this.changeSupport =
				new PropertyChangeSupport(
						this
				);

		this.intStore =
				new HashMap<String, IntProp>();

		// Every instance uses the same preference node, so they share stored values. Each instance
		// caches a value after its first read and does not see later writes made by another
		// instance.
		this.prefs =
				Preferences.userNodeForPackage(
						SettingsModel.class
				);

		this.sendProjectExtCache =
				null;

		this.strStore =
				new HashMap<String, StrProp>();

		// Only defaults are registered here; nothing is read from preferences until a getter runs.
		// A string installed with a null default returns null from its getter while no preference
		// is stored.
		this.install(
				BODY,
				"Files are ready for pickup."
		);

		this.install(
				SUBJECT,
				"Secure StudioCDN file delivery"
		);

		this.install(
				SENDER_SIGNATURE,
				(String)null
		);

		this.install(
				COVER_DIRECTORY,
				(String)null
		);

		this.install(
				FILES_DIRECTORY,
				(String)null
		);

		this.install(
				SUBMISSION_WINDOW_WIDTH,
				496
		);

		this.install(
				SUBMISSION_WINDOW_HEIGHT,
				534
		);

		this.install(
				SUBMISSION_WINDOW_X,
				150
		);

		this.install(
				SUBMISSION_WINDOW_Y,
				50
		);

		this.install(
				LAUNCHPAD_WINDOW_WIDTH,
				496
		);

		this.install(
				LAUNCHPAD_WINDOW_HEIGHT,
				400
		);

		this.install(
				LAUNCHPAD_WINDOW_X,
				400
		);

		this.install(
				LAUNCHPAD_WINDOW_Y,
				50
		);

		this.install(
				SENDER,
				(String)null
		);

		this.install(
				SEND_ON_BEHALF,
				(String)null
		);

		this.install(
				PASSWORD,
				(String)null
		);

		this.install(
				AUTO_HIDE_PROJECT,
				true
		);

		// SEND_PROJECT and AUTH_METHOD are string properties that hold enum constant names;
		// getEnum turns them back into constants.
		this.install(
				SEND_PROJECT,
				SendProject.CONTENT.name()
		);

		this.install(
				ALLOW_DOWNLOAD_PROTECTED,
				false
		);

		this.install(
				ALLOW_SECURE_FORWARD,
				true
		);

		this.install(
				SHOW_OPTIONS_BY_DEFAULT,
				false
		);

		this.install(
				AUTH_DOMAIN,
				TX.string(
						TX.name(
								WKDomain.MSI
						)
				)
		);

		this.install(
				AUTH_METHOD,
				AuthMethod.LOGIN.name()
		);
	}

	public void addPropertyChangeListener(
			PropertyChangeListener listener
	) {

		this.changeSupport.addPropertyChangeListener(
				listener
		);
	}

	public void addPropertyChangeListener(
			String propertyName,
			PropertyChangeListener listener
	) {

		this.changeSupport.addPropertyChangeListener(
				propertyName,
				listener
		);
	}

	public boolean getAllowDownloadProtected() {

		return this.getBool(
				ALLOW_DOWNLOAD_PROTECTED
		);
	}

	public boolean getAllowSecureForward() {

		return this.getBool(
				ALLOW_SECURE_FORWARD
		);
	}

	public String getAuthDomain() {

		return this.getStr(
				AUTH_DOMAIN
		);
	}

	public AuthMethod getAuthMethod() {

		// A stored name that is not an AuthMethod constant, or a missing value, gives INTEGRATED.
		return this.getEnum(
				AUTH_METHOD,
				AuthMethod.class,
				AuthMethod.INTEGRATED
		);
	}

	public boolean getAutoHideProject() {

		return this.getBool(
				AUTO_HIDE_PROJECT
		);
	}

	public String getBody() {

		return this.getStr(
				BODY
		);
	}

	public String getCoverDirectory() {

		return this.getStr(
				COVER_DIRECTORY
		);
	}

	public String getFilesDirectory() {

		return this.getStr(
				FILES_DIRECTORY
		);
	}

	public int getLaunchpadWindowHeight() {

		return this.getInt(
				LAUNCHPAD_WINDOW_HEIGHT
		);
	}

	public int getLaunchpadWindowWidth() {

		return this.getInt(
				LAUNCHPAD_WINDOW_WIDTH
		);
	}

	public int getLaunchpadWindowX() {

		return this.getInt(
				LAUNCHPAD_WINDOW_X
		);
	}

	public int getLaunchpadWindowY() {

		return this.getInt(
				LAUNCHPAD_WINDOW_Y
		);
	}

	public String getPassword() {

		return this.getStr(
				PASSWORD
		);
	}

	public String getSender() {

		return this.getStr(
				SENDER
		);
	}

	public String getSendOnBehalf() {

		return this.getStr(
				SEND_ON_BEHALF
		);
	}

	public String getSenderSignature() {

		return this.getStr(
				SENDER_SIGNATURE
		);
	}

	public SendProject getSendProject() {

		return this.getEnum(
				SEND_PROJECT,
				SendProject.class,
				SendProject.CONTENT
		);
	}

	/**
	 * The constant is parsed once per instance, and the same Set object is returned on every later
	 * call.
	 */
	public Set<String> getSendProjectExt() {

		if (this.sendProjectExtCache == null) {

			this.sendProjectExtCache =
					SendProject.parse(
							SEND_PROJECT_EXT
					);
		}

		return this.sendProjectExtCache;
	}

	public String getSendProjectExtStr() {

		return SEND_PROJECT_EXT;
	}

	public boolean getShowOptionsByDefault() {

		return this.getBool(
				SHOW_OPTIONS_BY_DEFAULT
		);
	}

	public String getSubject() {

		return this.getStr(
				SUBJECT
		);
	}

	public int getSubmissionWindowHeight() {

		return this.getInt(
				SUBMISSION_WINDOW_HEIGHT
		);
	}

	public int getSubmissionWindowWidth() {

		return this.getInt(
				SUBMISSION_WINDOW_WIDTH
		);
	}

	public int getSubmissionWindowX() {

		return this.getInt(
				SUBMISSION_WINDOW_X
		);
	}

	public int getSubmissionWindowY() {

		return this.getInt(
				SUBMISSION_WINDOW_Y
		);
	}

	public void removePropertyChangeListener(
			PropertyChangeListener listener
	) {

		this.changeSupport.removePropertyChangeListener(
				listener
		);
	}

	public void removePropertyChangeListener(
			String propertyName,
			PropertyChangeListener listener
	) {

		this.changeSupport.removePropertyChangeListener(
				propertyName,
				listener
		);
	}

	public void setAllowDownloadProtected(
			boolean v
	) {

		this.setBool(
				ALLOW_DOWNLOAD_PROTECTED,
				v
		);
	}

	public void setAllowSecureForward(
			boolean v
	) {

		this.setBool(
				ALLOW_SECURE_FORWARD,
				v
		);
	}

	public void setAuthDomain(
			String v
	) {

		this.setStr(
				AUTH_DOMAIN,
				v
		);
	}

	public void setAuthMethod(
			AuthMethod v
	) {

		// A null v throws NullPointerException before anything is stored.
		this.setStr(
				AUTH_METHOD,
				v.name()
		);
	}

	public void setAutoHideProject(
			boolean v
	) {

		this.setBool(
				AUTO_HIDE_PROJECT,
				v
		);
	}

	public void setBody(
			String v
	) {

		this.setStr(
				BODY,
				v
		);
	}

	public void setCoverDirectory(
			String v
	) {

		this.setStr(
				COVER_DIRECTORY,
				v
		);
	}

	public void setFilesDirectory(
			String v
	) {

		this.setStr(
				FILES_DIRECTORY,
				v
		);
	}

	public void setLaunchpadWindowHeight(
			int v
	) {

		this.setInt(
				LAUNCHPAD_WINDOW_HEIGHT,
				v
		);
	}

	public void setLaunchpadWindowWidth(
			int v
	) {

		this.setInt(
				LAUNCHPAD_WINDOW_WIDTH,
				v
		);
	}

	public void setLaunchpadWindowX(
			int v
	) {

		this.setInt(
				LAUNCHPAD_WINDOW_X,
				v
		);
	}

	public void setLaunchpadWindowY(
			int v
	) {

		this.setInt(
				LAUNCHPAD_WINDOW_Y,
				v
		);
	}

	public void setPassword(
			String v
	) {

		this.setStr(
				PASSWORD,
				v
		);
	}

	public void setSender(
			String v
	) {

		this.setStr(
				SENDER,
				v
		);
	}

	public void setSenderSignature(
			String v
	) {

		this.setStr(
				SENDER_SIGNATURE,
				v
		);
	}

	public void setSendProject(
			SendProject v
	) {

		// The previous value is read first so the event can report it.
		SendProject was =
				this.getSendProject();

		// A null argument is stored as CONTENT.
		SendProject stored =
				(v == null)
						? SendProject.CONTENT
						: v;

		// The stored name and the preference are written directly rather than through StrProp.set.
		// This way the event below carries SendProject constants rather than names, and no event
		// fires when the old and new constants are equal.
		this.strStore.get(
				SEND_PROJECT
		).current =
				stored.name();

		this.prefs.put(
				SEND_PROJECT,
				stored.name()
		);

		this.changeSupport.firePropertyChange(
				SEND_PROJECT,
				was,
				stored
		);
	}

	public void setShowOptionsByDefault(
			boolean v
	) {

		this.setBool(
				SHOW_OPTIONS_BY_DEFAULT,
				v
		);
	}

	public void setSubject(
			String v
	) {

		this.setStr(
				SUBJECT,
				v
		);
	}

	public void setSubmissionWindowHeight(
			int v
	) {

		this.setInt(
				SUBMISSION_WINDOW_HEIGHT,
				v
		);
	}

	public void setSubmissionWindowWidth(
			int v
	) {

		this.setInt(
				SUBMISSION_WINDOW_WIDTH,
				v
		);
	}

	public void setSubmissionWindowX(
			int v
	) {

		this.setInt(
				SUBMISSION_WINDOW_X,
				v
		);
	}

	public void setSubmissionWindowY(
			int v
	) {

		this.setInt(
				SUBMISSION_WINDOW_Y,
				v
		);
	}

	private boolean getBool(
			String key
	) {

		// The key must have been installed as a boolean in the constructor; otherwise get() is
		// called on null and throws.
		return this.boolStore.get(
				key
		).get();
	}

	private <E extends Enum<E>>E getEnum(
			String key,
			Class<E> type,
			E defVal
	) {

		try {

			// Enum.valueOf throws NullPointerException for a null name and
			// IllegalArgumentException for an unknown one; both fall through to defVal.
			return Enum.valueOf(
					type,
					this.getStr(
							key
					)
			);
		}

		catch (Exception x) {

			return defVal;
		}
	}

	private int getInt(
			String key
	) {

		return this.intStore.get(
				key
		).get();
	}

	private String getStr(
			String key
	) {

		return this.strStore.get(
				key
		).get();
	}

	/**
	 * The install overload is chosen by the default's type. The constructor's (String)null casts
	 * pick the string store for settings with no default text.
	 */
	private void install(
			String key,
			boolean dv
	) {

		this.boolStore.put(
				key,
				new BoolProp(
						key,
						dv
				)
		);
	}

	private void install(
			String key,
			int dv
	) {

		this.intStore.put(
				key,
				new IntProp(
						key,
						dv
				)
		);
	}

	private void install(
			String key,
			String dv
	) {

		this.strStore.put(
				key,
				new StrProp(
						key,
						dv
				)
		);
	}

	private void setBool(
			String key,
			boolean v
	) {

		this.boolStore.get(
				key
		).set(
				v
		);
	}

	private void setInt(
			String key,
			int v
	) {

		this.intStore.get(
				key
		).set(
				v
		);
	}

	private void setStr(
			String key,
			String v
	) {

		this.strStore.get(
				key
		).set(
				v
		);
	}

	private final class BoolProp {

		/**
		 * A null value means the preference has not been loaded yet.
		 */
		private Boolean current;

		private final boolean defValue;

		private final String key;

		BoolProp(
				String key,
				boolean defValue
		) {

			this.key =
					key;

			this.defValue =
					defValue;
		}

		boolean get() {

			// The preference is loaded once; later changes to the stored value made outside this
			// instance are not seen.
			if (this.current == null) {

				this.current =
						prefs.getBoolean(
								this.key,
								this.defValue
						);
			}

			return this.current;
		}

		void set(
				boolean v
		) {

			// Calling get() before overwriting loads the stored value, so the event carries the
			// real old value even if the property was never read.
			boolean was =
					this.get();

			this.current =
					v;

			prefs.putBoolean(
					this.key,
					v
			);

			// No event reaches listeners when the old and new values are equal.
			changeSupport.firePropertyChange(
					this.key,
					was,
					v
			);
		}
	}

	private final class IntProp {

		private Integer current;

		private final int defValue;

		private final String key;

		IntProp(
				String key,
				int defValue
		) {

			this.key =
					key;

			this.defValue =
					defValue;
		}

		int get() {

			if (this.current == null) {

				this.current =
						prefs.getInt(
								this.key,
								this.defValue
						);
			}

			return this.current.intValue();
		}

		void set(
				int v
		) {

			int was =
					this.get();

			this.current =
					Integer.valueOf(
							v
					);

			prefs.putInt(
					this.key,
					v
			);

			changeSupport.firePropertyChange(
					this.key,
					was,
					v
			);
		}
	}

	private final class StrProp {

		private String current;

		private final String defValue;

		private final String key;

		StrProp(
				String key,
				String defValue
		) {

			this.key =
					key;

			this.defValue =
					defValue;
		}

		String get() {

			// For strings, null also stands for "not loaded". A setting whose value is null
			// therefore re-reads preferences on every get and returns the default while nothing is
			// stored.
			if (this.current == null) {

				this.current =
						prefs.get(
								this.key,
								this.defValue
						);
			}

			return this.current;
		}

		void set(
				String v
		) {

			String was =
					this.get();

			this.current =
					v;

			// Preferences.put throws on a null value, so null removes the stored entry instead.
			// The next get then falls back to the default: after setBody(null), getBody returns
			// "Files are ready for pickup.", while the event just fired reports null.
			if (v != null) {

				prefs.put(
						this.key,
						v
				);
			}

			else {

				prefs.remove(
						this.key
				);
			}

			changeSupport.firePropertyChange(
					this.key,
					was,
					v
			);
		}
	}
}

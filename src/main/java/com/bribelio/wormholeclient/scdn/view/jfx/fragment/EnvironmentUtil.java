package com.bribelio.wormholeclient.scdn.view.jfx.fragment;

/**
 * Decides layout details from the running environment.
 */
public class EnvironmentUtil {

	/***
	 * Uses the Mac-like layout everywhere except on Windows, unless the
	 * force property is set.
	 *
	 * @return - true for Mac-like, false otherwise.
	 */
	public static boolean useMacintoshLayout() {
		// Boolean.valueOf is true only for "true" in any case. An unset or other value gives
		// false.
		boolean forceMacLayout = Boolean.valueOf(System.getProperty(FORCE_MAC_LAYOUT_PROP));
		final boolean windows = System.getProperty("os.name").startsWith("Windows");
		// The force property only changes the result on Windows, since every other system already
		// gets the Mac layout.
		return !windows || forceMacLayout;
	}

	/**
	 * System property that forces the mac-like layout.
	 */
	private static String FORCE_MAC_LAYOUT_PROP = "com.bribelio.wormholeclient.force-mac-layout";
}

/*
 * Starts a scan through the passenger service for a readable regular file and keeps the resulting
 * task per canonical file. Asking again for the same file returns the stored task instead of
 * starting another scan.
 */
package com.bribelio.wormholeclient.scdn.model;

import com.bribelio.wormholeclient.service.PassengerScanTask;
import com.bribelio.wormholeclient.service.PassengerService;

import java.io.File;
import java.util.HashMap;

public final class ScanModel {

	private final PassengerService service;

	private final HashMap<File, PassengerScanTask> store;

	public ScanModel(
			PassengerService service
	) {

		this.service =
				service;

		this.store =
				new HashMap<>();
	}

	public PassengerScanTask scan(
			File file
	) {

		File f;

		try {

			// Canonicalizing lets different paths to one file share one entry. Any failure here,
			// or a missing, non-regular or unreadable file, gives null.
			f =
					file.getCanonicalFile();
		}
		catch (Exception x) {

			return null;
		}

		if (!f.exists()) {

			return null;
		}

		if (!f.isFile()) {

			return null;
		}

		if (!f.canRead()) {

			return null;
		}

		if (!this.store.containsKey(f)) {

			this.store.put(
					f,
					this.service.scan(
							f
					)
			);
		}

		return this.store.get(
				f
		);
	}
}

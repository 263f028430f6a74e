/*
 * Thin adapter that passes a file and its progress callback to the CSV service and returns the
 * load task the service gives back.
 */
package com.bribelio.wormholeclient.scdn.model;

import com.bribelio.wormholeclient.service.CSVLoadTask;
import com.bribelio.wormholeclient.service.CSVProgress;
import com.bribelio.wormholeclient.service.CSVService;

import java.io.File;

public class LoadModel {
	private final CSVService service;

	public LoadModel(CSVService service) {
		super();
		this.service = service;
	}

	public CSVLoadTask load(File file, CSVProgress cp) {
		return service.initiate(file, cp);
	}

}

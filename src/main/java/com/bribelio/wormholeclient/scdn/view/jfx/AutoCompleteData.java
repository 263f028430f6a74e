/*
 * Keeps a list of autocomplete strings without repeats, shared through one instance and saved one
 * per line in a text file under a per-user application data folder. Building the instance finds
 * the folder, creates it and an empty file when needed, and loads every line into the observable
 * list. addItem adds a string not yet present and rewrites the whole file from the list, so the
 * file matches the list in insertion order.
 */
package com.bribelio.wormholeclient.scdn.view.jfx;

import com.bribelio.foundation.string.StringUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.Iterator;

import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class AutoCompleteData {
	
	private static final String DATA_PATH = "autocomplete.txt";
	private static final String APP_PATH = "studiocdn";
	
	public static final AutoCompleteData INSTANCE = new AutoCompleteData();
	
	private final ObservableList<String> dataList = FXCollections.observableArrayList();
	
	/**
	 * Instance fields are set before the constructor body runs, so the file is resolved before
	 * populateAutocompleteList reads it. A RuntimeException from userDataFile here makes creation
	 * of INSTANCE, and so class initialisation, fail.
	 */
	private final File dataFile = userDataFile(DATA_PATH);

	private AutoCompleteData(){
		populateAutocompleteList();
	}
	
	public static AutoCompleteData getInstance(){
		return INSTANCE;
	}

	public ObservableList<String> getList()
	{
		return dataList;
	}

	public void addItem(String item)
	{
		if(!dataList.contains(item)) {
			dataList.add(item);

			// Can optimize, only need to append...
			SaveDataList();
		}
	}

	private void populateAutocompleteList() {
		try {
			BufferedReader reader = new BufferedReader(new FileReader(dataFile));
			String dataLine;

			// Each line is added as it is, with no duplicate check, so repeated or blank lines in
			// the file become list entries.
			while((dataLine = reader.readLine()) != null)
			{
				dataList.add(dataLine);
			}
			
			reader.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void SaveDataList() {
		try {
			// Opening with append false empties the file; the loop then writes every list entry
			// followed by the platform line separator.
			BufferedWriter writer = new BufferedWriter(new FileWriter(dataFile, false));

			Iterator<String> dataIterator = dataList.iterator();
			while(dataIterator.hasNext()) {
				CharSequence seq = dataIterator.next();
				writer.append(seq);
				writer.newLine();
			}

			writer.flush();
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static File userDataFile(String filename) {
		File rval = new File(appDataDir(), filename);
		// An absent file is created empty by opening it in read-write mode and closing the channel
		// at once; a failure to close is ignored.
		if (!rval.exists()) {
			FileChannel ch = null;
			try {	
				ch = new RandomAccessFile(rval, "rw").getChannel();
			} catch (IOException iox) {
				throw new RuntimeException("cannot create data file '" + rval + "'", iox);
			} finally {
				if (ch != null) {
					try {
						ch.close();
					} catch (Exception x) {
						//eat
					}
				}
			}
		}
		return rval;
	}
	
	private static File appDataDir() {
		// Candidates are tried in order and the first usable one wins: APPDATA/studiocdn, then
		// home/Application Data/studiocdn, then home/.studiocdn. For example, with APPDATA unset
		// and no Application Data folder under home, the second candidate gives null and the
		// result is home/.studiocdn.
		if (System.getenv("APPDATA") != null) {
			File proposed = checkAndFulfillDirectory(
					existingDir(System.getenv("APPDATA")), 
					APP_PATH);
			if (proposed != null) return proposed;
		}
		if (System.getProperty("user.home") != null) {
			File proposed = checkAndFulfillDirectory(
					existingDir(System.getProperty("user.home"), "Application Data"), 
					APP_PATH);
			if (proposed != null) return proposed;
		}
		if (System.getProperty("user.home") != null) {
			String appPath = "." + APP_PATH;
			File proposed = checkAndFulfillDirectory(
					existingDir(System.getProperty("user.home")), 
					"." + APP_PATH);
			if (proposed != null) return proposed;
		}
		throw new RuntimeException();
	}
	
	/**
	 * Returns base/appPath and creates it if missing; gives null when base is null, mkdir fails,
	 * or the path exists but is not a directory.
	 */
	private static File checkAndFulfillDirectory(File base, String appPath) {
		File rval;
		if (base == null) {
			rval = null;
		} else {
			File temp = new File(base, appPath);
			if (!temp.exists()) {
				rval = temp.mkdir()?temp:null;
			} else {
				rval = temp.isDirectory()?temp:null;
			}
		}
		return rval;
	}

	/**
	 * Joins the segments onto base and returns the result only if it is an existing directory; a
	 * null or blank base gives null.
	 */
	private static File existingDir(String base, String... more) {
		File rval;
		if (StringUtil.nullOrBlank(base)) {
			rval = null;
		} else {
			File accum = new File(base);
			for (String seg : more) {
				accum = new File(accum, seg);
			}
			rval = accum.isDirectory()?accum:null;
		}
		return rval;
	}
}

/*
 * Reads a recipient CSV into one map per data row, keyed by the lower-cased header names. load
 * requires a header with an email column and checks the email of each row through
 * EmailAddress.valid. It stops at the first bad row with a CSVRowException that carries the row
 * number. When an email cell carries a friendly name, the address is replaced by its proper form
 * and an empty name column is filled from it.
 */
package com.bribelio.wormholeclient.service.impl;

import com.bribelio.wormholeclient.service.CSVMissingEmailColumnException;
import com.bribelio.wormholeclient.service.CSVRowException;
import com.bribelio.wormholeclient.service.EmailAddress;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.supercsv.cellprocessor.Optional;
import org.supercsv.cellprocessor.ift.CellProcessor;
import org.supercsv.io.CsvMapReader;
import org.supercsv.io.ICsvMapReader;
import org.supercsv.prefs.CsvPreference;

/**
 * Reading a CSV and process the data
 *
 */

public final class ProcessCSV {

	private static final String COLUMN_EMAIL = "email";

	private static final String COLUMN_NAME = "name";

	public static List<Map<String, Object>> load(File csvfile)
			throws Exception {
		ICsvMapReader mapReader = null;
		List<Map<String, Object>> lsMap = null;
		try {
			if (csvfile == null)
				throw new FileNotFoundException();
			mapReader = new CsvMapReader(new FileReader(csvfile),
					CsvPreference.STANDARD_PREFERENCE);
			// getHeader(true) reads the first line as the header. A null header means the file has
			// no lines, and that is reported as a missing email column.
			String[] header = mapReader.getHeader(true);
			if (header == null)
				throw new CSVMissingEmailColumnException();

			// Lower-casing happens in place, so a column named Email or EMAIL still matches, and
			// the row maps use lower-case keys.
			header = headerToLowerCase(header); // lowercase header
			if (!validateHeaderColumn(header, COLUMN_EMAIL))
				throw new CSVMissingEmailColumnException();

			// Every column gets an Optional processor, so empty cells arrive as null instead of
			// failing. An empty email cell then triggers the CSVRowException below.
			CellProcessor[] processors = getProcessors(header.length);
			lsMap = new ArrayList<>();
			Map<String, Object> map;
			while ((map = mapReader.read(header, processors)) != null) {
				Object email = map.get(COLUMN_EMAIL);
				if (email == null)
					throw new CSVRowException(mapReader.getRowNumber());

				if (validateEmail(email.toString()))
					map = checkAndOverwriteFriendlyName(map); // friendly name validation and finding
				else
					throw new CSVRowException(mapReader.getRowNumber());

				lsMap.add(map);
			}
			return lsMap;
		} catch (Exception ex) {
			throw ex;
		} finally {
			// Closing in finally releases the file on success and on every exception. If the
			// FileReader cannot be opened, mapReader is still null and nothing is closed.
			if (mapReader != null) {
				mapReader.close();
			}
		}
	}

	private static CellProcessor[] getProcessors(int columnLength) {
		final CellProcessor[] processors = new CellProcessor[columnLength];
		for (int i = 0; i < columnLength; i++)
			processors[i] = new Optional();
		return processors;
	}

	private static String[] headerToLowerCase(String str[]) {
		for (int i = 0; i < str.length; i++) {
			if (str[i] != null)
				str[i] = str[i].toLowerCase();
		}
		return str;
	}

	private static boolean validateHeaderColumn(String str[], String column) {
		List<String> lst = Arrays.asList(str);
		if (lst.contains(column))
			return true;
		return false;
	}

	// email format validation
	private static boolean validateEmail(String email) {
		if (email != null && !email.trim().equals("")) {
			if (EmailAddress.valid(email, null))
				return true;
		}
		return false;

	}

	// check the friendly name and overwrite if the name value-match
	private static Map<String, Object> checkAndOverwriteFriendlyName(
			Map<String, Object> mapObj) {
		Object valEmail = mapObj.get(COLUMN_EMAIL);
		Object valName = mapObj.get(COLUMN_NAME);

		EmailAddress emailObj = new EmailAddress(valEmail.toString(), null);
		if (emailObj.friendly() != null) {
			mapObj.put(COLUMN_EMAIL, emailObj.proper());
			if (valName == null || valName.toString().trim().equals(""))
				mapObj.put(COLUMN_NAME, emailObj.friendly());
		}
		return mapObj;
	}
}

/*
 * Tracks a list of recipient CSV files, each held in a CsvContents that pairs the file with its
 * load task, parsed addresses and status text. Adding or reloading a file asks the given LoadModel
 * to start a load with this model's shared CSVProgress callback, and then parses the task's result
 * at once. The callback sets the status text and fires CSVCOMPLETED or CSVERROR at the file's
 * index. List edits fire indexed CSVFILE events, and VALID reports whether the model holds at
 * least one file and each file has yielded a recipient.
 */
package com.bribelio.wormholeclient.scdn.model;

import com.bribelio.wormholeclient.service.CSVLoadTask;
import com.bribelio.wormholeclient.service.CSVProgress;
import com.bribelio.wormholeclient.service.EmailAddress;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;

/**
 * <code>CsvModel</code> is a model of the CSV file list.
 */
public class CsvModel {
    /**
     * The name of the property, {@value CSVFILE}.
     */
    public static final String CSVFILE = "csvfile";
    public static String VALID = "valid";
    public static final String CSVCOMPLETED = "csvcompleted";
    public static final String CSVERROR = "csverror";
    private final PropertyChangeSupport changeSupport;
    /**
     * List positions are the indexes sent with CSVFILE, CSVCOMPLETED and CSVERROR events.
     */
    private final List<CsvContents> csvContents;
    /**
     * One callback is shared by every load this model starts; it finds the matching entry by its
     * file.
     */
    private final CSVProgress cp;

    public class CsvContents {
        private File csvFile;
        private ArrayList<EmailAddress> recipients;
        private CSVLoadTask csvLoad;
        private String status;

        CsvContents(File newCsvFile) {
            recipients = new ArrayList<>();
            csvFile = newCsvFile;
        }

        public File getCsvFile() {
            return csvFile;
        }

        public void setCsvFile(File csvFile) {
            this.csvFile = csvFile;
        }

        public ArrayList<EmailAddress> getRecipientsList() {
            return recipients;
        }

        public CSVLoadTask getCsvLoad() {
            return csvLoad;
        }

        public void setCsvLoad(CSVLoadTask csvLoad) {
            this.csvLoad = csvLoad;
        }

        /**
         * setCsvLoad must have been called first. Rows read through get() on the task's
         * recipients() result become addresses built from their email and name entries, and are
         * appended, so parsing twice without clearing doubles the list.
         */
        public void parse() {
            try {
                @SuppressWarnings({ "unchecked", "rawtypes" }) final List<Map<String, Object>> csvMapList = (List) csvLoad
                        .recipients().get();
                for (Map<String, Object> csvMap : csvMapList) {
                    EmailAddress address = new EmailAddress((String) csvMap.get("email"), (String) csvMap.get("name"));
                    recipients.add(address);
                }
            } catch (InterruptedException | ExecutionException e) {
                // Restores the interrupt flag, which is cleared when get() throws
                // InterruptedException.
                if (e instanceof InterruptedException) {
                    Thread.currentThread().interrupt();
                }
                // The exceptions come from get() before any row is added, so the entry keeps its
                // earlier recipients and checkValid still counts them.
                setStatus("error");
                System.out.println("Bad CSV File");
            }
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    /**
     * Create a new, empty model.
     */
    public CsvModel() {
        changeSupport = new PropertyChangeSupport(this);
        csvContents = new ArrayList<CsvContents>();
        // done loading... or in error/done loading
        cp = new CSVProgress() {
            @Override
            public void failed(File target, Exception e) {
                // index counts every entry, so it stays equal to each entry's position in
                // csvContents.
                int index = 0;
                for (final CsvContents content : csvContents) {
                    // File.equals compares path names, so the target must carry the same path the
                    // file was added under.
                    if (content.csvFile.equals(target)) {
                        System.out.println("An error occured with message " + e.getLocalizedMessage());
                        content.setStatus("error");
                        changeSupport.fireIndexedPropertyChange(CSVERROR, index, null, e);
                    }
                    index++;
                }
                System.out.println(e);
            }

            @Override
            public void completed(File target, int recipientsNumber) {
                int index = 0;
                for (final CsvContents content : csvContents) {
                    if (content.csvFile.equals(target)) {
                        // Example: a completed load of 12 rows sets the status to "loaded 12
                        // addresses" and fires CSVCOMPLETED with the new value 12 at that entry's
                        // index.
                        content.setStatus("loaded " + recipientsNumber + " addresses");
                        changeSupport.fireIndexedPropertyChange(CSVCOMPLETED, index, null, recipientsNumber);
                    }
                    index++;
                }
                System.out.println("Num recipients = " + recipientsNumber);
            }
        };
    }

    /**
     * Add a {@link File} into this model. Each new file must be unique,
     * and the model will not allow duplicates.
     * @param newCsvFile The {@link File} to add.
     */
    public void add(File newCsvFile, LoadModel loader) {
        // The size before appending is the position the new entry will take; with two files
        // already held, the new one gets index 2.
        int idx = csvContents.size();
        boolean wasValid = checkValid();
        // File.equals judges duplicates, so the same file given once by a relative path and once
        // by an absolute path counts as two files.
        if (!fileExists(newCsvFile)) {
            // Fired before the entry is appended, so a listener that reads the model during this
            // event finds only the earlier files.
            changeSupport.fireIndexedPropertyChange(CSVFILE, idx, null, newCsvFile);
            csvContents.add(new CsvContents(newCsvFile));
            // Starts the load with the shared callback and parses its result before add returns.
            csvContents.get(idx).setCsvLoad(loader.load(newCsvFile, cp));
            csvContents.get(idx).parse();
            // VALID fires only when validity changes; a file that yields no rows turns a valid
            // model invalid.
            changeSupport.firePropertyChange(VALID, wasValid, checkValid());
        }
    }

    private boolean fileExists(File file) {
        for (CsvContents content : csvContents) {
            if (content.getCsvFile().equals(file)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param listener
     * @see PropertyChangeSupport#addPropertyChangeListener(PropertyChangeListener)
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(listener);
    }

    /**
     * @param propertyName
     * @param listener
     * @see PropertyChangeSupport#addPropertyChangeListener(String, PropertyChangeListener)
     */
    public void addPropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport.addPropertyChangeListener(propertyName, listener);
    }

    /**
     * @return The CSV files held by this model.
     */
    public List<File> csvFiles() {
        List<File> ret = new ArrayList<File>();
        for (CsvContents content : this.csvContents) {
            ret.add(content.getCsvFile());
        }
        return ret;
    }

    /**
     * Get a specific {@link File} stored by this model.
     * @param idx The index.
     * @return The CSV file.
     */
    public File get(int idx) {
        return csvContents.get(idx).getCsvFile();
    }

    public CSVProgress getCsvProgress() {
        return cp;
    }

    public boolean isValid() {
        return checkValid();
    }

    /**
     * Remove a {@link File} from the model.
     * @param idx The index.
     */
    public void remove(int idx) {
        // Checked before removal so that the VALID event can compare old and new validity; entries
        // after idx shift down by one.
        boolean wasValid = checkValid();
        CsvContents was = csvContents.remove(idx);
        changeSupport.fireIndexedPropertyChange(CSVFILE, idx, was.getCsvFile(), null);
        changeSupport.firePropertyChange(VALID, wasValid, checkValid());
    }

    /**
     * @param listener
     * @see PropertyChangeSupport#removePropertyChangeListener(PropertyChangeListener)
     */
    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(listener);
    }

    /**
     * @param propertyName
     * @param listener
     * @see PropertyChangeSupport#removePropertyChangeListener(String, PropertyChangeListener)
     */
    public void removePropertyChangeListener(String propertyName, PropertyChangeListener listener) {
        changeSupport.removePropertyChangeListener(propertyName, listener);
    }

    /**
     * Update the {@link File} at a specified CSV file maintained by this model.
     * @param idx The index.
     * @param v The new state.
     */
    public void update(int idx, File v) {
        // Only the File reference changes: the entry keeps its recipients, load task and status,
        // and no VALID event fires.
        File was = csvContents.get(idx).getCsvFile();
        csvContents.get(idx).setCsvFile(v);
        changeSupport.fireIndexedPropertyChange(CSVFILE, idx, was, v);
    }

    /**
     * Example: files with 3 and 0 recipients give false, and an empty model also gives false.
     */
    private boolean checkValid() {
        if (csvContents.size() == 0) {
            return false;
        }
        for (CsvContents content : csvContents) {
            if (content.getRecipientsList().size() == 0)
                return false;
        }
        return true;
    }

    public List<EmailAddress> getRecipients() {
        System.out.println("Begin of Recipients " + csvContents.size());

        List<EmailAddress> ret = new ArrayList<EmailAddress>();
        for (CsvContents content : csvContents) {
            // Entries still without recipients read their load results once more here.
            if (content.getRecipientsList().size() == 0) {
                content.parse();
            }
            // Addresses come out in file order, then in row order within each file, and are not
            // deduplicated across files.
            for (EmailAddress email : content.getRecipientsList()) {
                System.out.println(email.proper() + email.friendly());
                ret.add(email);
            }
        }
        System.out.println("End of Recipients");
        return ret;
    }

    public File getFileByName(String filename) {
        for (CsvContents content : csvContents) {
            // Matches the absolute path string exactly; returns null when no file matches.
            if (content.csvFile.getAbsolutePath().equals(filename)) {
                return content.csvFile;
            }
        }
        return null;
    }

    public void reloadCsv(int idx, LoadModel loader) {
        boolean wasValid = checkValid();
        // Cleared first because parse appends; without this, the old rows would be counted twice.
        csvContents.get(idx).recipients.clear();
        csvContents.get(idx).setCsvLoad(loader.load(csvContents.get(idx).getCsvFile(), cp));
        csvContents.get(idx).parse();
        changeSupport.firePropertyChange(VALID, wasValid, checkValid());
    }

    public void parse(int index) {
        csvContents.get(index).parse();
    }
}

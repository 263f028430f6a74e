/*
 * Collects the user's submission inputs (files, typed and CSV recipients, message, settings,
 * production options and project) in child models and exposes them through the SubmissionParams
 * accessors. A single shared listener recomputes the ready flag whenever a watched child property
 * changes, and fires a READY change to this model's own listeners. Separate listeners recompute
 * whether the project is sent when a file task is added or removed, or when the send-project
 * strategy or its extension set changes.
 */
package com.bribelio.wormholeclient.scdn.model;

import com.bribelio.enterprise.entity.EntityReference;
import com.bribelio.foundation.values.TX;
import com.bribelio.platform.entity.Domain;
import com.bribelio.wormholeclient.service.AuthMethod;
import com.bribelio.wormholeclient.service.CSVService;
import com.bribelio.wormholeclient.service.EmailAddress;
import com.bribelio.wormholeclient.service.PackageMessage;
import com.bribelio.wormholeclient.service.PassengerScanTask;
import com.bribelio.wormholeclient.service.PassengerService;
import com.bribelio.wormholeclient.service.Project;
import com.bribelio.wormholeclient.service.SubmissionParams;
import com.bribelio.wormholeclient.service.SubmissionService;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class SubmissionModel
  implements
    SubmissionParams
{
  /**
   * Property name fired by updateReady, so listeners can subscribe with
   * addPropertyChangeListener(READY, listener).
   */
  public static final String READY = "ready";

  private final ApplicationModel application = new ApplicationModel();
  private final PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
  private final FileModel files = new FileModel();
  private final CsvModel csvFiles = new CsvModel();
  private final LoadModel loader;
  private final MessageModel message = new MessageModel();
  private final ProductionOptionsModel productionOptions = new ProductionOptionsModel();
  /**
   * Set from outside after construction and null until setProgressHandler is called; this class
   * only stores it.
   */
  private SubmissionService.SubmissionProgressHandler progressHandler;
  private final ProjectModel project = new ProjectModel();
  /**
   * Cached result of the last updateReady call; isReady returns it without re-evaluating.
   */
  private boolean ready;
  /**
   * One instance is shared by every readiness registration, so any watched change triggers the
   * same full re-evaluation.
   */
  private final PropertyChangeListener readyListener = new ReadyListener();
  private final RecipientModel recipients = new RecipientModel();
  private final ScanModel scan;
  private final SettingsModel settings = new SettingsModel();

  public SubmissionModel(
    PassengerService pserv,
    CSVService cserv
  )
  {
    files.addPropertyChangeListener("valid", readyListener);
    csvFiles.addPropertyChangeListener(CsvModel.VALID, readyListener);
    recipients.addPropertyChangeListener(RecipientModel.VALID, readyListener);
    // Registered without a property name, so every property change of the message model
    // re-evaluates readiness.
    message.addPropertyChangeListener(readyListener);
    settings.addPropertyChangeListener("body", readyListener);
    settings.addPropertyChangeListener("subject", readyListener);
    settings.addPropertyChangeListener("authorizationDomain", readyListener);
    settings.addPropertyChangeListener("authMethod", readyListener);
    settings.addPropertyChangeListener("sender", readyListener);
    settings.addPropertyChangeListener("sendOnBehalf", readyListener);
    settings.addPropertyChangeListener("password", readyListener);
    // Sets the initial flag; no outside listener can be registered yet, so nobody receives this
    // first event. It runs before scan and loader are assigned, which is fine because updateReady
    // reads neither.
    updateReady();
    scan = new ScanModel(pserv);
    loader = new LoadModel(cserv);
    // The files property reports one task per event: a null new value means the old value was
    // removed, otherwise the new value was added.
    files.addPropertyChangeListener("files", new FileListener());
    settings.addPropertyChangeListener("sendProject", new SendProjectListener());
    settings.addPropertyChangeListener(SettingsModel.SEND_PROJECT_EXT, new SendProjectExtListener());
  }

  public void addPropertyChangeListener(PropertyChangeListener listener)
  {
    changeSupport.addPropertyChangeListener(listener);
  }

  public void addPropertyChangeListener(String propertyName,
    PropertyChangeListener listener)
  {
    changeSupport.addPropertyChangeListener(propertyName, listener);
  }

  @Override public boolean allowDownloadProtected()
  {
    return productionOptions.getAllowDownload();
  }

  @Override public boolean allowSecureForward()
  {
    return productionOptions.isAllowSecureForward();
  }

  @Override public boolean protectLinks()
  {
    return productionOptions.getProtectLinks();
  }

  @Override public Long expireDays()
  {
    return productionOptions.getExpireDays();
  }

  @Override public AuthMethod authMethod()
  {
    return settings.getAuthMethod();
  }

  /**
   * Any exception while parsing the authorization-domain entry makes this return null instead of
   * propagating.
   */
  @Override public EntityReference<Domain> domain()
  {
    try {
      return SettingsModel.extractDomainFromUserDomainEntry(settings.getAuthDomain());
    }
    catch (
      Exception x
    )
    {
      return null;
    }
  }

  @Override public boolean downloadNonWatermarked()
  {
    return productionOptions.isDownloadNonWatermarked();
  }

  @Override public List<PassengerScanTask> files()
  {
    return files.tasks();
  }

  public ApplicationModel getApplication()
  {
    return application;
  }

  public FileModel getFiles()
  {
    return files;
  }

  public CsvModel getCsv()
  {
    return csvFiles;
  }

  public MessageModel getMessage()
  {
    return message;
  }

  public ProductionOptionsModel getProductionOptions()
  {
    return productionOptions;
  }

  public SubmissionService.SubmissionProgressHandler getProgressHandler()
  {
    return progressHandler;
  }

  public ProjectModel getProject()
  {
    return project;
  }

  public RecipientModel getRecipients()
  {
    return recipients;
  }

  public ScanModel getScan()
  {
    return scan;
  }

  public SettingsModel getSettings()
  {
    return settings;
  }

  public boolean isReady()
  {
    return ready;
  }

  @Override public PackageMessage message()
  {
    return message.asMessage(settings.getSubject(), settings.getBody());
  }

  @Override public String password()
  {
    return settings.getPassword();
  }

  @Override public Project project()
  {
    // Null whenever the send-project flag is off, even if a project is set.
    return project.isSendProject() ? project.getProject() : null;
  }

  /**
   * Builds a fresh list of typed addresses followed by CSV recipients, so duplicates across the
   * two sources are kept and callers may modify it freely.
   */
  @Override public Collection<EmailAddress> recipients()
  {
    Collection<EmailAddress> ret = new ArrayList<>(recipients.addresses());
    ret.addAll(csvFiles.getRecipients());
    return ret;
  }

  public void removePropertyChangeListener(PropertyChangeListener listener)
  {
    changeSupport.removePropertyChangeListener(listener);
  }

  public void removePropertyChangeListener(String propertyName,
    PropertyChangeListener listener)
  {
    changeSupport.removePropertyChangeListener(propertyName, listener);
  }

  @Override public EmailAddress sender()
  {
    // Uses the same null second argument as the sender check in updateReady.
    return new EmailAddress(settings.getSender(), null);
  }

  public void setProgressHandler(SubmissionService.SubmissionProgressHandler progressHandler)
  {
    this.progressHandler = progressHandler;
  }

  @Override public String signature()
  {
    return settings.getSenderSignature();
  }

  @Override public String submissionVariant()
  {
    return SettingsModel.extractSubmissionVariantFromUserDomainEntry(
      settings.getAuthDomain()
    );
  }

  /**
   * && binds tighter than ||, so the last term means integrated auth, or else a valid sender plus
   * a password that normalizes to non-null. For example, valid files, invalid typed recipients but
   * a valid CSV, a valid message and INTEGRATED auth gives true whatever the sender and password
   * are.
   */
  private void updateReady()
  {
    boolean was = ready;
    ready =
      files.isValid()
        && (recipients.isValid() || csvFiles.isValid())
        && message.checkValid(settings.getSubject(), settings.getBody())
        && (settings.getAuthMethod() == AuthMethod.INTEGRATED
        || EmailAddress.valid(settings.getSender(), null)
        && TX.normalize(settings.getPassword()) != null);
    // PropertyChangeSupport skips the event when old and new are equal, so listeners hear only
    // real flips of the flag.
    changeSupport.firePropertyChange(READY, was, ready);
  }

  public LoadModel getLoader()
  {
    return loader;
  }

  /**
   * Lets the current SendProject strategy decide the new flag from the current flag, the single
   * changed task, all current tasks and the extension set. The casts expect the event values to be
   * PassengerScanTask.
   */
  private final class FileListener
    implements
    PropertyChangeListener
  {
    @Override public void propertyChange(PropertyChangeEvent evt)
    {
      Set<String> extensions = settings.getSendProjectExt();
      SendProject sp = settings.getSendProject();
      // Removal case: the removed task arrives as the old value.
      if (evt.getNewValue() == null) {
        project.setSendProject(sp.sendForRemoved(
          project.isSendProject(),
          (PassengerScanTask) evt.getOldValue(),
          files.tasks(),
          extensions
        ));
      }
      else {
        project.setSendProject(sp.sendForAdded(
          project.isSendProject(),
          (PassengerScanTask) evt.getNewValue(),
          files.tasks(),
          extensions
        ));
      }
    }
  }

  private final class ReadyListener
    implements
    PropertyChangeListener
  {
    @Override public void propertyChange(PropertyChangeEvent evt)
    {
      updateReady();
    }
  }

  /**
   * A changed extension set re-evaluates from all tasks and ignores the current flag, unlike the
   * per-file path.
   */
  private final class SendProjectExtListener
    implements
    PropertyChangeListener
  {
    @Override public void propertyChange(PropertyChangeEvent evt)
    {
      Set<String> extensions = settings.getSendProjectExt();
      SendProject sp = settings.getSendProject();
      project.setSendProject(sp.sendForAll(files.tasks(), extensions));
    }
  }

  private final class SendProjectListener
    implements
    PropertyChangeListener
  {
    @Override public void propertyChange(PropertyChangeEvent evt)
    {
      Set<String> extensions = settings.getSendProjectExt();
      // Takes the newly chosen strategy from the event itself rather than reading it back from
      // settings.
      SendProject sp = (SendProject) evt.getNewValue();
      project.setSendProject(sp.sendForAll(files.tasks(), extensions));
    }
  }

  /**
   * Reads the send-as-user value from production options.
   */
  @Override public String sendOnBehalf()
  {
    return productionOptions.getSendAsUser();
  }

  @Override public EmailAddress clientEmail()
  {
    return productionOptions.getClientEmail();
  }
}

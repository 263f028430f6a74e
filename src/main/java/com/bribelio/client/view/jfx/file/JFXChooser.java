/*
 * Adapts a JavaFX FileChooser to the Chooser interface, showing open dialogs owned by the window
 * of the node set as the window source. The FileChooser is created lazily on first use and holds
 * the caption, start directory and extension filters. A listener on the public filter list copies
 * each add, remove and reordering into the FileChooser's filters, converting each one through
 * adapt. With no window source set, the choose methods show nothing and return an empty result.
 */
package com.bribelio.client.view.jfx.file;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.wormholeclient.view.file.Chooser;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.collections.FXCollections;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.stage.FileChooser;
import javafx.stage.Window;

public final class JFXChooser implements Chooser {

  public JFXChooser() {
    super();
    filters.addListener(new FilterHandler());
  }

  /**
   * The node is read from the source once; later changes to that source are not followed.
   */
  public JFXChooser(final HasNode windowSource) {
    this();
    this.windowSource.set(windowSource.node());
  }

  @Override
  public StringProperty captionProperty() {
    return impl().titleProperty();
  }

  @Override
  public List<File> chooseMultiple() {
    if (this.windowSource.get() == null) {
      return Collections.emptyList();
    }
    final File curInit = this.impl().getInitialDirectory();
    // A start directory that no longer exists or is not a folder is cleared, so the dialog opens
    // at its default location.
    if (curInit != null && (!curInit.exists() || !curInit.isDirectory())) {
      this.impl().setInitialDirectory(null);
    }
    // A multiple choice is passed back unchanged and does not move the start directory.
    return this.intercept(this.impl().showOpenMultipleDialog(this.win()));
  }

  @Override
  public File chooseSingle() {
    if (this.windowSource.get() == null) {
      return null;
    }
    final File defDir = this.impl().getInitialDirectory();
    if (defDir == null || !defDir.exists() || !defDir.isDirectory()) {
      this.impl().setInitialDirectory(null);
    }
    // After a single choice the start directory moves to the chosen file's folder, through
    // intercept.
    return this.intercept(this.impl().showOpenDialog(this.win()));
  }

  @Override
  public String getCaption() {
    return this.impl().getTitle();
  }

  @Override
  public List<Filter> getFilters() {
    return this.filters;
  }

  @Override
  public File getStartDirectory() {
    return this.impl().getInitialDirectory();
  }

  @Override
  public Node getWindowSource() {
    return this.windowSource.get();
  }

  @Override
  public void setCaption(final String v) {
    this.impl().setTitle(v);
  }

  @Override
  public void setStartDirectory(final File v) {
    this.impl().setInitialDirectory(v);
  }

  @Override
  public void setWindowSource(final Node v) {
    this.windowSource.set(v);
  }

  @Override
  public ObjectProperty<Node> windowSourceProperty() {
    return this.windowSource;
  }

  @Override
  public ObjectProperty<File> workingDirectoryProperty() {
    return impl().initialDirectoryProperty();
  }

  /**
   * Each extension is cut to its bare alphanumeric part and given as a wildcard pattern, so ".txt"
   * becomes "*.txt". Forms that do
   * not match, such as "*.tar.gz", are dropped.
   */
  private FileChooser.ExtensionFilter adapt(final Filter filter) {
    final ArrayList<String> formatted = new ArrayList<>();
    for (final String inext : filter.extensions()) {
      final Matcher m = EXTRACT.matcher(inext);
      if (m.matches()) {
        formatted.add("*." + m.group(1));
      }
    }
    return new FileChooser.ExtensionFilter(filter.description(), formatted);
  }

  /**
   * Every accessor goes through here, so title, directory and filters all live on this one lazily
   * created FileChooser.
   */
  private FileChooser impl() {
    if (this.cachedImpl == null) {
      this.cachedImpl = new FileChooser();
    }
    return cachedImpl;
  }

  /**
   * A cancelled dialog gives null, and the start directory stays as it was.
   */
  private File intercept(final File file) {
    if (file != null) {
      this.impl().setInitialDirectory(file.getParentFile());
    }
    return file;
  }

  private List<File> intercept(final List<File> files) {
    return files;
  }

  private Window win() {
    // Needs the window source to be in a scene that has a window.
    return this.windowSource.get().getScene().getWindow();
  }

  private FileChooser cachedImpl;

  private final ObservableList<Filter> filters = FXCollections.observableArrayList();

  private final ObjectProperty<Node> windowSource = new SimpleObjectProperty<>();

  /* Takes the bare extension out of forms such as "*.txt", ".txt" or "txt". */
  private static final Pattern EXTRACT = Pattern.compile("(?:\\*?\\.)?(\\p{Alnum}+)",
                                                        Pattern.CASE_INSENSITIVE);

  /**
   * Keeps the FileChooser's filters in step with the filters list, index for index, so both lists
   * stay the same length and order.
   */
  private final class FilterHandler implements ListChangeListener<Filter> {

    @Override
    public void onChanged(final Change<? extends Filter> change) {
      // A change can hold several sub-changes, and each one is applied in turn.
      while (change.next()) {
        if (change.wasPermutated()) {
          // The affected range is copied before any write, because the writes would otherwise
          // overwrite entries that still have to move. The entry at old index i goes to
          // getPermutation(i); for a swap of [a, b], old is [a, b], then set(1, a) and set(0, b).
          final List<FileChooser.ExtensionFilter> old = new ArrayList<>(
              impl().getExtensionFilters().subList(change.getFrom(), change.getTo()));
          for (int i = change.getFrom(); i < change.getTo(); i++) {
            impl().getExtensionFilters().set(change.getPermutation(i), old.get(i - change.getFrom()));
          }
        } else if (change.wasUpdated()) {
          System.out.println("file extensions updated, what happens?");
        } else {
          // Removals and additions share the start index: each removal at pos shifts the rest
          // down, then the added filters are inserted from pos onward in order. Replacing two
          // filters at index 3 with one removes twice at 3, then inserts once at 3.
          int pos = change.getFrom();
          for (int i = 0; i < change.getRemovedSize(); i++) {
            impl().getExtensionFilters().remove(pos);
          }
          for (final Filter filter : change.getAddedSubList()) {
            impl().getExtensionFilters().add(pos++, adapt(filter));
          }
        }
      }
    }

  }

}

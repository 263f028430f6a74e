/*
 * Declares a file chooser set up through a caption, a start directory and a window source node,
 * each also exposed as a JavaFX property, plus a list of extension filters; callers then call
 * chooseSingle for one file or chooseMultiple for several.
 */
package com.bribelio.wormholeclient.view.file;

import com.bribelio.foundation.values.CP;
import com.bribelio.foundation.values.VF;

import java.io.File;
import java.util.Collection;
import java.util.List;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.scene.Node;

public interface Chooser {

    String getCaption();

    void setCaption(String caption);

    StringProperty captionProperty();

    File getStartDirectory();

    void setStartDirectory(File startDirectory);

    ObjectProperty<File> workingDirectoryProperty();

    Node getWindowSource();

    void setWindowSource(Node windowSource);

    ObjectProperty<Node> windowSourceProperty();

    /**
     * No setter is declared, so the returned list is the only route to the filters.
     */
    List<Filter> getFilters();

    File chooseSingle();

    List<File> chooseMultiple();

    /**
     * Pairs a description with its extensions in two final fields, each constructor passing the
     * description through VF.require and the extensions through CP.fix.
     */
    final class Filter {
        private final String description;
        private final List<String> extensions;

        /**
         * Constructor
         *
         * @param description the description for the filter
         * @param extensions the extensions for the filter
         */
        public Filter(
                final String description,
                final Collection<String> extensions) {

            this.description = VF.require(description);
            this.extensions = CP.fix(VF.require(extensions));
        }
        /**
         * Constructor
         *
         * @param description the description for the filter
         * @param extensions the extensions for the filter
         */
        public Filter(
                final String description,
                final String... extensions) {

            this.description = VF.require(description);
            this.extensions = CP.fix(extensions);
        }

        public String description() { return this.description; }
        public List<String> extensions() { return  this.extensions; }
    }


}

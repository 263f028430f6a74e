/*
 * Turns a collection of file progress specs into ProgressValues arcs keyed by file key, then
 * routes booked, folded, verified and uploaded-length events to them. All arcs share a total
 * length, an average-error adjustment and a gap flag, each computed from one observable list. When
 * SolvableBinding reports that list false, files are moved in LENGTH_ORDER into one combined arc
 * under a fixed key. From then on, their keys live only in the four small-prefixed maps, whose
 * values are rolled up into that arc.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment.progress;

import com.bribelio.wormholeclient.scdn.view.SubmissionProgressView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;

import javafx.beans.binding.Bindings;
import javafx.beans.value.ObservableBooleanValue;
import javafx.beans.value.ObservableDoubleValue;
import javafx.beans.value.ObservableLongValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;

public class ProgressArcs {
    private static final String SMALL_KEY = "Miscellaneous";
    /**
     * Keys with their own arc, plus the combined arc's key once it exists; a moved file's key is
     * removed from here.
     */
    private final HashMap<Object, ProgressValues> arcs;
    private final HashMap<Object, Boolean> smallBooked;
    private final HashMap<Object, Boolean> smallFolded;
    /**
     * Last length reported for each moved key, used to turn each update into a delta for the
     * combined arc.
     */
    private final HashMap<Object, Long> smallLengths;
    private final HashMap<Object, Boolean> smallVerified;
    
    private final ObservableLongValue totalLength;
    
    public ProgressArcs(
      final Collection<? extends SubmissionProgressView.FileProgressSpec> specs
    ) {
        super();
        arcs = new HashMap<>();
        smallBooked = new HashMap<>();
        smallFolded = new HashMap<>();
        smallLengths = new HashMap<>();
        smallVerified = new HashMap<>();
        
        final ObservableList<ProgressValues> arclist = FXCollections.observableArrayList();
        // These bindings are made before the loop fills the list, so each added element goes
        // through their change handlers and, for AverageError, has its error property bound.
        totalLength = new TotalLengthBinding(arclist);
        final ObservableDoubleValue adjustment = new AverageError(arclist);
        // The gap flag is the negation of SingleElementBinding over the same list.
        final ObservableBooleanValue useGap = Bindings.not(new SingleElementBinding(arclist));
        
        for(final SubmissionProgressView.FileProgressSpec spec: specs) {
            final ProgressValues p = new ProgressValues(
              spec.key(), spec.length(), totalLength, adjustment, useGap
            );
            arclist.add(p);
            arcs.put(p.key(), p);
        }
        
        final ObservableBooleanValue solvable = new SolvableBinding(arclist);
        
        if (!solvable.get()) {
            final ArrayList<ProgressValues> sorted = new ArrayList<>(arclist);
            Collections.sort(sorted, ProgressValues.LENGTH_ORDER);
            final ObservableList<ProgressValues> removed = FXCollections.observableArrayList();
            // The combined arc's length tracks the summed lengths of whatever has been moved into
            // it.
            final ObservableLongValue smallLength = new TotalLengthBinding(removed);
            final ObservableBooleanValue removedSolvable = new SolvableBinding(removed);
            
            final ProgressValues small = new ProgressValues(
              SMALL_KEY, smallLength, totalLength, adjustment, useGap
            );
            // The combined arc joins the list before any move, so it counts in every later
            // solvability check.
            arclist.add(small);
            arcs.put(small.key(), small);
            
            // move arcs into the shared one, in length order, until both sets are solvable
            for(final ProgressValues p: sorted) {
                // Each move creates the key's false or zero entries so later events for it reach
                // the combined arc. The loop stops once both lists are solvable; if that never
                // happens, every file ends up in the combined arc.
                arclist.remove(p);
                removed.add(p);
                smallLengths.put(p.key(), 0L);
                smallBooked.put(p.key(), false);
                smallVerified.put(p.key(), false);
                smallFolded.put(p.key(), false);
                arcs.remove(p.key());
                
                if (solvable.get() && removedSolvable.get()) {
                    break;
                }
            }
        }
    }
    
    public Collection<ProgressValues> arcs() {
        return Collections.unmodifiableCollection(arcs.values());
    }
    
    
    public void setBooked(final Object key) {
        // Keys with their own arc are set directly; keys known to neither map are ignored.
        if (arcs.containsKey(key)) {
            arcs.get(key).setBooked(true);
        } else if (smallBooked.containsKey(key)) {
            smallBooked.put(key, Boolean.TRUE);
            // The combined arc is booked only once every moved key is booked. The small maps are
            // filled only when the combined arc exists, so the lookup by SMALL_KEY cannot miss
            // here.
            arcs.get(SMALL_KEY).setBooked(allTrue(smallBooked.values()));
        }
    }
    
    
    public void setFolded(final Object key) {
        if (arcs.containsKey(key)) {
            arcs.get(key).setFolded(true);
        } else if (smallFolded.containsKey(key)) {
            smallFolded.put(key, Boolean.TRUE);
            arcs.get(SMALL_KEY).setFolded(allTrue(smallFolded.values()));
        }
    }
    
    
    public void setVerified(final Object key) {
        if (arcs.containsKey(key)) {
            arcs.get(key).setVerified(true);
        } else if (smallVerified.containsKey(key)) {
            smallVerified.put(key, Boolean.TRUE);
            arcs.get(SMALL_KEY).setVerified(allTrue(smallVerified.values()));
        }
    }
    
    
    /**
     * lengthSoFar is the running total for the file, not an increment.
     */
    public void update(final Object key, final long lengthSoFar) {
        if (arcs.containsKey(key)) {
            arcs.get(key).setUploaded(lengthSoFar);
        } else if (smallLengths.containsKey(key)) {
            final Long was = smallLengths.put(key, lengthSoFar);
            // Example: a moved file at 0 reported as 300 adds 300 to the combined arc; a later
            // report of 500 adds 200. A report lower than the last one subtracts.
            final long delta = lengthSoFar - was;
            final ProgressValues pv = arcs.get(SMALL_KEY);
            pv.setUploaded(pv.getUploaded() + delta);
        }
    }
    
    /**
     * Gives true for an empty collection; the maps hold only non-null values, so the unboxing does
     * not fail.
     */
    private boolean allTrue(final Collection<Boolean> values) {
        boolean rval = true;
        for(final Boolean b: values) {
            if (!b) {
                rval = false;
                break;
            }
        }
        return rval;
    }
    
    
}

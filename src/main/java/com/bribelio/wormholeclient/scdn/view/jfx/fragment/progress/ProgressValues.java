package com.bribelio.wormholeclient.scdn.view.jfx.fragment.progress;

import com.bribelio.foundation.values.VF;

import java.util.Comparator;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.binding.DoubleBinding;
import javafx.beans.property.BooleanProperty;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.LongProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.property.SimpleLongProperty;
import javafx.beans.value.ObservableBooleanValue;
import javafx.beans.value.ObservableDoubleValue;
import javafx.beans.value.ObservableLongValue;
import javafx.scene.Node;

/**
 * Value and calculation holder for the relative progress values of multiple
 * scdn.
 */
public final class ProgressValues {

    /**
     * The on-screen state for each scdn.
     */
    public enum Status {

        BOOKED,
        
        FOLDED,
        
        NONE,

        UPLOADED,

        UPLOADING,
        
        VERIFIED;

        void applyTo(Node n) {

        }
    }

    /**
     * Comparator that will order these objects by ascending length.
     */
    public static final Comparator<ProgressValues> LENGTH_ORDER
            = new Comparator<ProgressValues>() {

        // Lengths are widened to double before comparing, so the shortest scdn sorts first and
        // equal lengths compare as 0.
        @Override
        public int compare(ProgressValues o1, ProgressValues o2) {
            return Double.valueOf(o1.getLength())
                    .compareTo(Double.valueOf(o2.getLength()));
        }
    };

    /**
     * Minimum arc length in degrees. This much arc is always apportioned to a
     * scdn, even if it contains no message bytes.
     */
    public static final double MINIMUM;

    /**
     * Arc length gap between each scdn, in degrees.
     */
    private static final double GAP = 1;

    /**
     * If there are gaps, the minimum you'll see is the gap.
     */
    private static final double VISIBLE_MINIMUM = 1;

    static {
        // With GAP at 1 this is 2 degrees, so a minimum-size segment still shows 1 degree once its
        // gap is taken away, which matches VISIBLE_MINIMUM.
        MINIMUM = 2 * GAP;
    }

    /**
     * Adjusted length, which is the amount of arc length (in degrees) used to
     * draw the segment.
     */
    private final ObservableDoubleValue adjustedArclen;

    /**
     * Amount added to the arc length of segments if there are too many
     * zero-byte scdn.
     */
    private final ObservableDoubleValue adjustment;

    /**
     * If set, the scdn is booked in the message as a recipient.
     */
    private final BooleanProperty booked = new SimpleBooleanProperty();

    /**
     * Angle of the segment center. This is the point through which the
     * progress segment should be drawn, and is also the place where the text
     * element should be drawn.
     */
    private final ObservableDoubleValue centerAngle;

    /**
     * Error arc length in degrees: the raw length less the required length,
     * so zero or negative. Its magnitude is the number of degrees by which the
     * segment is extended beyond its raw length.
     */
    private final ObservableDoubleValue errorArclen;

    /**
     * If set, the scdn has been folded in the message; implies BOOKED.
     */
    private final BooleanProperty folded = new SimpleBooleanProperty();

    /**
     * Segments must be uniquely identifiable.
     */
    private final Object key;

    /**
     * Number of message bytes to confer on the scdn.
     */
    private final ObservableLongValue length;

    /**
     * Progess arc length. It is the amount of the raw arc that should be
     * "painted" to form a progress indication.
     */
    private final ObservableDoubleValue progArclen;

    /**
     * Raw arc length, from the scdn byte length.
     */
    private final ObservableDoubleValue rawArclen;

    /**
     * Required arc length, which is the raw length, but at least the minimum.
     */
    private final ObservableDoubleValue requiredArclen;

    /**
     * Set if the adjusted arc length is at least the minimum.
     */
    private final ObservableBooleanValue solvable;

    /**
     * Start angle of the progress segment.
     */
    private final ObservableDoubleValue startAngle;

    /**
     * Sum of all of the scdn lengths.
     */
    private final ObservableLongValue totalLength;

    /**
     * Number of message bytes uploaded for the scdn.
     */
    private final LongProperty uploaded = new SimpleLongProperty();

    /**
     * When uploading, use the GAP?
     */
    private final ObservableBooleanValue useGap;

    /**
     * If set, the scdn has been uploaded and verified, implies UPLOADED.
     */
    private final BooleanProperty verified = new SimpleBooleanProperty();

    /**
     * Adjusted angle excluding the gap.
     */
    private final ObservableDoubleValue visibleArcLen;
    
    /**
     * Canonical end angle (anti-clockwise from east) of the segment.
     */
    private final DoubleProperty position = new SimpleDoubleProperty();

    /**
     * Canonical constructor.
     *
     * @param key object uniquely naming the segment.
     * @param length length (in bytes) of the scdn.
     * @param totalLength sum of all scdn lengths.
     * @param adjustment arc adjustment made if there are loads of zero-byte
     * scdn about.
     * @param useGap enable gap if possible
     */
    public ProgressValues(Object key, long length,
            ObservableLongValue totalLength, ObservableDoubleValue adjustment,
            ObservableBooleanValue useGap) {

        // The fixed length is wrapped in its own property so that both constructors build the same
        // bindings.
        this(key, new SimpleLongProperty(length), totalLength, adjustment,
                useGap);
    }

    /**
     * Constructor with observable scdn length.
     *
     * @param key object uniquely naming the segment.
     * @param length length (in bytes) of the scdn.
     * @param totalLength sum of all scdn lengths.
     * @param adjustment arc adjustment made if there are loads of zero-byte
     * scdn about.
     * @param useGap enable gap if possible
     */
    public ProgressValues(Object key, ObservableLongValue length,
            ObservableLongValue totalLength, ObservableDoubleValue adjustment,
            ObservableBooleanValue useGap) {

        this.key = VF.require(key);
        this.length = VF.require(length);
        this.totalLength = VF.require(totalLength);
        this.adjustment = VF.require(adjustment);
        this.useGap = VF.require(useGap);

        // Order matters here. Each binding binds to the fields it reads in its own constructor, so
        // those fields must already be assigned, and a binding created before its inputs would
        // pass null to bind() and fail. The chain runs raw, required, error, adjusted, solvable,
        // visible, progress, center, start. The position and uploaded fields are set by their
        // field initializers before this body runs.
        rawArclen = new RawArc();
        requiredArclen = new RequiredArc();
        errorArclen = new ArcError();
        adjustedArclen = new AdjustedArc();
        solvable = new Solvable();
        visibleArcLen = new VisibleArc();
        progArclen = new ProgressArc();
        centerAngle = new CenterAngle();
        startAngle = new StartAngle();
    }

    /**
     * Adjusted arc length property getter.
     *
     * @return adjusted arc length.
     */
    public ObservableDoubleValue adjustedProperty() {
        return adjustedArclen;
    }

    public BooleanProperty bookedProperty() {
        return booked;
    }

    /**
     * Error arc length property getter.
     *
     * @return error arc length
     */
    public ObservableDoubleValue errorProperty() {
        return errorArclen;
    }

    public BooleanProperty foldedProperty() {
        return folded;
    }

    /**
     * Adjusted arc length getter.
     *
     * @return adjusted arc length
     */
    public double getAdjusted() {
        return adjustedArclen.get();
    }
    
    public boolean getBooked() {
        return booked.get();
    }

    /**
     * Error arc length getter.
     *
     * @return error arc length
     */
    public double getError() {
        return errorArclen.get();
    }
    
    public boolean getFolded() {
        return folded.get();
    }

    /**
     * Length property getter.
     *
     * @return length.
     */
    public long getLength() {
        return length.get();
    }

    /**
     * Same value as getAdjusted: the arc a segment occupies is its adjusted length, gap included.
     */
    public double getOccupies() {
        return adjustedArclen.get();
    }

    /**
     * Postion position getter.
     *
     * @return end position angle.
     */
    public double getPosition() {
        // Nothing in this class computes the position; it only changes through setPostition or
        // positionProperty.
        return position.get();
    }

    /**
     * Progress position getter.
     *
     * @return progess angle.
     */
    public double getProgress() {
        return progArclen.get();
    }

    /**
     * Raw arc length getter.
     *
     * @return raw arc length.
     */
    public double getRaw() {
        return rawArclen.get();
    }

    /**
     * Start angle getter.
     *
     * @return start angle.
     */
    public double getStart() {
        return startAngle.get();
    }

    /**
     * Get uploaded byte count property getter.
     *
     * @return uploaded byte count.
     */
    public long getUploaded() {
        return uploaded.get();
    }

    /**
     * Verified property getter.
     *
     * @return whether upload has been verified.
     */
    public boolean getVerified() {
        return verified.get();
    }

    /**
     * Visible arc length getter.
     *
     * @return visible arc length
     */
    public double getVisible() {
        return visibleArcLen.get();
    }

    /**
     * Solvable property getter.
     *
     * @return true if at least the minimum number of degrees is
     * available.
     */
    public boolean isSolvable() {
        return solvable.get();
    }

    /**
     * Use gap property getter.
     *
     * @return true if the gap can be used.
     */
    public boolean isUseGap() {
        return useGap.get();
    }

    /**
     * Key getter.
     *
     * @return the object identifying the segment
     */
    public Object key() {
        return key;
    }

    /**
     * Length property getter.
     *
     * @return length as an obseevable value.
     */
    public ObservableLongValue lengthProperty() {
        return length;
    }
    
    /**
     * Returns the same binding as adjustedProperty.
     */
    public ObservableDoubleValue occupiesProperty() {
        return adjustedArclen;
    }

    /**
     * Postion position getter.
     *
     * @return end position angle.
     */
    public DoubleProperty positionProperty() {
        return position;
    }

    /**
     * Progress arc length property getter.
     *
     * @return progress arc length
     */
    public ObservableDoubleValue progressProperty() {
        return progArclen;
    }

    /**
     * Raw arc length property getter.
     *
     * @return raw arc length
     */
    public ObservableDoubleValue rawProperty() {
        return rawArclen;
    }

    public void setBooked(boolean v) {
        booked.set(v);
    }
    
    public void setFolded(boolean v) {
        folded.set(v);
    }

    /**
     * Setting the position moves centerAngle, and through it startAngle.
     */
    public void setPostition(double v) {
        position.set(v);
    }

    public void setUploaded(long v) {
        uploaded.set(v);
    }
    
    public void setVerified(boolean v) {
        verified.set(v);
    }

    /**
     * Solvable property getter.
     *
     * @return true if at least the minimum number of degrees is
     * available.
     */
    public ObservableBooleanValue solvableProperty() {
        return solvable;
    }

    /**
     * Start angle property getter.
     *
     * @return start angle property.
     */
    public ObservableDoubleValue startProperty() {
        return startAngle;
    }

    /**
     * Get string representation for debugging.
     *
     * @return string rep.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('{').append(key).append(':')
                .append(" l=").append(length.get());
        sb.append(" raw=").append(rawArclen.get());
        sb.append(" req=").append(requiredArclen.get());
        sb.append(" act=").append(adjustedArclen.get());

        return sb.toString();
    }

    public LongProperty uploadedProperty() {
        return uploaded;
    }

    public BooleanProperty verifiedProperty() {
        return verified;
    }

    /**
     * Visible arc length property getter.
     *
     * @return the visible arc length (adjusted length less the GAP).
     */
    public ObservableDoubleValue visibleProperty() {
        return visibleArcLen;
    }

    /**
     * Observable binding to calculate the adjusted length of the arc.
     */
    private final class AdjustedArc extends DoubleBinding {

        /**
         * Default constructor.
         */
        private AdjustedArc() {
            // Recomputed when either the adjustment or the required length changes. For example, a
            // required length of 90 with an adjustment of 1.5 gives 91.5.
            bind(adjustment, requiredArclen);
        }

        /**
         * On change, add the adjustment to the required arc length.
         *
         * @return the new adjusted length
         */
        @Override
        protected double computeValue() {
            return requiredArclen.get() + adjustment.get();
        }
    }

    /**
     * Observable binding to calculate the arc length error.
     */
    private final class ArcError extends DoubleBinding {

        /**
         * Default constructor.
         */
        private ArcError() {
            bind(requiredArclen, rawArclen);
        }

        /**
         * On change, returns the difference between raw and required.
         *
         * @return raw arc length less required
         */
        @Override
        protected double computeValue() {
            // Required is never below raw, so this is 0 for segments of at least MINIMUM and
            // negative for smaller ones: raw 0.5 gives 0.5 - 2 = -1.5.
            return rawArclen.get() - requiredArclen.get();
        }
    }

    /**
     * Angle of the segment center.
     */
    private final class CenterAngle extends DoubleBinding {

        /**
         * Default constructor.
         */
        private CenterAngle() {
            bind(position, visibleArcLen);
        }

        /**
         * Calculate the angle of the segment center.
         *
         * @return the position plus half the visible arc length.
         */
        @Override
        protected double computeValue() {
            // For example, position 10 and visible arc 89 put the center at 10 + 44.5 = 54.5
            // degrees.
            return position.doubleValue() + visibleArcLen.doubleValue() / 2;
        }
    }

    /**
     * Calculates the progress arc length. This is the visual amount of the
     * complete arc that is painted through in order to indicate progress.
     */
    private final class ProgressArc extends DoubleBinding {

        private ProgressArc() {
            bind(uploaded, ProgressValues.this.length, visibleArcLen);
        }

        @Override
        protected double computeValue() {
            // A segment with zero or negative length counts as fully uploaded, which also avoids
            // dividing by zero. Otherwise the ratio is clamped to [0, 1], so an uploaded count
            // above the length or below zero still draws within the visible arc. For example, 50
            // of 200 bytes with a visible arc of 89 gives 0.25 * 89 = 22.25 degrees.
            double ratio = 0 >= ProgressValues.this.length.get() ? 1
                    : Math.max(0, Math.min(1,
                                    uploaded.doubleValue()
                                    / ProgressValues.this.length.doubleValue()));
            return ratio * visibleArcLen.doubleValue();
        }

    }

    /**
     * Observable binding to calculate the raw arc length, which is the
     * proportion of progess bar length that should be occupied by the
     * calculated length of this scdn.
     */
    private final class RawArc extends DoubleBinding {

        /**
         * Default constructor.
         */
        private RawArc() {
            bind(ProgressValues.this.length, totalLength);
        }

        /**
         * On change, calculate the contribution of the scdn to the overall
         * length, express as a fraction of arc and multiply by full arc.
         *
         * @return the calculated arc length.
         */
        @Override
        protected double computeValue() {
            // A total of zero or less gives no raw arc and avoids dividing by zero. Otherwise the
            // fraction is clamped to [0, 1]. For example, 250 of 1000 bytes gives 0.25 * 360 = 90
            // degrees.
            double apportionment = totalLength.get() <= 0
                    ? 0
                    : Math.max(0, Math.min(1,
                                    length.doubleValue() / totalLength.doubleValue()));

            return apportionment * 360;
        }
    }

    /**
     * Required arc length observable binding.
     */
    private final class RequiredArc extends DoubleBinding {

        /**
         * Default constructor.
         */
        private RequiredArc() {
            bind(rawArclen);
        }

        /**
         * On change, set to raw arc length or minimum.
         *
         * @return required arc length.
         */
        @Override
        protected double computeValue() {
            // Raw 0.5 becomes 2, while raw 90 stays 90. Because small segments are raised this
            // way, the required arcs together can exceed 360 when many segments are small.
            return Math.max(rawArclen.get(), MINIMUM);
        }
    }

    /**
     * True while the adjusted arc is at least MINIMUM. Required is already at least MINIMUM, so
     * only a negative adjustment can make this false.
     */
    private final class Solvable extends BooleanBinding {

        private Solvable() {
            bind(adjustedArclen);
        }

        @Override
        protected boolean computeValue() {
            // Compares against MINIMUM rather than VISIBLE_MINIMUM, so the gap is counted as part
            // of the arc.
            return adjustedArclen.get() >= MINIMUM;
        }
    }

    /**
     * Start angle of the progress arc within the segment.
     */
    private final class StartAngle extends DoubleBinding {

        private StartAngle() {
            bind(centerAngle, progArclen);
        }

        @Override
        protected double computeValue() {
            // The progress arc is centered on the segment center, so it grows outward in both
            // directions. For example, center 54.5 and progress 22.25 give a start of 54.5 -
            // 11.125 = 43.375.
            return centerAngle.doubleValue() - progArclen.doubleValue() / 2;
        }
    }

    /**
     * The visible arc is the adjusted length less the gap space when the gap
     * is used.
     */
    private final class VisibleArc extends DoubleBinding {

        private VisibleArc() {
            bind(adjustedArclen, useGap);
        }

        @Override
        protected double computeValue() {
            // An adjusted arc of 90 gives 89 with the gap in use and 90 without it.
            return adjustedArclen.doubleValue() - (useGap.get() ? GAP : 0);
        }

    }
}

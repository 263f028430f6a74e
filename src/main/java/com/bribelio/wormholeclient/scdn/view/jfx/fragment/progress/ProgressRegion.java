/*
 * Draws a ring-shaped progress indicator. Each ProgressValues arc gets a faint black track and a
 * green progress arc; inside them sit a ring of blue recipient arcs, a green centre disc and a
 * green check that is shown while complete is true. Every size is derived from the region's width
 * times prad. A 750 ms transition starts when the region enters a scene; it grows prad from 0 to 1
 * while turning offset, which the file arcs add to their positions and the recipient arcs subtract
 * from 360, so the two rings turn in opposite directions. StatusStyle classes are attached to
 * shapes through FlagStyle listeners on the booked, verified, folded and sent flags.
 */
package com.bribelio.wormholeclient.scdn.view.jfx.fragment.progress;

import com.bribelio.client.view.jfx.HasNode;
import com.bribelio.client.view.jfx.style.CommonStyleClass;
import com.bribelio.client.view.jfx.style.FlagStyle;
import com.bribelio.client.view.jfx.style.StyleClass;
import com.bribelio.client.view.jfx.style.StyleClassSupport;
import com.bribelio.client.view.jfx.style.StyleUtil;
import com.bribelio.wormholeclient.scdn.view.jfx.support.IconShape;

import java.util.Collection;
import java.util.HashSet;

import javafx.animation.Interpolator;
import javafx.animation.Transition;
import javafx.beans.binding.Bindings;
import javafx.beans.binding.NumberExpression;
import javafx.beans.property.DoubleProperty;
import javafx.beans.property.SimpleDoubleProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableBooleanValue;
import javafx.beans.value.ObservableDoubleValue;
import javafx.beans.value.ObservableNumberValue;
import javafx.beans.value.ObservableValue;
import javafx.geometry.Bounds;
import javafx.geometry.Orientation;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.layout.Region;
import javafx.scene.paint.Color;
import javafx.scene.shape.Arc;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Shape;
import javafx.scene.shape.StrokeLineCap;
import javafx.scene.shape.StrokeType;
import javafx.util.Duration;

public class ProgressRegion
  extends Region {
    
    /**
     * Style classes for the indicator's states; each constant forwards every StyleClass call to
     * its own StyleClassSupport, whose value comes from StyleUtil.enumToStyleClass with the
     * "msiProgress" prefix and the constant.
     */
    public enum StatusStyle
      implements StyleClass {
        BOOKED, DONE, FOLDED, SENT, VERIFIED
        ;
        
        private final Impl impl
          = new Impl();
    
        @Override
        public final void applyTo(Collection<?> things) {
            impl.applyTo(things);
        }
    
        @Override
        public final void applyTo(HasNode fragment) {
            impl.applyTo(fragment);
        }
    
        @Override
        public final void applyTo(HasNode... fragments) {
            impl.applyTo(fragments);
        }
    
        @Override
        public final void applyTo(Node... nodes) {
            impl.applyTo(nodes);
        }
    
        @Override
        public final void applyTo(Node node) {
            impl.applyTo(node);
        }
    
        @Override
        public final void removeFrom(Collection<?> things) {
            impl.removeFrom(things);
        }
    
        @Override
        public final void removeFrom(HasNode... fragments) {
            impl.removeFrom(fragments);
        }
    
        @Override
        public final void removeFrom(HasNode fragment) {
            impl.removeFrom(fragment);
        }
    
        @Override
        public final void removeFrom(Node... nodes) {
            impl.removeFrom(nodes);
        }
    
        @Override
        public final void removeFrom(Node node) {
            impl.removeFrom(node);
        }
    
        @Override
        public final String value() {
            return impl.value();
        }
    
        /**
         * An inner, not static, class, so StatusStyle.this names the constant that owns this
         * instance.
         */
        private class Impl
          extends StyleClassSupport {
        
            @Override
            protected String createValue() {
                return StyleUtil.enumToStyleClass(
                  "msiProgress", StatusStyle.this
                );
            }
        }
    }
    
    /**
     * Radius of the centre disc, half the current radius.
     */
    public final ObservableNumberValue irad;
    /**
     * Stroke width shared by every arc, a fifth of the current radius.
     */
    public final ObservableNumberValue swidth;
    Group success = new Group();
    private final Group back = new Group();
    private final ObservableDoubleValue centerx;
    private final ObservableDoubleValue centery;
    private final Shape
      check = IconShape.CHECK.generate(32.0);
    private final Group front = new Group();
    private final Group init = new Group();
    /**
     * Rotation in degrees added to every file arc's position; reveal moves it from -15 to 345.
     */
    private final DoubleProperty offset = new SimpleDoubleProperty();
    /**
     * Reveal fraction from 0 to 1 that scales the radius, so the indicator grows from a point.
     */
    private final DoubleProperty prad = new SimpleDoubleProperty();
    private final NumberExpression radius;
    /**
     * 360 minus offset, so recipient arcs turn opposite to the file arcs: at pos 0 it is 375, and
     * at pos 1 it is 15.
     */
    private final ObservableDoubleValue rcoffs;
    private final ObservableDoubleValue rcrad;
    private final Group recip = new Group();
    
    private final Transition reveal = new Transition() {
        {
            // Runs once per attach to a scene, with interpolate driven by EASE_BOTH positions.
            setCycleDuration(Duration.millis(750.0));
            setInterpolator(Interpolator.EASE_BOTH);
        }
        @Override
        protected void interpolate(final double pos) {
            prad.set(pos);
            offset.set(360.0 * pos - 15.0);
        }
    };
    private final ObservableNumberValue rinner;
    
    public ProgressRegion(
      final ProgressArcs arcs,
      final RecipientArcs rarcs,
      final ObservableBooleanValue initiated,
      final ObservableBooleanValue complete
    ) {
        super();
        centerx = widthProperty().divide(2.0);
        // Both centre coordinates use the width, so the circle sits in a width-by-width square.
        centery = widthProperty().divide(2.0);
        // Worked sizes at width 200 and prad 1: radius 100 and stroke 20; file arcs at 90, so
        // their centred stroke spans 80 to 100; recipient arcs at 65, spanning 55 to 75; centre
        // disc 50.
        radius = widthProperty().divide(2.0).multiply(prad);
        swidth = radius.multiply(0.20);
        rinner = radius.multiply(0.90);
        rcrad = Bindings.multiply(radius, 0.65);
        rcoffs = Bindings.subtract(360.0, offset);
        irad = Bindings.multiply(radius, 0.50);
        
        sceneProperty().addListener(
          new SceneWatcher()
        );
        CommonStyleClass.INDICATOR_BACK.applyTo(back);
        CommonStyleClass.INDICATOR_FRONT.applyTo(front);
        CommonStyleClass.INDICATOR_RECIP.applyTo(recip);
        CommonStyleClass.INDICATOR_INIT.applyTo(init);
        
        // These helpers bind shapes to centerx, centery, irad, rcoffs, rcrad and swidth, so those
        // fields must be assigned first.
        initDone(complete);
        initInitiate(initiated);
        initRecipients(rarcs);
        
        // Copying into a HashSet sets the arcs' order around the ring by hash iteration, not by
        // the order arcs() returns them.
        final HashSet<ProgressValues> progresses
          = new HashSet<>(arcs.arcs());
        
        // Sum of the occupies values of arcs placed so far; each arc starts where the earlier ones
        // end. Example: arcs occupying 120 and 90 get positions offset + 0 and offset + 120.
        double ooffs = 0.0;
        
        for(final ProgressValues p: progresses) {
            final Arc under = new Arc();
            final Arc ind = new Arc();
            back.getChildren().add(under);
            front.getChildren().add(ind);
            p.bookedProperty().addListener(new FlagStyle<>(StatusStyle.BOOKED, under));
            p.bookedProperty().addListener(new FlagStyle<>(StatusStyle.BOOKED, ind));
            p.verifiedProperty().addListener(new FlagStyle<>(StatusStyle.VERIFIED, under));
            p.verifiedProperty().addListener(new FlagStyle<>(StatusStyle.VERIFIED, ind));
            p.foldedProperty().addListener(new FlagStyle<>(StatusStyle.FOLDED, under));
            p.foldedProperty().addListener(new FlagStyle<>(StatusStyle.FOLDED, ind));
    
            // The track lies under the progress arc at the same radius and stroke, at 25% opacity;
            // BUTT caps keep each end flat at its angle.
            under.setStroke(Color.BLACK);
            under.strokeWidthProperty().bind(swidth);
            under.setOpacity(0.25);
            under.setStrokeType(StrokeType.CENTERED);
            under.setStrokeLineCap(StrokeLineCap.BUTT);
            under.setFill(null);
            under.setSmooth(true);

            ind.setStroke(Color.GREEN);
            ind.strokeWidthProperty().bind(swidth);
            ind.setStrokeType(StrokeType.CENTERED);
            ind.setStrokeLineCap(StrokeLineCap.BUTT);
            ind.setFill(null);
            ind.setSmooth(true);
    
            under.radiusXProperty().bind(rinner);
            under.radiusYProperty().bind(rinner);
            ind.radiusXProperty().bind(rinner);
            ind.radiusYProperty().bind(rinner);

            under.centerXProperty().bind(centerx);
            under.centerYProperty().bind(centery);
            ind.centerXProperty().bind(centerx);
            ind.centerYProperty().bind(centery);
    
            // Bound rather than set, so positions follow offset while reveal runs.
            p.positionProperty().bind(
              offset.add(ooffs)
            );
            
            ooffs += p.getOccupies();
    
            // The track uses position and visible length, and the progress arc uses start and
            // progress length, all taken from ProgressValues.
            under.startAngleProperty().bind(p.positionProperty());
            under.lengthProperty().bind(p.visibleProperty());
            ind.startAngleProperty().bind(p.startProperty());
            ind.lengthProperty().bind(p.progressProperty());
        }
        // Child order sets painting order: tracks at the bottom, then progress arcs, recipients
        // and the centre disc, with the check on top.
        getChildren().setAll(back, front, recip, init, success);
    }
    
    @Override
    public Orientation getContentBias() {
        // The geometry depends only on width, so layout computes height from it.
        return Orientation.HORIZONTAL;
    }
    
    private void initDone(final ObservableBooleanValue complete) {
        // Centres the check by its own bounds: if they ran from 0 to 32 in x, layoutX would be
        // centerx minus 16.
        final Bounds chb = check.getBoundsInLocal();
        final double cx = (chb.getMinX() + chb.getMaxX()) / 2.0;
        final double cy = (chb.getMinY() + chb.getMaxY()) / 2.0;
        complete.addListener(new DoneHandler());
        check.layoutXProperty().bind(Bindings.subtract(centerx, cx));
        check.layoutYProperty().bind(Bindings.subtract(centery, cy));
        StatusStyle.DONE.applyTo(check);
        check.setStroke(null);
        check.setFill(Color.GREEN);
        // The handler reacts only to changes, so a state that is already complete is shown here.
        if (complete.get()) {
            success.getChildren().add(check);
        }
    }
    
    private void initInitiate(final ObservableBooleanValue initialized) {
        final Circle c = new Circle();
        initialized.addListener(new FlagStyle<>(StatusStyle.SENT, c));
        c.radiusProperty().bind(irad);
        c.centerXProperty().bind(centerx);
        c.centerYProperty().bind(centery);
        c.setStroke(null);
        c.setFill(Color.GREEN);
        c.setSmooth(true);
        init.getChildren().add(c);
    }
    
    private void initRecipients(final RecipientArcs rarcs) {
        // Every recipient arc has the same fixed length; only its start differs, taken from
        // getStart(i) and shifted by rcoffs.
        final double l = rarcs.getArcLength();
        final int ct = rarcs.getCount();
        
        for(int i = 0; i < ct; i++) {
            final Arc rarc = new Arc();
            recip.getChildren().add(rarc);
            final ObservableBooleanValue sent = rarcs.getSent(i);
            sent.addListener(new FlagStyle<>(StatusStyle.SENT, rarc));
            
            rarc.startAngleProperty().bind(
              Bindings.add(rcoffs, rarcs.getStart(i))
            );
            rarc.radiusXProperty().bind(rcrad);
            rarc.radiusYProperty().bind(rcrad);
            rarc.strokeWidthProperty().bind(swidth);
            
            rarc.centerXProperty().bind(centerx);
            rarc.centerYProperty().bind(centery);
            rarc.setLength(l);
            rarc.setStroke(Color.BLUE);
            rarc.setStrokeLineCap(StrokeLineCap.BUTT);
            rarc.setStrokeType(StrokeType.CENTERED);
            rarc.setFill(null);
            rarc.setSmooth(true);
        }
    }
    
    private final class DoneHandler
      implements ChangeListener<Boolean> {
        
        @Override
        public void changed(
          final ObservableValue<? extends Boolean> watched,
          final Boolean was,
          final Boolean is
        ) {
            // Removing first keeps the check from being added twice, which a Group rejects as a
            // duplicate child; remove does nothing when it is absent.
            success.getChildren().remove(check);
            
            if (is) {
                success.getChildren().add(check);
            }
        }
    }
    
    private final class SceneWatcher
      implements ChangeListener<Scene> {
        
        @Override
        public void changed(
          final ObservableValue<? extends Scene> watched,
          final Scene was,
          final Scene is
        ) {
            // Each attach to a scene plays the reveal. Detaching stops it and resets it, so the
            // next attach plays from the start.
            if (is != null) {
                reveal.play();
            } else{
                reveal.stop();
            }
        }
    }
}

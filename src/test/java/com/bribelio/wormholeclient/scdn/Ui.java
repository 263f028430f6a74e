package com.bribelio.wormholeclient.scdn;

import com.bribelio.wormholeclient.scdn.model.SettingsModel;
import com.bribelio.wormholeclient.scdn.model.SubmissionModel;
import com.bribelio.wormholeclient.service.AuthMethod;
import com.sun.javafx.scene.SceneHelper;
import com.sun.javafx.scene.input.DragboardHelper;
import com.sun.javafx.tk.TKClipboard;
import com.sun.javafx.tk.Toolkit;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Collectors;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.geometry.Bounds;
import javafx.geometry.Point2D;
import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.Scene;
import javafx.scene.control.Labeled;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.stage.Stage;

/** Test helper: the program's window as MainLauncher opens it, and ways to drive it. */
public final class Ui implements AutoCloseable {

    public final Stage stage;
    public final SubmissionModel model;

    private Ui(final Stage stage, final SubmissionModel model) {
        this.stage = stage;
        this.model = model;
    }

    /**
     * Opens the window through MainLauncher, logged in as a user of the service stand-in; the
     * model is read from the launcher for checks.
     */
    public static Ui open() throws Exception {
        final SettingsModel settings = new SettingsModel();
        settings.setAuthMethod(AuthMethod.LOGIN);
        settings.setSender("alice@studio.example");
        settings.setPassword("alice-pass");
        return Fx.call(() -> {
            final MainLauncher launcher = new MainLauncher();
            final Stage s = new Stage();
            launcher.start(s);
            final Object sub = field(launcher, "tempSub");
            return new Ui(s, (SubmissionModel) field(sub, "model"));
        });
    }

    public static Object field(final Object o, final String name) throws Exception {
        final Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    public Scene scene() {
        return stage.getScene();
    }

    public Node node(final String selector) {
        return scene().lookup(selector);
    }

    public List<Node> nodes(final String selector) {
        return scene().getRoot().lookupAll(selector).stream().collect(Collectors.toList());
    }

    /** The texts of the labels under the nodes the selector finds. */
    public List<String> texts(final String selector) {
        return nodes(selector).stream().flatMap(n -> n.lookupAll(".label").stream())
            .map(l -> ((Labeled) l).getText()).collect(Collectors.toList());
    }

    public void fire(final Node target) throws Exception {
        Fx.run(() -> Event.fireEvent(target, new ActionEvent()));
    }

    /** Drags the content over the target and drops it there, as a user's drop would. */
    public void drop(final Node target, final ClipboardContent content) throws Exception {
        Fx.run(() -> {
            // a local clipboard that offers copy and move, as the drag source of a desktop drop does
            final TKClipboard local = Toolkit.getToolkit().createLocalClipboard();
            final TKClipboard peer = (TKClipboard) Proxy.newProxyInstance(TKClipboard.class.getClassLoader(),
                new Class<?>[] {TKClipboard.class}, (proxy, method, args) -> {
                    if (method.getName().equals("getTransferModes")) {
                        return EnumSet.of(TransferMode.COPY, TransferMode.MOVE);
                    }
                    method.setAccessible(true);
                    return method.invoke(local, args);
                });
            final Dragboard db = DragboardHelper.createDragboard(peer);
            DragboardHelper.setDataAccessRestriction(db, false);
            db.setContent(content);
            Event.fireEvent(target, new DragEvent(DragEvent.DRAG_OVER, db, 10, 10, 10, 10, TransferMode.COPY,
                null, target, null));
            Event.fireEvent(target, new DragEvent(DragEvent.DRAG_DROPPED, db, 10, 10, 10, 10, TransferMode.COPY,
                null, target, null));
        });
    }

    /** Clicks the middle of the node with the real mouse pointer, as a user would. */
    public void click(final Node node) throws Exception {
        final Point2D at = Fx.call(() -> {
            // lay out a node that the last change added, so that it stands where the user sees it
            scene().getRoot().applyCss();
            scene().getRoot().layout();
            final Bounds b = node.localToScreen(node.getBoundsInLocal());
            return new Point2D(b.getCenterX(), b.getCenterY());
        });
        xdotool("mousemove", "--sync", String.valueOf((int) at.getX()), String.valueOf((int) at.getY()), "click", "1");
    }

    /** Moves the mouse over the node, as a user pointing at it would. */
    public void hover(final Node node) throws Exception {
        Fx.run(() -> {
            final Bounds b = node.localToScene(node.getBoundsInLocal());
            final Point2D screen = node.localToScreen(b.getCenterX() - b.getMinX(), b.getCenterY() - b.getMinY());
            SceneHelper.processMouseEvent(scene(), new MouseEvent(MouseEvent.MOUSE_MOVED, b.getCenterX(),
                b.getCenterY(), screen.getX(), screen.getY(), MouseButton.NONE, 0, false, false, false, false,
                false, false, false, false, false, false, null));
        });
        await(node::isHover);
    }

    /** The innermost node under the selector whose labels hold the text, or null. */
    public Node item(final String selector, final String text) {
        return nodes(selector).stream()
            .filter(n -> n.lookupAll(".label").stream().anyMatch(l -> ((Labeled) l).getText().contains(text)))
            .reduce((outer, inner) -> inner).orElse(null);
    }

    /** Fires an action that opens a native file dialog, and picks the file in it as a user would. */
    public void choose(final Node target, final String dialogTitle, final File file) throws Exception {
        Platform.runLater(() -> Event.fireEvent(target, new ActionEvent()));
        String window = "";
        for (int i = 0; i < 100 && window.isEmpty(); i++) {
            Thread.sleep(100);
            window = xdotool("search", "--onlyvisible", "--name", dialogTitle).trim();
        }
        xdotool("windowfocus", "--sync", window.split("\\s+")[0]);
        xdotool("key", "ctrl+l");
        xdotool("type", "--delay", "20", file.getAbsolutePath());
        Thread.sleep(300);
        xdotool("key", "Return");
    }

    private static String xdotool(final String... args) throws Exception {
        final List<String> command = new java.util.ArrayList<>(List.of("xdotool"));
        command.addAll(List.of(args));
        final Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        final String out = new String(p.getInputStream().readAllBytes());
        p.waitFor();
        return out;
    }

    /** Waits until the condition holds, checked on the JavaFX thread. */
    public static void await(final Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            if (Fx.call(condition)) {
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("condition not met in time");
    }

    @Override
    public void close() throws Exception {
        Fx.run(stage::close);
    }
}

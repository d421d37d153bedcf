/*
 * Test helper that runs every Swing step on the event thread and handles the modal dialogs that
 * JQuest opens. A modal dialog blocks the action that opens it, so open starts the action with
 * invokeLater and polls for the new dialog. close and answer then dismiss that dialog and wait on
 * the latch held in done until the action returns. jq and done are shared static state, and close
 * always awaits the latch of the most recent open.
 */
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/** Drives JQuest's window on the event thread, and answers the modal dialogs that its actions open. */
class Gui {

    /**
     * Unlike Runnable, a Step may throw checked exceptions, such as those from reflection.
     */
    interface Step { void run() throws Exception; }

    private static JQuest jq;
    private static CountDownLatch done;

    /** Builds JQuest as main does (constructor, then populateQuestionSet), with its static fields as a new JVM has them. */
    static JQuest start() throws Exception {
        onEdt(() -> {
            // The previous window's timer is stopped and the window disposed, so ticks from an old
            // exam cannot touch the shared static fields.
            if (jq != null) {
                if (jq.timer != null) jq.timer.stop();
                jq.dispose();
            }
            // The static fields are reset before construction: the option panel is emptied, review
            // mode is off, and the private count is set to -1 through reflection.
            JQuest.optionPanel.removeAll();
            JQuest.StepbyStep = false;
            Field count = JQuest.class.getDeclaredField("count");
            count.setAccessible(true);
            count.setInt(null, -1);
            jq = new JQuest();
            jq.populateQuestionSet();
            jq.setSize(800, 600);
            jq.setVisible(true);
        });
        return jq;
    }

    static void onEdt(Step step) throws Exception {
        Exception[] thrown = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            // Exceptions are caught inside the runnable and rethrown on the calling thread, so a
            // test fails with the original cause and not a wrapped one.
            try { step.run(); } catch (Exception e) { thrown[0] = e; }
        });
        if (thrown[0] != null) throw thrown[0];
    }

    /** Starts the action on the event thread and returns the dialog that it opens and waits on. */
    static JDialog open(Step action) throws Exception {
        // A snapshot of the windows already showing keeps an older open dialog, such as About
        // behind System Info, from being taken for the new one.
        List<Window> before = new ArrayList<>(Arrays.asList(Window.getWindows()));
        before.removeIf(w -> !w.isShowing());
        CountDownLatch latch = new CountDownLatch(1);
        done = latch;
        // invokeLater is used because the action blocks inside the modal dialog; the finally block
        // counts the latch down when the action returns, even if it throws.
        SwingUtilities.invokeLater(() -> {
            try { action.run(); } catch (Exception e) { throw new RuntimeException(e); } finally { latch.countDown(); }
        });
        // Polls 100 times at 50 ms, about 5 s, before giving up.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing() && !before.contains(w)) return (JDialog) w;
            Thread.sleep(50);
        }
        throw new AssertionError("no dialog opened");
    }

    /** Closes the last opened dialog by the given step, and waits for the action that opened it to end. */
    static void close(Step closing) throws Exception {
        onEdt(closing);
        if (!done.await(5, TimeUnit.SECONDS)) throw new AssertionError("the action did not end");
    }

    static void answer(JDialog dialog, int option) throws Exception {
        // A dialog built by JOptionPane hides itself when its pane's value is set, so this picks
        // the option and closes it; for example, OK_OPTION.
        close(() -> find(dialog, JOptionPane.class).get(0).setValue(Integer.valueOf(option)));
    }

    static String labels(Container c) {
        StringBuffer sb = new StringBuffer();
        // Each label text ends with a newline, so tests can match one label's whole text with
        // contains.
        for (JLabel label : find(c, JLabel.class)) sb.append(label.getText()).append('\n');
        return sb.toString();
    }

    static <T> List<T> find(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) found.add(type.cast(child));
            // The search descends into every nested container depth-first, so get(0) returns the
            // first match in layout order.
            if (child instanceof Container) found.addAll(find((Container) child, type));
        }
        return found;
    }

    static JButton button(Container c, String text) {
        for (JButton button : find(c, JButton.class))
            if (text.equals(button.getText())) return button;
        throw new AssertionError("no button " + text);
    }

    static JMenuItem item(JQuest jq, String text) {
        for (int m = 0; m < jq.getJMenuBar().getMenuCount(); m++) {
            JMenu menu = jq.getJMenuBar().getMenu(m);
            for (int i = 0; i < menu.getItemCount(); i++)
                if (menu.getItem(i) != null && menu.getItem(i).getText().equals(text)) return menu.getItem(i);
        }
        throw new AssertionError("no menu item " + text);
    }

    static Vector questions(JQuest jq) throws Exception {
        // questionList is private and is read by reflection; tests use the returned vector
        // directly, for example clearing it.
        Field list = JQuest.class.getDeclaredField("questionList");
        list.setAccessible(true);
        return (Vector) list.get(jq);
    }

    static String shownText(JQuest jq) {
        // The first text area in the content pane is the one showing the introduction or the
        // current question.
        return find(jq.getContentPane(), JTextArea.class).get(0).getText();
    }
}

/*
 * Checks the Help menu: the Books and Web Sites items each open a dialog titled after the item
 * whose page contains an expected phrase, and About opens a dialog whose System Info button lists
 * this machine's JVM version.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class HelpTest {

    @Test
    void helpMenuListsTheBooksAndTheWebSites() throws Exception {
        JQuest jq = Gui.start();
        // Each pair holds the menu item text, which is also the dialog title, and a phrase
        // expected in the loaded page.
        String[][] panes = {{"SCJP Books", "Kathy Sierra"}, {"SCJP Web Sites", "JavaRanch"}};
        for (int i = 0; i < panes.length; i++) {
            JDialog pane = Gui.open(Gui.item(jq, panes[i][0])::doClick);
            assertEquals(panes[i][0], pane.getTitle());
            JEditorPane editor = Gui.find(pane, JEditorPane.class).get(0);
            // The page may load after the dialog appears, so the test polls for up to 100 × 50 ms
            // = 5 s.
            for (int wait = 0; wait < 100 && !shown(editor).contains(panes[i][1]); wait++) Thread.sleep(50);
            assertTrue(shown(editor).contains(panes[i][1]));
            Gui.close(pane::dispose);
        }
    }

    private static String shown(JEditorPane editor) throws Exception {
        // Reads the document's text content, which excludes the HTML markup.
        return editor.getDocument().getText(0, editor.getDocument().getLength());
    }

    @Test
    void aboutOpensSystemInfoWithThisMachinesValues() throws Exception {
        JQuest jq = Gui.start();
        JDialog about = Gui.open(Gui.item(jq, "About JQuest")::doClick);
        assertEquals("About JQuest", about.getTitle());
        assertTrue(Gui.labels(about).contains("JQuest ver 0.9"));

        JDialog specs = Gui.open(Gui.button(about, "System Info")::doClick);
        assertEquals("System Information", specs.getTitle());
        JTable table = Gui.find(specs, JTable.class).get(0);
        // Row 8 of the table must be the JVM version row.
        assertEquals("JVM Version", table.getValueAt(8, 0));
        assertEquals(System.getProperty("java.version"), table.getValueAt(8, 1));
        Gui.close(specs::dispose);
    }
}

/*
 * Checks grading in two ways. One test answers all fifteen questions through the GUI in a fixed
 * pattern, then compares the summary dialog's score and table and the review-mode highlighting.
 * The other feeds DisplayResults hand-built answer vectors to fix the scoring rules and the pass
 * mark.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTable;

import org.junit.jupiter.api.Test;

class GradeTest {

    /**
     * This is the background colour that review mode gives the correct options, as the last
     * assertion of the first test checks.
     */
    private static final Color REVIEW = new Color(176, 163, 215);

    @Test
    void gradeNowSummarisesTheChosenAnswersAndTheReviewShowsTheCorrectOnes() throws Exception {
        JQuest jq = Gui.start();
        Vector questions = Gui.questions(jq);
        String[] chosen = new String[15];
        Gui.onEdt(JQuest.buttonPanel[1]::doClick);
        for (int q = 0; q < 15; q++) {
            Vector ans = ((QuestionSet) questions.get(q)).ans;
            StringBuffer letters = new StringBuffer();
            for (Component c : JQuest.optionPanel.getComponents()) {
                AbstractButton option = (AbstractButton) c;
                String letter = option.getText().substring(0, 1);
                boolean right = ans.contains(letter);
                // the first 11 answered right, the 12th left blank, the rest given one wrong option
                if ((q < 11 && right) || (q > 11 && !right && letters.length() == 0)) {
                    Gui.onEdt(option::doClick);
                    letters.append(letter).append(' ');
                }
            }
            // Records the clicked letters joined by spaces, for example "A C", or "" for the blank
            // twelfth question, to match the summary table's column 1.
            chosen[q] = letters.toString().trim();
            if (q < 14) Gui.onEdt(JQuest.buttonPanel[1]::doClick);
        }

        JDialog summary = Gui.open(JQuest.buttonPanel[2]::doClick);
        assertEquals("Exam Summary", summary.getTitle());
        // Eleven of fifteen is 73.3 per cent, shown as 73, which passes.
        assertTrue(Gui.labels(summary).contains("Your Score is : 73%, C O N G R A T U L A T I O N S"));
        JTable table = Gui.find(summary, JTable.class).get(0);
        assertEquals(15, table.getRowCount());
        for (int q = 0; q < 15; q++) {
            assertEquals(Integer.valueOf(q + 1), table.getValueAt(q, 0));
            // Column 1 holds the given letters and column 2 the correct ones; both are trimmed
            // because the table pads them.
            assertEquals(chosen[q], ((String) table.getValueAt(q, 1)).trim());
            assertEquals(String.join(" ", ((QuestionSet) questions.get(q)).ans), ((String) table.getValueAt(q, 2)).trim());
        }

        // The review button closes the summary and ends the Grade action, after which Grade stays
        // disabled.
        Gui.close(Gui.button(summary, "Step-by-Step Review")::doClick);
        assertFalse(JQuest.buttonPanel[2].isEnabled());
        // Back from question 15 reaches 14, where every option is disabled and exactly the correct
        // ones carry the REVIEW colour.
        Gui.onEdt(JQuest.buttonPanel[0]::doClick);
        assertTrue(Gui.shownText(jq).startsWith("QUESTION : 14\n"));
        Vector ans = ((QuestionSet) questions.get(13)).ans;
        for (Component c : JQuest.optionPanel.getComponents()) {
            assertFalse(c.isEnabled());
            assertEquals(ans.contains(((AbstractButton) c).getText().substring(0, 1)), REVIEW.equals(c.getBackground()));
        }
    }

    @Test
    void scoreCountsOnlyExactAnswersAndPassesAtSeventyPerCent() throws Exception {
        Vector questions = new Vector();
        Vector answers = new Vector();
        String[][] given = {
            {"A", "C"}, {"A", "C"}, {"A", "C"}, {"B"}, {"B"}, {"B"}, {"B"}, {"B"}, {"B"}, {"B"}};
        // Traced against given: q0 (A, null, C) matches A C, q1 lacks C, q2 adds B, and q3 is
        // blank, while q4 to q9 match, so 7 of 10 gives 70%, which passes.
        String[][] entered = {
            {"A", "null", "C"}, {"A", "null", "null"}, {"A", "B", "C"}, {"null", "null"},
            {"B"}, {"B"}, {"B"}, {"B"}, {"B"}, {"B"}};
        for (int q = 0; q < given.length; q++) {
            QuestionSet qs = new QuestionSet();
            Answer a = new Answer();
            for (int i = 0; i < given[q].length; i++) qs.ans.addElement(given[q][i]);
            for (int i = 0; i < entered[q].length; i++) a.answerVector.addElement(entered[q][i]);
            questions.addElement(qs);
            answers.addElement(a);
        }

        // The DisplayResults constructor opens the modal summary, so it runs through Gui.open.
        JDialog summary = Gui.open(() -> new DisplayResults(answers, questions));
        assertTrue(Gui.labels(summary).contains("Your Score is : 70%, C O N G R A T U L A T I O N S"));
        JTable table = Gui.find(summary, JTable.class).get(0);
        // The "null" slots are dropped from the shown answer, leaving "A C".
        assertEquals("A C", ((String) table.getValueAt(0, 1)).trim());
        assertEquals("A B C", ((String) table.getValueAt(2, 1)).trim());
        assertEquals("", ((String) table.getValueAt(3, 1)).trim());
        Gui.close(summary::dispose);

        ((Answer) answers.get(9)).answerVector.set(0, "D");
        // With q9 changed to D, only 6 of 10 are exact, so 60% fails.
        summary = Gui.open(() -> new DisplayResults(answers, questions));
        assertTrue(Gui.labels(summary).contains("Your Score is : 60%, Better LUCK Next Time"));
        Gui.close(summary::dispose);
    }
}

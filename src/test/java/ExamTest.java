/*
 * Drives the exam flow of JQuest through the Gui helper and checks it. Next starts the exam and
 * steps through fifteen questions, Back steps back, and the bank yields well-formed questions in
 * blocks of fifteen. The timer ends the exam at zero, and Start New Exam either prompts or draws a
 * fresh set. Each test first calls Gui.start, which rebuilds the window and resets the shared
 * static state. In buttonPanel, index 0 acts as Back, 1 as Next and 2 as Grade.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JRadioButton;

import org.junit.jupiter.api.Test;

class ExamTest {

    @Test
    void nextStartsTheExamAndBackAndNextMoveThroughItsQuestions() throws Exception {
        JQuest jq = Gui.start();
        // The first Next leaves the introduction and shows question 1, and the option panel then
        // holds exactly that question's option buttons, in order.
        Gui.onEdt(JQuest.buttonPanel[1]::doClick);

        assertTrue(Gui.shownText(jq).startsWith("QUESTION : 1\n"));
        assertEquals(((QuestionSet) Gui.questions(jq).get(0)).options, Arrays.asList(JQuest.optionPanel.getComponents()));
        assertTrue(jq.timer.isRunning());
        assertFalse(JQuest.buttonPanel[0].isEnabled());
        assertTrue(JQuest.buttonPanel[1].isEnabled());
        assertTrue(JQuest.buttonPanel[2].isEnabled());

        // Fourteen more Next clicks reach question 15, where Next turns off and Back stays on.
        for (int i = 0; i < 14; i++) Gui.onEdt(JQuest.buttonPanel[1]::doClick);
        assertTrue(Gui.shownText(jq).startsWith("QUESTION : 15\n"));
        assertTrue(JQuest.buttonPanel[0].isEnabled());
        assertFalse(JQuest.buttonPanel[1].isEnabled());

        Gui.onEdt(JQuest.buttonPanel[0]::doClick);
        assertTrue(Gui.shownText(jq).startsWith("QUESTION : 14\n"));
        assertTrue(JQuest.buttonPanel[1].isEnabled());
    }

    @Test
    void everyQuestionOfTheBankHasTextOptionsAndAnswersNamingThem() throws Exception {
        JQuest jq = Gui.start();
        Vector questions = Gui.questions(jq);
        for (int block = 0; block < 4; block++) {
            // Overwrites the drawn numbers with 1..15, 16..30, 31..45 and 46..60, so the four
            // blocks cover questions 1 to 60 without relying on the random draw; for example,
            // block 2 with i = 0 gives 31.
            for (int i = 0; i < 15; i++) JQuest.questionNo[i] = block * 15 + i + 1;
            // The vector is emptied so that the size check counts only this block's questions.
            questions.removeAllElements();
            jq.populateQuestionSet();
            assertEquals(15, questions.size());
            for (int i = 0; i < 15; i++) {
                QuestionSet qs = (QuestionSet) questions.get(i);
                String where = "question " + JQuest.questionNo[i];
                // The question text must be longer than its own "QUESTION : n" header plus blank
                // line, which rejects a question with an empty body.
                assertTrue(qs.question.length() > ("QUESTION : " + (i + 1) + "\n\n").length(), where);
                assertTrue(qs.options.size() >= 2 && qs.options.size() <= QuestionSet.numberOfOptions, where);
                StringBuffer letters = new StringBuffer();
                for (int o = 0; o < qs.options.size(); o++) {
                    AbstractButton option = (AbstractButton) qs.options.get(o);
                    // Options must be lettered A, B, C and so on in order; for example, o = 2
                    // expects text starting "C. ".
                    assertTrue(option.getText().startsWith((char) ('A' + o) + ". "), where);
                    assertEquals(qs.options.get(0).getClass(), option.getClass(), where);
                    letters.append(option.getText().charAt(0));
                }
                assertFalse(qs.ans.isEmpty(), where);
                assertEquals(qs.ans.size(), qs.explanation.size(), where);
                if (qs.options.get(0) instanceof JRadioButton) assertEquals(1, qs.ans.size(), where);
                // last holds the position of the previous answer letter, so answers must be
                // distinct, listed in option order and each named by an option; with letters
                // "ABCD" and answers A, C, the positions run 0 then 2.
                int last = -1;
                for (int a = 0; a < qs.ans.size(); a++) {
                    String letter = (String) qs.ans.get(a);
                    assertEquals(1, letter.length(), where);
                    assertTrue(letters.indexOf(letter) > last, where);
                    last = letters.indexOf(letter);
                }
            }
        }
    }

    @Test
    void atZeroTheTimerShowsTimeOverAndStopsTheExam() throws Exception {
        JQuest jq = Gui.start();
        Gui.onEdt(JQuest.buttonPanel[1]::doClick);
        // The timer is stopped so the test can tick it by hand, calling actionPerformed with a
        // null event until the field reads "Time Over".
        Gui.onEdt(jq.timer::stop);

        // The ticking runs inside Gui.open because the final tick opens a modal message that
        // blocks the event-thread step until it is answered.
        JDialog message = Gui.open(() -> {
            while (!JQuest.timerField.getText().equals("Time Over")) jq.timer.actionPerformed(null);
        });
        assertTrue(Gui.labels(message).contains("Time is up, Press the Grade Now button"));
        assertFalse(JQuest.buttonPanel[0].isEnabled());
        assertFalse(JQuest.buttonPanel[1].isEnabled());
        assertTrue(JQuest.buttonPanel[2].isEnabled());
        for (Component option : JQuest.optionPanel.getComponents()) assertFalse(option.isEnabled());
        Gui.answer(message, JOptionPane.OK_OPTION);
        assertFalse(jq.timer.isRunning());
    }

    @Test
    void startNewExamAsksToPressNextFirstAndDuringAnExamDrawsANewOne() throws Exception {
        JQuest jq = Gui.start();
        JDialog message = Gui.open(Gui.item(jq, "Start New Exam")::doClick);
        assertTrue(Gui.labels(message).contains("Press the Next button to start Exam"));
        Gui.answer(message, JOptionPane.OK_OPTION);

        Gui.onEdt(JQuest.buttonPanel[1]::doClick);
        // A second Next puts the exam mid-way, on question 2, so Start New Exam asks for
        // confirmation.
        Gui.onEdt(JQuest.buttonPanel[1]::doClick);
        Gui.onEdt(() -> {
            // Ninety manual ticks move the clock off its starting value, so the later check for 30
            // min : 0 sec shows a real reset.
            for (int i = 0; i < 90; i++) jq.timer.actionPerformed(null);
        });
        // The old draw is copied because questionNo is a shared static array that the new draw
        // overwrites.
        int[] drawn = JQuest.questionNo.clone();
        JDialog confirm = Gui.open(Gui.item(jq, "Start New Exam")::doClick);
        assertTrue(Gui.labels(confirm).contains("Do you wish to CANCEL the Current Test?"));
        Gui.answer(confirm, JOptionPane.YES_OPTION);

        assertTrue(Gui.shownText(jq).startsWith("QUESTION : 1\n"));
        assertFalse(Arrays.equals(drawn, JQuest.questionNo));
        assertEquals(((QuestionSet) Gui.questions(jq).get(0)).options, Arrays.asList(JQuest.optionPanel.getComponents()));
        assertFalse(JQuest.buttonPanel[0].isEnabled());
        // Polls for up to 60 × 50 ms = 3 s, since the field is read from the test thread and may
        // change after the event-thread step returns.
        for (int i = 0; i < 60 && !JQuest.timerField.getText().equals("30 min : 0 sec"); i++) Thread.sleep(50);
        assertEquals("30 min : 0 sec", JQuest.timerField.getText());
    }
}

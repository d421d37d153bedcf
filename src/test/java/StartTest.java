/*
 * Checks the window just after start: the introduction text, the Options and Help menus, seven
 * toolbar components, and fifteen questions drawn from 1 to 60 in ascending order and numbered 1
 * to 15 as shown.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startShowsTheIntroductionAndMenusAndLoadsFifteenDrawnQuestions() throws Exception {
        JQuest jq = Gui.start();

        assertTrue(Gui.shownText(jq).startsWith("Welcome to JQuest"));
        assertEquals("Options", jq.getJMenuBar().getMenu(0).getText());
        assertEquals("Help", jq.getJMenuBar().getMenu(1).getText());
        assertEquals(7, jq.toolbar.getComponentCount());

        assertEquals(15, Gui.questions(jq).size());
        for (int i = 0; i < 15; i++) {
            assertTrue(JQuest.questionNo[i] >= 1 && JQuest.questionNo[i] <= 60);
            // Strictly ascending numbers also rule out a question being drawn twice.
            if (i > 0) assertTrue(JQuest.questionNo[i - 1] < JQuest.questionNo[i]);
            assertTrue(((QuestionSet) Gui.questions(jq).get(i)).question.toString().startsWith("QUESTION : " + (i + 1) + "\n"));
        }
    }
}

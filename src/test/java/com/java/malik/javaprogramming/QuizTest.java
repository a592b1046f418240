/*
 * Robolectric tests of the quiz start screen PlayQuiz and of QuizActivity. play runs a level to
 * its end with a chosen number of right answers and returns the result intent. The score test
 * hands that intent back to PlayQuiz through receiveResult, as the framework would, and reads the
 * highscore text. A freshly built PlayQuiz showing the earlier best proves the highscore is
 * stored, not kept in memory.
 */
package com.java.malik.javaprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    /** Plays the level, answering the first `right` questions right and the rest wrong; gives the result. */
    private static Intent play(Intent start, int right) {
        QuizActivity quiz = Robolectric.buildActivity(QuizActivity.class, start).setup().get();
        // Confirming with nothing chosen must only toast; the quiz must not advance, or the loop
        // below would be out of step with the questions.
        quiz.findViewById(R.id.button_confirm).performClick();
        assertEquals("Please select an answer", ShadowToast.getTextOfLatestToast());
        int total = quiz.questions.size();
        for (int i = 0; i < total; i++) {
            // answerNr counts from 1, while radio button children count from 0.
            int answer = quiz.questions.get(i).answerNr - 1;
            ((RadioButton) quiz.radioGroup.getChildAt(i < right ? answer : (answer + 1) % 3)).setChecked(true);
            quiz.findViewById(R.id.button_confirm).performClick();
        }
        // The last confirm must end the quiz with RESULT_OK and the score in the result intent.
        assertTrue(quiz.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(quiz).getResultCode());
        return shadowOf(quiz).getResultIntent();
    }

    private static String highscore(PlayQuiz playQuiz) {
        return ((TextView) playQuiz.findViewById(R.id.text_view_highscore)).getText().toString();
    }

    /** The quiz screen shows the highscore and the levels; Start opens the chosen level. */
    @Test
    public void startScreenOpensChosenLevel() {
        PlayQuiz playQuiz = Robolectric.buildActivity(PlayQuiz.class).setup().get();
        // Matching "\n0\n" checks the score as a whole line, so a 0 inside another number would
        // not count; fresh preferences give 0.
        assertTrue(highscore(playQuiz).contains("\n0\n"));
        Spinner levels = playQuiz.findViewById(R.id.spinner_difficulty);
        assertEquals(3, levels.getCount());
        // Index 1 is "Medium", between "Easy" at 0 and a third level.
        levels.setSelection(1);
        playQuiz.findViewById(R.id.button_start_quiz).performClick();
        Intent started = shadowOf(playQuiz).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Medium", started.getStringExtra(PlayQuiz.EXTRA_DIFFICULTY));
    }

    /** The score comes back under "extraScore"; a better one is the kept highscore, a lower one isn't. */
    @Test
    public void scoreReturnsAndBestIsKept() {
        PlayQuiz playQuiz = Robolectric.buildActivity(PlayQuiz.class).setup().get();
        playQuiz.findViewById(R.id.button_start_quiz).performClick();
        Intent start = shadowOf(playQuiz).getNextStartedActivity();
        // With no selection made, the spinner starts on "Easy".
        assertEquals("Easy", start.getStringExtra(PlayQuiz.EXTRA_DIFFICULTY));

        Intent result = play(start, 3);
        assertEquals(3, result.getIntExtra("extraScore", -1));
        // receiveResult delivers the result to PlayQuiz's onActivityResult, matched to the started
        // intent.
        shadowOf(playQuiz).receiveResult(start, Activity.RESULT_OK, result);
        assertTrue(highscore(playQuiz).contains("\n3\n"));

        PlayQuiz restarted = Robolectric.buildActivity(PlayQuiz.class).setup().get();
        assertTrue(highscore(restarted).contains("\n3\n"));
        // Each call builds a new QuizActivity, so the same start intent can be replayed.
        Intent lower = play(start, 1);
        assertEquals(1, lower.getIntExtra("extraScore", -1));
        shadowOf(restarted).receiveResult(start, Activity.RESULT_OK, lower);
        // 1 is below the stored 3, so the text must still show 3.
        assertTrue(highscore(restarted).contains("\n3\n"));
    }
}

/*
 * Runs one pass through a level's questions: onCreate loads them and shows the first, and each
 * confirm click checks the choice and moves on. questionIndex points at the question on screen and
 * score counts the right answers so far. Both start at 0, and only checkAnswer advances them. The
 * level must have at least one question, because showQuestion reads the entry at questionIndex
 * straight away.
 */
package com.java.malik.javaprogramming;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.List;

/**
 * Asks the questions of the level PlayQuiz hands in, one at a time, and counts the right answers.
 * After the last one it hands the score back under "extraScore" and closes.
 */
public class QuizActivity extends AppCompatActivity {
    public List<Question> questions;
    public int questionIndex;
    public int score;

    public TextView scoreText, countText, questionText;
    public RadioGroup radioGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivitytab.applyTheme(this);
        setContentView(R.layout.activity_quiz);
        scoreText = findViewById(R.id.text_view_score);
        countText = findViewById(R.id.text_view_question_count);
        questionText = findViewById(R.id.text_view_question);
        radioGroup = findViewById(R.id.radio_group);

        try {
            // The level comes from the PlayQuiz extra; a read failure is rethrown unchecked,
            // because onCreate cannot throw IOException.
            questions = Question.load(this, getIntent().getStringExtra(PlayQuiz.EXTRA_DIFFICULTY));
        } catch (IOException e) {
            throw new IllegalStateException("The app's questions.txt can't be read", e);
        }
        showQuestion();

        findViewById(R.id.button_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAnswer();
            }
        });
    }

    @SuppressLint("SetTextI18n")
    public void showQuestion() {
        Question question = questions.get(questionIndex);
        scoreText.setText("Score: " + score);
        countText.setText("Question: " + (questionIndex + 1) + "/" + questions.size());
        questionText.setText(question.question);
        // Button i gets option i, so the radio group needs at least three RadioButton children, in
        // option order.
        for (int i = 0; i < question.options.length; i++) {
            ((RadioButton) radioGroup.getChildAt(i)).setText(question.options[i]);
        }
        // Clears the previous answer so the new question starts with nothing chosen.
        radioGroup.clearCheck();
    }

    /** Counts the chosen answer, then shows the next question, or after the last hands the score back. */
    public void checkAnswer() {
        // With nothing checked the id is -1, no view matches it, and the index comes out as -1.
        int chosen = radioGroup.indexOfChild(findViewById(radioGroup.getCheckedRadioButtonId()));
        if (chosen < 0) {
            Toast.makeText(this, "Please select an answer", Toast.LENGTH_SHORT).show();
            return;
        }
        // chosen counts from 0 and answerNr from 1: the second button, chosen 1, matches an
        // answerNr of 2.
        if (chosen + 1 == questions.get(questionIndex).answerNr) {
            score++;
        }
        questionIndex++;
        if (questionIndex < questions.size()) {
            showQuestion();
        } else {
            Intent result = new Intent();
            result.putExtra("extraScore", score);
            // The result is set before finish so the calling screen receives the score.
            setResult(RESULT_OK, result);
            finish();
        }
    }
}

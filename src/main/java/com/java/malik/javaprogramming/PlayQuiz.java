/*
 * Shows the quiz start screen: it applies the stored colour theme, fills a spinner with the
 * difficulty labels from Question, shows the best score saved in the private "sharedPrefs" file,
 * and starts QuizActivity for a result with the chosen label. When that activity returns
 * RESULT_OK, its "extraScore" extra replaces the saved best score only if it is strictly higher.
 * updateHighscore keeps the highscore field and the stored key in step. The bottom bar, the up
 * button and the back key each leave this screen by starting another activity and finishing this
 * one.
 */
package com.java.malik.javaprogramming;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.java.malik.javaprogramming.compiler.CodeEdit;

import java.util.Objects;

public class PlayQuiz extends AppCompatActivity {
    /**
     * Intent extra key under which startQuiz passes the selected difficulty label.
     */
    public static final String EXTRA_DIFFICULTY = "extraDifficulty";

    /**
     * Request code matched in onActivityResult, so only results from the quiz launch can change
     * the score.
     */
    private static final int REQUEST_CODE_QUIZ = 1;
    public static final String SHARED_PREFS = "sharedPrefs";
    public static final String KEY_HIGHSCORE = "keyHighscore";

    public NestedScrollView nestedScrollView;

    private TextView  titleView;
    private TextView textViewHighscore;
    private Spinner spinnerDifficulty;

    /**
     * In-memory copy of the stored best score. loadHighscore sets it in onCreate, updateHighscore
     * replaces it, and each returned score is compared against it.
     */
    private int highscore;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The preference is stored as a string and parsed as a float before truncating, so "2.0"
        // and "2" both give 2, and a missing key gives 4, the blue-grey theme. The if-chain below
        // then swaps that number for a style resource id.
        int theme_color = (int) Float.parseFloat(sharedPreferences.getString("theme_color","4"));
        Log.e("---Theme color before  ",String.valueOf(theme_color));

        // if theme is 0, the app will use purple theme
        if(theme_color==0)
        {
            theme_color = R.style.purple_theme_1;
        }

        // if theme is 1, the app will use dark theme
        if(theme_color==1)
        {
            theme_color = R.style.black_theme_1;

        }

        // if theme is 2, the app will use blue theme
        if(theme_color==2)
        {
            theme_color = R.style.blue_theme_1;
        }

        // if theme is 3, the app will use green theme
        if(theme_color==3)
        {
            theme_color = R.style.green_theme_1;
        }

        // if theme is 4, the app will use blue-gray theme
        if(theme_color==4)
        {
            theme_color = R.style.bluegrey_theme_1;
        }

        // if theme is 5, the app will use pink theme
        if(theme_color==5)
        {
            theme_color = R.style.pink_theme_1;
        }
        // setTheme is called before setContentView so the inflated views pick up the chosen style.
        setTheme(theme_color);


        setContentView(R.layout.activity_play_quiz);

        nestedScrollView = findViewById(R.id.Nsv);

        textViewHighscore = findViewById(R.id.text_view_highscore);
        spinnerDifficulty = findViewById(R.id.spinner_difficulty);

        titleView= findViewById(R.id.tit);
        titleView.setText("      Let's Play Quiz !      ");

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);




        String[] levels = Question.getAllDifficultyLevels();

        ArrayAdapter<String> adapterLevels = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item, levels);
        adapterLevels.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        adapterLevels.notifyDataSetChanged();
        spinnerDifficulty.setAdapter(adapterLevels);

        // Runs after textViewHighscore is looked up, because loadHighscore writes into that view.
        loadHighscore();

        Button buttonStartQuiz = findViewById(R.id.button_start_quiz);
        buttonStartQuiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startQuiz();

            }
        });

        // The menu item at index 2 is checked on open, so the bar highlights it while this screen
        // is shown.
        final BottomNavigationView navView = findViewById(R.id.navigation);
        // bottom navigation
        navView.getMenu().getItem(2).setChecked(true);

        // The preference is read again because theme_color above now holds a style id rather than
        // the 0–5 number; value 1 is the dark theme.
        if ((int) Float.parseFloat(sharedPreferences.getString("theme_color","4"))==1)
        {
            nestedScrollView.setBackgroundColor(Color.BLACK);

        }
        // Each handled item starts its target and finishes this activity. Returning false leaves
        // the tapped item unselected in the bar, and any other id falls through with nothing
        // started.
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.compiler:
                        Intent compilerIntent = new Intent(PlayQuiz.this, CodeEdit.class);
                        startActivity(compilerIntent);
                        compilerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        finish();

                        return false;

                    case R.id.videoss:
                        Intent videosIntent = new Intent(PlayQuiz.this, VideoListDemoActivity.class);
                        startActivity(videosIntent);
                        videosIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        finish();
                        break;
                    case R.id.tutorial:
                        Intent tutorialIntent = new Intent(PlayQuiz.this, MainActivitytab.class);
                        tutorialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(tutorialIntent);
                        finish();
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Reads the best score from the private preferences file, 0 if never saved, and writes it into
     * the highscore text.
     */
    @SuppressLint("SetTextI18n")
    private void loadHighscore() {
        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        highscore = prefs.getInt(KEY_HIGHSCORE, 0);
        textViewHighscore.setText("\n      Highscore is :      \n\n" + highscore + "\n\nPoints \n");


    }

    private void startQuiz() {
        String difficulty = spinnerDifficulty.getSelectedItem().toString();
        // The spinner's selected label text is sent unchanged, so the receiver gets one of the
        // strings Question.getAllDifficultyLevels returned.
        Intent intent = new Intent(PlayQuiz.this, QuizActivity.class);
        intent.putExtra(EXTRA_DIFFICULTY, difficulty);
        startActivityForResult(intent,REQUEST_CODE_QUIZ);
    }

    /**
     * Sets the field, refreshes the text and stores the score under KEY_HIGHSCORE. apply() updates
     * the in-memory preferences at once and writes to disk in the background.
     */
    @SuppressLint("SetTextI18n")
    private void updateHighscore(int highscoreNew) {
        highscore = highscoreNew;
        textViewHighscore.setText("\n      Highscore is :      \n\n" + highscore + "\n\nPoints \n");

        SharedPreferences prefs = getSharedPreferences(SHARED_PREFS, MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(KEY_HIGHSCORE, highscore);
        editor.apply();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_QUIZ) {
            if (resultCode == RESULT_OK) {
                // A result without the extra yields 0, which never beats a stored score of 0 or
                // more. Example: with highscore 5, a returned 7 is saved, while a returned 5
                // changes nothing because the test is strictly greater.
                int score = data.getIntExtra("extraScore", 0);
                if (score > highscore) {
                    updateHighscore(score);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed to onBackPressed and consumed, so super's key-up does not run
        // it a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // NEW_TASK with CLEAR_TASK starts MainActivitytab in a fresh task and removes this
        // activity and everything beneath it, so back from there does not return here.
        Intent back = new Intent(PlayQuiz.this, MainActivitytab.class);
        back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(back);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow takes the same route as the back key. Every item is reported as
        // handled by returning true.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }
}

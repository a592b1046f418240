/*
 * Holds one quiz question and reads a level's questions from the bundled questions.txt. load reads
 * the whole file on every call and keeps, in file order, only the lines whose first field matches
 * the level exactly, case included; it skips the other lines without parsing them.
 */
package com.java.malik.javaprogramming;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * A quiz question: its text, three choices, the number (1 to 3) of the right one, and its
 * difficulty level.
 */
public class Question {
    public final String difficulty;
    public final String question;
    public final String[] options;
    public final int answerNr;

    public Question(String difficulty, String question, String[] options, int answerNr) {
        this.difficulty = difficulty;
        this.question = question;
        this.options = options;
        this.answerNr = answerNr;
    }

    public static String[] getAllDifficultyLevels() {
        return new String[]{"Easy", "Medium", "Hard"};
    }

    /**
     * The questions of one level from the asset questions.txt, a line each:
     * difficulty|question|option 1|option 2|option 3|number of the right option.
     */
    public static List<Question> load(Context context, String difficulty) throws IOException {
        List<Question> questions = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open("questions.txt"), "UTF-8"))) {
            for (String line; (line = reader.readLine()) != null; ) {
                // The bar is escaped because split takes a regex. A kept line needs six fields, or
                // the index lookups throw, and a sixth field that is not an integer throws
                // NumberFormatException.
                String[] fields = line.split("\\|");
                // A null difficulty matches no line and gives an empty list.
                if (fields[0].equals(difficulty)) {
                    questions.add(new Question(fields[0], fields[1],
                            new String[]{fields[2], fields[3], fields[4]}, Integer.parseInt(fields[5])));
                }
            }
        }
        return questions;
    }
}

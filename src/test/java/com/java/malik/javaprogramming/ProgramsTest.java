/*
 * Robolectric tests of the program list on the main screen and of Programss, whose title, code and
 * output load in the background. Two helpers are shared with other tests: open builds Programss
 * for a title and waits until it shows, and asset reads an expected file from the app's assets.
 * The tests compare on-screen text with those asset files. After each action that starts loading,
 * they wait with Screens.waitUntil.
 */
package com.java.malik.javaprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.SearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class ProgramsTest {

    /**
     * Package-private so PageMenuTest can reuse it. Setup alone is not enough, because the title
     * appears only after background work, so the title is polled until it matches.
     */
    static Programss open(String title) throws InterruptedException {
        Programss programss = Robolectric.buildActivity(Programss.class,
                new Intent().putExtra("program", title)).setup().get();
        Screens.waitUntil(() -> programss.titleText.getText().toString().equals(title));
        return programss;
    }

    /**
     * Reads the whole asset as UTF-8; try-with-resources closes the stream even if reading throws,
     * and a missing name throws and fails the test.
     */
    static String asset(String name) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The list fills, the search box filters it, and tapping a row opens that program. */
    @Test
    public void listFillsSearchFiltersAndRowOpensProgram() throws Exception {
        MainActivitytab main = Robolectric.buildActivity(MainActivitytab.class).setup().get();
        ListView listView = main.findViewById(R.id.listview);
        // A count of 6 is the full, unfiltered list; the null check comes first because the
        // adapter is set only once loading has finished.
        Screens.waitUntil(() -> listView.getAdapter() != null && listView.getAdapter().getCount() == 6);
        SearchView searchView = main.findViewById(R.id.search);
        // With false the query is not submitted; the filtering is driven by the text change alone,
        // and "fibo" is expected to leave exactly one row.
        searchView.setQuery("fibo", false);
        Screens.waitUntil(() -> listView.getAdapter().getCount() == 1);
        assertEquals("Fibonacci Series", listView.getAdapter().getItem(0));

        // After filtering, position 0 is the one remaining row, so the started intent names
        // Fibonacci Series rather than the first program of the full list.
        listView.performItemClick(null, 0, 0);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Programss.class.getName(), started.getComponent().getClassName());
        assertEquals("Fibonacci Series", started.getStringExtra("program"));
    }

    /** The program's title, code and true output, in the chosen font size. */
    @Test
    public void programShowsCodeAndOutputInFontSize() throws Exception {
        // commit writes synchronously, so the size is stored before the activity reads it during
        // setup.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("Select Font Size", "20").commit();
        Programss programss = open("Hello World");
        assertEquals(asset("programs/Hello World.java"), programss.descText.getText().toString());
        assertEquals(asset("programs/Hello World.txt"), programss.outputText.getText().toString());
        // The progress dialog is shown while loading and must already be hidden once the title has
        // arrived.
        assertFalse(programss.progressDialog.isShowing());
        assertEquals(20f, programss.descText.getTextSize(), 0.01f);
        assertEquals(20f, programss.outputText.getTextSize(), 0.01f);
    }

    /** Next and previous load the neighbouring programs; there is none before the first. */
    @Test
    public void nextAndPreviousStepThroughPrograms() throws Exception {
        Programss programss = open("Factorial of a Number");
        programss.nextButton.performClick();
        // Next loads asynchronously, hence the wait; Fibonacci Series follows Factorial of a
        // Number in the program order.
        Screens.waitUntil(() -> programss.titleText.getText().toString().equals("Fibonacci Series"));
        assertEquals(asset("programs/Fibonacci Series.txt"), programss.outputText.getText().toString());
        programss.prevButton.performClick();
        Screens.waitUntil(() -> programss.titleText.getText().toString().equals("Factorial of a Number"));
        // Factorial of a Number has no program before it. This wait is on the dialog hiding, not
        // on a title change, because the title is expected to stay the same.
        programss.prevButton.performClick();
        Screens.waitUntil(() -> !programss.progressDialog.isShowing());
        assertEquals("Factorial of a Number", programss.titleText.getText().toString());
    }
}

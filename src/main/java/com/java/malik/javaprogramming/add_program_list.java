/*
 * Lists the program titles off the main thread and then, back on the main thread, builds the list
 * adapter with the row style the theme needs. The adapter is stored in Program_list's static
 * arrayAdapter and set on the fragment's listView, which has to exist by the time the task
 * finishes. titles is also called on its own, so this same sorted order drives next and previous
 * on a program page.
 */
package com.java.malik.javaprogramming;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.preference.PreferenceManager;
import android.widget.ArrayAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads the program titles in the background and shows them in Program_list's list view, through
 * the adapter that its search filters.
 */
public class add_program_list extends AsyncTask<Void, Void, List<String>> {

    public final Program_list fragment;
    public final Context context;

    public add_program_list(Program_list program_list) {
        fragment = program_list;
        // requireActivity throws unless the fragment is attached, so the task has to be created
        // while it is attached.
        context = program_list.requireActivity();
    }

    /**
     * The programs' titles in order. Each program is the asset programs/TITLE.java, with its
     * output in programs/TITLE.txt.
     */
    public static List<String> titles(Context context) {
        List<String> titles = new ArrayList<>();
        try {
            for (String name : context.getAssets().list("programs")) {
                if (name.endsWith(".java")) {
                    // Strips the suffix, so "Hello World.java" gives "Hello World"; the .txt
                    // output files are skipped.
                    titles.add(name.substring(0, name.length() - ".java".length()));
                }
            }
        } catch (IOException e) {
            // If listing fails, the result is empty and no rows show.
            e.printStackTrace();
        }
        // Sorts by String order, so an uppercase letter comes before any lowercase one.
        Collections.sort(titles);
        return titles;
    }

    @Override
    protected List<String> doInBackground(Void... voids) {
        return titles(context);
    }

    @Override
    protected void onPostExecute(List<String> titles) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The same rows as Program_list picks: the dark ones for theme "1" only.
        if ((int) Float.parseFloat(sharedPreferences.getString("theme_color", "0")) == 1) {
            Program_list.arrayAdapter = new ArrayAdapter<>(context, R.layout.list_single_black, R.id.faq_list_text_, titles);
        } else {
            Program_list.arrayAdapter = new ArrayAdapter<>(context, R.layout.list_single, R.id.faq_list_text, titles);
        }
        fragment.listView.setAdapter(Program_list.arrayAdapter);
    }
}

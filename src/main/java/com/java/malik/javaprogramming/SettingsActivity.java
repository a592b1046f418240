/*
 * Shows the preference screen and, when the user leaves it, restarts the main screen in a new task
 * so the changed theme applies there. onCreate applies the current theme and puts the settings
 * fragment in the content area. Both back and the action bar's up arrow go through onBackPressed.
 */
package com.java.malik.javaprogramming;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * Settings: the theme ("theme_color") and the font size ("Select Font Size") that the screens
 * read. The callers clear their task to open it, so leaving it opens the main screen, in the
 * chosen theme.
 */
public class SettingsActivity extends AppCompatActivity {

    /** The preferences of res/xml/preferences.xml, kept in the default shared preferences. */
    public static class SettingsFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.preferences);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivitytab.applyTheme(this);
        // The theme must provide an action bar, or requireNonNull throws.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // When the screen is recreated, the fragment manager restores the fragment, so it is added
        // only on the first start.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingsFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        Intent back = new Intent(SettingsActivity.this, MainActivitytab.class);
        // Clearing the task drops every screen below settings, so the new main screen runs
        // applyTheme again with the saved choice.
        back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(back);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Robolectric tests that drive the menu of the tutorial and program pages and the settings screen,
 * then follow the intents these start into the next activity. The menu test builds both pages. For
 * each page it checks copy against the clipboard and the toast, share against the started
 * Share_app intent, and settings against the started SettingsActivity and the page finishing. The
 * settings test writes two list preferences, backs out, and rebuilds the main screen from the
 * exact intent it started. This lets the new theme and font size be checked on a tutorial page
 * opened from that screen.
 */
package com.java.malik.javaprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.widget.ExpandableListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PageMenuTest {

    /** Copy, share and settings from the menu of a tutorial page and of a program page. */
    @Test
    public void menuCopiesSharesAndOpensSettings() throws Exception {
        // Tutorial is opened by the title under "note"; its expected copy is that title, a blank
        // line, then the page body.
        Tutorial tutorial = Robolectric.buildActivity(Tutorial.class,
                new Intent().putExtra("note", "3.4 for loop")).setup().get();
        // ProgramsTest.open waits until background loading shows the title, so descText already
        // holds the loaded code when it is read below.
        Programss programss = ProgramsTest.open("Hello World");
        // Expected clipboard text, indexed like pages: the tutorial copy is prefixed with its
        // title and "\n\n", while the program copy is the code alone.
        String[] copied = {"3.4 for loop\n\n" + tutorial.descp.getText(), programss.descText.getText().toString()};
        Activity[] pages = {tutorial, programss};
        for (int i = 0; i < pages.length; i++) {
            Activity page = pages[i];
            shadowOf(page).clickMenuItem(R.id.copy_m);
            ClipboardManager clipboard = page.getSystemService(ClipboardManager.class);
            assertEquals(copied[i], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
            assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());

            shadowOf(page).clickMenuItem(R.id.share_m);
            // getNextStartedActivity consumes the queued intent, so each later call sees only the
            // intent started by the next menu click.
            Intent share = shadowOf(page).getNextStartedActivity();
            assertEquals(Share_app.class.getName(), share.getComponent().getClassName());
            // The check is contains, not equals, so the share text may carry more around the
            // copied text.
            assertTrue(share.getStringExtra("send").contains(copied[i]));

            shadowOf(page).clickMenuItem(R.id.setting_m);
            Intent settings = shadowOf(page).getNextStartedActivity();
            assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
            assertTrue(page.isFinishing());
        }
    }

    /** Share_app hands the text under "send" to the system share sheet and closes. */
    @Test
    public void shareAppStartsShareSheetWithText() {
        Share_app share = Robolectric.buildActivity(Share_app.class,
                new Intent().putExtra("send", "for loops")).setup().get();
        // Share_app starts the chooser during setup, so the intent is already queued when setup
        // returns.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent under EXTRA_INTENT, so action, type and
        // text are checked on that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("for loops", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(share.isFinishing());
    }

    /** Black theme and a larger font chosen in settings; leaving opens the main screen in them. */
    @Test
    public void settingsChangeThemeAndFontEverywhere() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The preferences sit in a framework PreferenceFragment placed in android.R.id.content, so
        // the fragment is looked up there to reach the ListPreference keys.
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content);
        ((ListPreference) fragment.findPreference("theme_color")).setValue("1");
        ((ListPreference) fragment.findPreference("Select Font Size")).setValue("24");
        // Back from settings is expected to start MainActivitytab, not just return; NEW_TASK
        // together with CLEAR_TASK drops the old task, so screens are rebuilt under the new
        // preferences.
        settings.onBackPressed();
        Intent main = shadowOf(settings).getNextStartedActivity();
        assertEquals(MainActivitytab.class.getName(), main.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());

        // The main screen is built from the captured intent, as a relaunch would build it, so it
        // reads the values just stored.
        MainActivitytab mainActivitytab = Robolectric.buildActivity(MainActivitytab.class, main).setup().get();
        ExpandableListView list = mainActivitytab.findViewById(R.id.lvExp);
        // With only group 2 expanded, flat positions are 0 and 1 for the first two group headers,
        // 2 for group 2, and 3 onward for its titles. Position 4 is therefore group 2's second
        // title, "3.2 logical statements".
        list.expandGroup(2);
        list.performItemClick(null, 4, 0);
        Tutorial page = Robolectric.buildActivity(Tutorial.class,
                shadowOf(mainActivitytab).getNextStartedActivity()).setup().get();
        assertEquals("3.2 logical statements", page.title.getText().toString());
        // White text is expected under theme value "1", the black theme.
        assertEquals(Color.WHITE, page.descp.getCurrentTextColor());
        // getTextSize reports the size in pixels; it is compared with the stored 24 within 0.01.
        assertEquals(24f, page.descp.getTextSize(), 0.01f);
    }
}

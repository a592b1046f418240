/*
 * Checks the main screen under Robolectric: the launcher opens it with both tabs, both lists and
 * the bottom bar; the bottom bar starts the right screens and the quiz returns here; and the black
 * theme darkens the lists. Screens are built with buildActivity(...).setup(), and started screens
 * are read back from the shadow's queue of started intents.
 */
package com.java.malik.javaprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.widget.ExpandableListView;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.java.malik.javaprogramming.compiler.CodeEdit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivitytabTest {

    /** The README's start: the launcher intent opens the main screen; it prints what shows. */
    @Test
    public void launcherIntentShowsTabsListsAndBottomBar() throws Exception {
        // The package is set so that only this app's launcher activity can match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launcher, 0);
        // Fails if the manifest's launcher entry points to another activity.
        assertEquals(MainActivitytab.class.getName(), info.activityInfo.name);

        // Built with the launcher intent itself, so the screen starts the way it does from the
        // home screen.
        MainActivitytab activity = Robolectric.buildActivity(MainActivitytab.class,
                launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // These titles come from getPageTitle's strings for positions 0 and 1.
        assertEquals("Tutorials", tabs.getTabAt(0).getText().toString());
        assertEquals("Programs", tabs.getTabAt(1).getText().toString());
        ExpandableListView tutorials = activity.findViewById(R.id.lvExp);
        assertEquals(16, tutorials.getExpandableListAdapter().getGroupCount());
        ListView programs = activity.findViewById(R.id.listview);
        // The programs list is filled by a background task, so the test waits for all six bundled
        // programs.
        Screens.waitUntil(() -> programs.getAdapter() != null && programs.getAdapter().getCount() == 6);
        BottomNavigationView navView = activity.findViewById(R.id.navigation);
        // Three items start other screens; the fourth is the tutorial item that this screen keeps
        // selected.
        assertEquals(4, navView.getMenu().size());

        String shown = Screens.texts(activity.getWindow().getDecorView());
        System.out.println("MainActivitytab shows:\n" + shown);
        assertTrue(shown, shown.contains("Introduction to Java") && shown.contains("Quiz"));
    }

    /** Each bottom item starts its screen; from the quiz, back and "tutorial" come back here. */
    @Test
    public void bottomBarMovesBetweenSections() {
        MainActivitytab main = Robolectric.buildActivity(MainActivitytab.class).setup().get();
        main.findViewById(R.id.compiler).performClick();
        // getNextStartedActivity removes each intent it returns, so each click is checked against
        // its own start.
        assertEquals(CodeEdit.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.videoss).performClick();
        assertEquals(VideoListDemoActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.quiz).performClick();
        Intent quiz = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayQuiz.class.getName(), quiz.getComponent().getClassName());

        PlayQuiz playQuiz = Robolectric.buildActivity(PlayQuiz.class, quiz).setup().get();
        // Back is sent as a full press, key down and then key up.
        playQuiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        playQuiz.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivitytab.class.getName(), shadowOf(playQuiz).getNextStartedActivity().getComponent().getClassName());
        assertNull("back opened the main screen twice", shadowOf(playQuiz).getNextStartedActivity());
        playQuiz = Robolectric.buildActivity(PlayQuiz.class, quiz).setup().get();
        playQuiz.findViewById(R.id.tutorial).performClick();
        assertEquals(MainActivitytab.class.getName(), shadowOf(playQuiz).getNextStartedActivity().getComponent().getClassName());
        // Going to tutorials also finishes the quiz, so it does not stay below the main screen.
        assertTrue(playQuiz.isFinishing());
    }

    /** Theme "1" makes the screen and both lists dark, with light rows; other themes leave them light. */
    @Test
    public void blackThemeDarkensScreenAndLists() throws Exception {
        // commit writes at once, so the theme is saved before the screen built below reads it in
        // onCreate.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("theme_color", "1").commit();
        MainActivitytab main = Robolectric.buildActivity(MainActivitytab.class).setup().get();
        assertEquals(Color.BLACK, ((ColorDrawable) main.findViewById(R.id.lvExp).getBackground()).getColor());
        ListView programs = main.findViewById(R.id.listview);
        assertEquals(Color.BLACK, ((ColorDrawable) programs.getBackground()).getColor());
        Screens.waitUntil(() -> programs.getAdapter() != null && programs.getChildCount() > 0);
        // Dark rows use list_single_black, whose text view has the id faq_list_text_, so the first
        // row's id shows which layout was used.
        assertEquals(R.id.faq_list_text_, programs.getChildAt(0).getId());

        // Theme "2" is index 2, a light theme; the quiz screen built afterwards reads it and has
        // no background set.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putString("theme_color", "2").commit();
        PlayQuiz playQuiz = Robolectric.buildActivity(PlayQuiz.class).setup().get();
        assertEquals(null, playQuiz.nestedScrollView.getBackground());
    }
}

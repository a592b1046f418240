/*
 * Sets up the main screen in a fixed order: the saved theme, then the layout, then a two-page
 * pager tied to the tab bar, then the bottom bar. Page 0 is the tutorials fragment and page 1 the
 * programs fragment, and the tab titles come from the same position test. The compiler, quiz and
 * videos items each start their own screen on top of this one. applyTheme and THEMES are shared,
 * so every screen that calls applyTheme reads the same theme preference.
 */
package com.java.malik.javaprogramming;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.java.malik.javaprogramming.compiler.CodeEdit;

/**
 * The app's start: the Tutorials and Programs tabs, and the bottom bar to the compiler, the quiz
 * and the videos.
 */
public class MainActivitytab extends AppCompatActivity {

    /**
     * The styles of the "theme_color" preference, "0" to "5", in the order the other screens
     * pick them.
     */
    public static final int[] THEMES = {R.style.purple_theme_1, R.style.black_theme_1,
            R.style.blue_theme_1, R.style.green_theme_1, R.style.bluegrey_theme_1, R.style.pink_theme_1};

    /**
     * Applies the saved theme, default "4" (blue-grey) as on the other screens. It has to run
     * before setContentView.
     */
    public static void applyTheme(Activity activity) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The preference is stored as a string and parsed as a float, so "3" and "3.0" both give
        // index 3; the value must lie between 0 and 5, or the array lookup throws.
        activity.setTheme(THEMES[(int) Float.parseFloat(sharedPreferences.getString("theme_color", "4"))]);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyTheme(this);
        setContentView(R.layout.activity_main_tab);

        ViewPager viewPager = findViewById(R.id.viewpager);
        // Only the page on screen is resumed; the adapter creates each fragment the first time the
        // pager needs it.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 gives the programs list; getCount limits the positions
                // to 0 and 1.
                return position == 0 ? new Tutorial_list() : new Program_list();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.tutorials : R.string.programs);
            }
        });
        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        BottomNavigationView navView = findViewById(R.id.navigation);
        // Marks the first item as checked at start, because the listener below never changes the
        // selection.
        navView.getMenu().getItem(0).setChecked(true);
        // Returning false keeps "tutorial", this screen, marked as the selected item.
        navView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.compiler:
                        startActivity(new Intent(MainActivitytab.this, CodeEdit.class));
                        break;
                    case R.id.quiz:
                        startActivity(new Intent(MainActivitytab.this, PlayQuiz.class));
                        break;
                    case R.id.videoss:
                        startActivity(new Intent(MainActivitytab.this, VideoListDemoActivity.class));
                        break;
                }
                return false;
            }
        });
    }
}

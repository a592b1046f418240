/*
 * Displays one tutorial chapter at a time. The chapter title arrives as the "note" extra of the
 * launching intent, and the HTML file of the same name under the assets folder tutorial/ is read
 * and rendered into the description view. Inline images resolve through getDrawable to drawable
 * resources named by their src. The hard-coded titles array fixes chapter order: the previous and
 * next buttons find the shown title in it, step one place and load that entry, with currentIndex
 * holding the position between calls. Theme, title colour and text size come from the default
 * shared preferences, and the options menu copies or shares the shown text or opens settings.
 */
package com.java.malik.javaprogramming;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.InputStream;
import java.util.Objects;

public class Tutorial extends AppCompatActivity implements Html.ImageGetter{
    /**
     * Chapter titles in reading order. Each entry is also the asset file name, and it must equal
     * the displayed title character for character, trailing and double spaces included, or
     * navigation cannot locate it. The array has 107 entries, so the last one is at index 106.
     */
    public String[] titles;
    public FloatingActionButton prevButton, nextButton;
    /**
     * Position in titles of the chapter on screen, set by onCreate and by both page methods; it
     * stays at its default 0 until a title match is found.
     */
    public int currentIndex;
    public SharedPreferences preferences;
    /**
     * Description text size parsed from the string stored under "Select Font Size"; it is applied
     * in onResume.
     */
    public Float fontSize;
    public TextView title, descp;
    public NestedScrollView scrollView;
    public CardView titleCard, descCard;

    /**
     * Renders HTML, passing img tags to the image getter. From API 24 a mode flag is required, so
     * legacy mode is passed there; it matches the behaviour of the older overload used below that
     * level.
     */
    public static Spanned fromHtml(String source, Html.ImageGetter imageGetter,
                                   Html.TagHandler tagHandler) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY, imageGetter, tagHandler);
        } else {
            return Html.fromHtml(source, imageGetter, tagHandler);
        }
    }

    @Override
    public Drawable getDrawable(String s) {
        // Treats the img src attribute as a drawable resource name in this package, so <img
        // src="foo"> loads R.drawable.foo. A name with no matching resource yields id 0.
        int id = getResources().getIdentifier(s, "drawable", getPackageName());
        LevelListDrawable d = new LevelListDrawable();
        Drawable empty = getResources().getDrawable(id);
        // The level range 0..0 shows the image at the default level 0.
        d.addLevel(0, 0, empty);
        // System display metrics give the full screen width in pixels, which is used as the
        // reference for scaling.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Bounds set on the level list are passed on to the wrapped drawable
        if (isPortrait) {
            // In portrait the image spans 88 percent of the screen width. Multiplying before
            // dividing keeps integer precision: a 1080 px screen gives 95040 / 100 = 950 px.
            int width = (metrics.widthPixels * 88) / 100;
            // Height keeps the image's aspect ratio: a 400x200 image at width 950 gets height 200
            // * 950 / 400 = 475.
            d.setBounds(0, 0, width, empty.getIntrinsicHeight() * width / empty.getIntrinsicWidth());
        } else if (isLandscape) {
            // In landscape the bounds are half of the level list's reported intrinsic size. Any
            // other orientation leaves the bounds unset.
            d.setBounds(0, 0, d.getIntrinsicWidth() / 2, d.getIntrinsicHeight() / 2);
        }
        return empty;
    }

    @SuppressLint("RestrictedApi")
    public void showNextPage() {
        // Finds the displayed title and stores the index one past it, so "1.1  Introduction" at
        // index 0 leads to index 1. If no entry matches, currentIndex keeps its previous value and
        // that chapter is loaded again.
        for (int i = 0; i < titles.length; i++) {
            if (Objects.equals(title.getText(), titles[i])) {
                currentIndex = i;
                currentIndex = currentIndex + 1;
            }
        }

        // Index 0 hides the previous button and 106, the last title, hides the next button. Any
        // index in between shows both buttons.
        if (currentIndex == 0) {
            prevButton.setVisibility(View.GONE);
        } else if (currentIndex == 106) {
            nextButton.setVisibility(View.GONE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }

        // Builds the asset path from the chapter title, e.g. titles[12] "2.2 Data types in java"
        // becomes "tutorial/2.2 Data types in java.html".
        String htmlFileUrl = "tutorial" + "/" + titles[currentIndex] + ".html";

        Spanned spanned;

        try {
            // The heading is set before the asset is opened, so it changes even when reading
            // fails. Any exception is printed and swallowed, and the old description stays on
            // screen.
            title.setText(titles[currentIndex]);
            InputStream is = getAssets().open(htmlFileUrl);
            // available() is taken as the whole file length and a single read fills the buffer.
            // new String decodes the bytes with the platform default charset.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String html = new String(buffer);
            // Passing this as the image getter routes every img tag to getDrawable; a null tag
            // handler means there is no custom tag handling.
            spanned = fromHtml(html, this, null);
            descp.setText(spanned);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // theme_color is stored as a string, so it is parsed as a float and truncated; "4.0" and
        // "4" both give 4. When the preference is unset, 4 is used.
        String mytheme = preferences.getString("theme_color", "4");
        int default_theme = (int) Float.parseFloat(mytheme);
        Log.e("---Theme color before  ", String.valueOf(default_theme));
        // Values 0 to 5 are replaced by a style resource id. Afterwards default_theme no longer
        // holds the preference number, which is why the preference is parsed again further down
        // for the colours.
        if (default_theme == 0) {
            default_theme = R.style.purple_theme_1;
        }
        if (default_theme == 1) {
            default_theme = R.style.black_theme_1;
        }
        if (default_theme == 2) {
            default_theme = R.style.blue_theme_1;
        }
        if (default_theme == 3) {
            default_theme = R.style.green_theme_1;
        }
        if (default_theme == 4) {
            default_theme = R.style.bluegrey_theme_1;
        }
        if (default_theme == 5) {
            default_theme = R.style.pink_theme_1;
        }
        // The theme must be set before setContentView so that the inflated views take their
        // attributes from it.
        setTheme(default_theme);
        setContentView(R.layout.activity_tutorial);
        // Enables the up arrow; its click arrives as android.R.id.home in onOptionsItemSelected,
        // which finishes the activity.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        scrollView = findViewById(R.id.nsv);
        title = findViewById(R.id.titlepp);
        descp = findViewById(R.id.descpp);
        nextButton = findViewById(R.id.next_fab);
        prevButton = findViewById(R.id.prev_fab);
        titleCard = findViewById(R.id.title_card);
        descCard = findViewById(R.id.desc_card);
         // Parses the raw preference number again, because the variable now holds a style id.
         default_theme = (int) Float.parseFloat(preferences.getString("theme_color", "4"));
        if (default_theme == 0) {
            title.setTextColor(getResources().getColor(R.color.violet));
        }
        if (default_theme == 2) {
            title.setTextColor(getResources().getColor(R.color.blue));
        }
        if (default_theme == 3) {
            title.setTextColor(getResources().getColor(R.color.green));
        }
        if (default_theme == 4) {
            title.setTextColor(getResources().getColor(R.color.bluegrey));
        }
        if (default_theme == 5) {
            title.setTextColor(getResources().getColor(R.color.purple));
        }
        // Theme 1 paints both cards and the scroll view black and sets white text. This overrides
        // the coloured title used by the other themes.
        if (default_theme == 1) {
            titleCard.setBackgroundColor(Color.BLACK);
            descCard.setBackgroundColor(Color.BLACK);
            scrollView.setBackgroundColor(Color.BLACK);
            title.setTextColor(Color.WHITE);
            descp.setTextColor(Color.WHITE);
        }
        // The order and spelling must mirror the child strings in Tutorial_list, since the title
        // passed from there is matched against these entries.
        titles = new String[]{
                "1.1  Introduction",
                "1.2 Java Features ",
                "1.3 why to learn java",
                "1.4 Installing Java",
                "1.5 java IDE & Editors",
                "1.6 what is JDK ,JRE & JVM",
                "1.7  First java Program",
                "1.8 Comments in java",
                "1.9 Strings",
                "1.10 advantages & disadvantages",
                "1.11 getting user input(scanner)",

                /*--------DATA TYPES AND OPERATOR-------------- */

                "2.1 Keyword",
                "2.2 Data types in java",
                "2.3 variables in java",
                "2.4 Operators",
                "2.5 Increment & decrement Operator",
                "2.6 math class",
                "2.7 operator precedence",

                /*--------CONDITIONAL STATEMENTS AND LOOPS-------------- */

                "3.1 conditional statements",
                "3.2 logical statements",
                "3.3 switch statement",
                "3.4 for loop",
                "3.5 while loop",
                "3.6 do while loop",

                /*------------ARRAYS AND WRAPPER CLASS--------------*/

                "4.1  declaring & initializing Array",
                "4.2 Summing Element in Arrays",
                "4.3 Array using Enhanced for loop",
                "4.4 MultiDementional Array",
                "4.5 wrapper class",
                "4.6 wrapper class program",

                /*------------BASICS OF OOP--------------*/

                "5.1 oop's intro",
                "5.2 methods in java",
                "5.3 method return type",
                "5.4 creating classes & objects",
                "5.5 class attributes",
                "5.6 Access Specifier",
                "5.7 getters & setters",
                "5.8 construstors in java",
                "5.9 values & references",
                "5.10 packages",

                /*------------ Features of OOP--------------*/

                "6.1.1 inheritance",
                "6.1.2 Multilevel inheritance program",
                "6.1.3 Hierarchical Inheritance",
                "6.2 polymorphism",
                "6.3 abstraction",
                "6.4 Encapsulation",
                "6.5 method overriding",
                "6.6 Method overloading",

                /*------------ Keyword of OOP--------------*/

                "7.1 static keyword",
                "7.2 final keyword",
                "7.3 super keyword",
                "7.4 super method",
                "7.5 super constructor",
                "7.6 this keyword",
                "7.7 this() constructor",
                "7.8 this() & super() method in a program",


                /*------------ More on OOP--------------*/

                "8.1 interface",
                "8.2 abstract vs interface vs concrete ",
                "8.3 data type casting",
                "8.4 0bject typecasting",
                "8.5 anonymous class",
                "8.6 inner class",
                "8.7 equals() method",
                "8.8 enums",
                "8.9 java Api",

                /*------------ Exception Handling--------------*/

                "9.1.0 checked vs unchecked  Exception",
                "9.1 Exception",
                "9.2 built-in(unchecked) or runtime Exception",
                "9.3 built-in (checked) or compile time Exception",
                "9.4 user define exception",
                "9.5 multiple catch block",
                "9.6 throw and throws keyword",

                /*------------ Threads--------------*/

                "10.1 Threads",
                "10.2 extending thread",
                "10.3 implementing thread",
                "10.4 methods in a thread",
                "10.5 synchronization",
                "10.6 why synchronization",

                /*------------ Collections--------------*/

                "11.1 Arraylist",
                "11.2 LinkedList",
                "11.3 LinkedList vs ArrayList",
                "11.4 maps",
                "11.5 sets",
                "11.6 sorting list",
                "11.7 iterator",

                /*------------ File Handling--------------*/

                "12.1 working with files",
                "12.2 reading a file",
                "12.3 creating a file",
                "12.4 writing a file",
                "12.5 IO Stream-character stream",
                "12.6 Byte Streams",
                /*------------ Applets--------------*/

                "13.1 Applet intro",
                "13.2 Applet life cycle",
                "13.3 creating and running applet",

                /*------------ Awt--------------*/

                "14.1 awt intro",
                "14.2 awt basic terms",
                "14.3 awt common methods",
                "14.4 creating a frame window",

                /*------------ Swings--------------*/

                "15.1 swing basics",
                "15.2 Why do we use Swing in Java",
                "15.3 common methods in a swing",
                "15.4 creating frame in a swings",
                "15.5 awt vs swings",

                /*------------ Networking--------------*/

                "16.1 networking basics",
                "16.2 url class program",
                "16.3 client (socket) program",
                "16.4 serversocket program"

        };

        // Requires the starting intent to carry extras containing a "note" string, which is the
        // chapter title to open.
        Bundle bundle = getIntent().getExtras();
        String titlep = bundle.getString("note");
        String htmlFileUrl = "tutorial" + "/" + titlep + ".html";
        Spanned spanned;

        try {
            // Same load sequence as the page methods: the title is shown first, then the asset is
            // read and rendered, and failures are printed and ignored.
            title.setText(titlep);
            InputStream is = getAssets().open(htmlFileUrl);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String html = new String(buffer);
            spanned = fromHtml(html, this, null);
            descp.setText(spanned);
        } catch (Exception e) {
            e.printStackTrace();
        }

        preferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // The preference is a string, defaulting to "16". It is stored here but only applied in
        // onResume, which runs after onCreate.
        fontSize = Float.parseFloat(preferences.getString("Select Font Size", "16"));

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showNextPage();
            }
        });
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPreviousPage();
            }
        });

        // Locates the opened title without stepping. With no match, currentIndex keeps its default
        // 0, which hides the previous button below.
        for (int i = 0; i < titles.length; i++) {
            if (Objects.equals(title.getText(), titles[i])) {
                currentIndex = i;
            }
        }
        // Applies the same visibility rule as the page methods.
        if (currentIndex == 0) {
            prevButton.setVisibility(View.GONE);
        } else if (currentIndex == 106) {
            nextButton.setVisibility(View.GONE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu and forces the share, settings and copy items visible. Returning true
        // displays the menu; returning false after an exception suppresses it.
        try {
            getMenuInflater().inflate(R.menu.sharemenu1, menu);
            if (menu == null) {
                return true;
            }
            menu.findItem(R.id.share_m).setVisible(true);
            menu.findItem(R.id.setting_m).setVisible(true);
            menu.findItem(R.id.copy_m).setVisible(true);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch returns true, so each item, including unknown ones, is reported as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            case R.id.copy_m:
                try {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip label is the chapter title. The content is the title, a blank line,
                    // then the description as plain text, so styling and images are dropped.
                    ClipData clip = ClipData.newPlainText(title.getText().toString(), title.getText().toString() + "\n\n" + descp.getText().toString());
                    Objects.requireNonNull(clipboard).setPrimaryClip(clip);
                    Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }

            case R.id.setting_m:

                Intent intent = new Intent(this, SettingsActivity.class);
                // NEW_TASK together with CLEAR_TASK starts settings in a fresh task and clears the
                // existing one. Combined with finish, back from settings does not return to this
                // chapter.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
                return true;

            case R.id.share_m:
                try {
                    Intent intent1 = new Intent(this, Share_app.class);
                    // Passes the title and description as plain text under "send", followed by a
                    // closing line.
                    intent1.putExtra("send", "\n\n" + title.getText().toString() + "\n\n" + descp.getText().toString() + "\n\nDownload for more knowledge");
                    startActivity(intent1);
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    return true;
                }
        }
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so a font size changed elsewhere takes effect when this screen
        // returns. Only the description is resized; the title is not.
        fontSize = Float.parseFloat(preferences.getString("Select Font Size", "16"));
        descp.setTextSize(fontSize);
    }

    @SuppressLint("RestrictedApi")
    public void showPreviousPage() {
        // Mirrors showNextPage, storing the index one before the displayed title; e.g. "2.1
        // Keyword" at index 11 goes back to "1.11 getting user input(scanner)" at 10.
        for (int i = 0; i < titles.length; i++) {
            if (Objects.equals(title.getText(), titles[i])) {
                currentIndex = i;
                currentIndex = currentIndex - 1;
            }
        }

        // Applies the same visibility rule, so reaching index 0 hides the previous button.
        if (currentIndex == 0) {
            prevButton.setVisibility(View.GONE);
        } else if (currentIndex == 106) {
            nextButton.setVisibility(View.GONE);
        } else {
            prevButton.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
        }

        // Loads the chosen chapter exactly as showNextPage does: heading first, then the asset is
        // read, rendered and shown.
        String htmlFileUrl = "tutorial" + "/" + titles[currentIndex] + ".html";
        Spanned spanned;
        try {
            title.setText(titles[currentIndex]);
            InputStream is = getAssets().open(htmlFileUrl);
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            String html = new String(buffer);
            spanned = fromHtml(html, this, null);
            descp.setText(spanned);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

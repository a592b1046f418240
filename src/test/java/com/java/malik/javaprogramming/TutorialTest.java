/*
 * Robolectric tests of the tutorial titles in the main screen's expandable list and of Tutorial,
 * which shows a title's HTML page from assets/tutorial. Tutorial is opened by the title under
 * "note". The tests compare the page with the asset parsed by Html.fromHtml, step through pages
 * with next and previous, and check that every title has its asset. Titles keep their exact
 * spacing, such as the trailing space in "1.2 Java Features " and the double space in "1.1
 * Introduction", because they also form the asset file names.
 */
package com.java.malik.javaprogramming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    /**
     * Tutorial shows its title directly after setup, so unlike Programss no wait is needed.
     */
    private static Tutorial open(String title) {
        return Robolectric.buildActivity(Tutorial.class, new Intent().putExtra("note", title)).setup().get();
    }

    /** A group opens to its titles, and tapping one opens Tutorial with it. */
    @Test
    public void tappingATitleOpensItsPage() {
        MainActivitytab main = Robolectric.buildActivity(MainActivitytab.class).setup().get();
        ExpandableListView list = main.findViewById(R.id.lvExp);
        list.expandGroup(0);
        // idle lets the list lay out the expanded rows before getChildAt reads them.
        shadowOf(Looper.getMainLooper()).idle();
        // The list is scrolled to the top, so view 0 is group 0's header and views 1 and 2 are its
        // first two titles; this row is the second title.
        View row = list.getChildAt(2);
        assertEquals("1.2 Java Features ", ((TextView) row).getText().toString());
        list.performItemClick(row, 2, row.getId());
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(Tutorial.class.getName(), started.getComponent().getClassName());
        assertEquals("1.2 Java Features ", started.getStringExtra("note"));
    }

    /** The title and its HTML page, in the chosen font size; a page's image shows. */
    @Test
    public void pageShowsTitleTextImageAndFontSize() throws Exception {
        // commit stores the size synchronously, before setup reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("Select Font Size", "24").commit();
        Tutorial tutorial = open("1.2 Java Features ");
        assertEquals("1.2 Java Features ", tutorial.title.getText().toString());
        String html;
        try (InputStream in = tutorial.getAssets().open("tutorial/1.2 Java Features .html")) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The comparison is of plain text only; spans such as images are not compared here.
        assertEquals(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString(), tutorial.descp.getText().toString());
        assertEquals(24f, tutorial.descp.getTextSize(), 0.01f);

        Tutorial withImage = open("1.6 what is JDK ,JRE & JVM");
        Spanned page = (Spanned) withImage.descp.getText();
        ImageSpan[] images = page.getSpans(0, page.length(), ImageSpan.class);
        assertEquals(1, images.length);
        // A positive width shows the image drawable was loaded and given bounds, not left empty.
        assertTrue(images[0].getDrawable().getBounds().width() > 0);
    }

    /** Next and previous step through the titles; the button past either end hides. */
    @Test
    public void nextAndPreviousStepThroughTitles() {
        Tutorial tutorial = open("1.1  Introduction");
        // On the first title, previous is hidden.
        assertEquals(View.GONE, tutorial.prevButton.getVisibility());
        tutorial.nextButton.performClick();
        assertEquals("1.2 Java Features ", tutorial.title.getText().toString());
        assertEquals(View.VISIBLE, tutorial.prevButton.getVisibility());
        tutorial.prevButton.performClick();
        assertEquals("1.1  Introduction", tutorial.title.getText().toString());
        assertEquals(View.GONE, tutorial.prevButton.getVisibility());

        // This is the second-to-last title, so one step of next reaches "16.4 serversocket
        // program", the last, and hides next.
        Tutorial nearEnd = open("16.3 client (socket) program");
        nearEnd.nextButton.performClick();
        assertEquals("16.4 serversocket program", nearEnd.title.getText().toString());
        assertEquals(View.GONE, nearEnd.nextButton.getVisibility());
    }

    /** Every title has its page, so stepping never stops on a missing one. */
    @Test
    public void everyTitleHasItsPage() throws Exception {
        Tutorial tutorial = open("1.1  Introduction");
        // There are 107 titles. Opening each asset throws if the file is missing, and close
        // releases the stream.
        assertEquals(107, tutorial.titles.length);
        for (String title : tutorial.titles) {
            tutorial.getAssets().open("tutorial/" + title + ".html").close();
        }
    }
}

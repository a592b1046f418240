/*
 * Static helpers for the tests: a polling wait that lets background work finish under Robolectric,
 * and a recursive reader of a view tree's visible text. The class is not instantiable.
 */
package com.java.malik.javaprogramming;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** What the tests share: waiting for background work, and reading a screen's texts. */
final class Screens {
    private Screens() {
    }

    /** Lets background tasks and the main looper run until the condition holds (10 s at most). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms give the 10 s limit. The sleep lets background threads progress, and
        // idle then runs whatever they posted to the main looper, such as UI updates.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The condition is read once more, so one that first holds on the last round still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The texts of the shown views under view, one a line, in layout order. */
    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // Hidden or empty TextViews add nothing. Only the view's own visibility is checked, so a
        // visible child of a hidden parent is still read.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView
                && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        // Children are walked depth-first after their parent, which gives layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}

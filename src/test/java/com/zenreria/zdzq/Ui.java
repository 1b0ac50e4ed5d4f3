/*
 * Every helper except idle searches from a root view by exact text, and taps and waits run the
 * main looper so that queued work happens before the next check.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** Test helpers that look at and tap the screen as a person would. */
public final class Ui {
    private Ui() {
    }

    /** The TextView under root that shows exactly text, or null. */
    public static TextView find(View root, String text) {
        // contentEquals compares the shown CharSequence character by character, so styled text
        // matches its plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in order, depth first, so the first match in layout order
            // wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view that handles clicks on the given text. */
    public static void click(View root, String text) {
        View view = find(root, text);
        // Climbs from the text to its nearest clickable ancestor, such as a row that owns the
        // click.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /** Whether the latest dialog, such as a QMUI tip, shows text. */
    public static boolean dialogShows(String text) {
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, as replies from the network arrive on it. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // This waits at most 250 rounds of 20 ms, about 5 s, and the final assert fails the test
        // if the condition never held.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}

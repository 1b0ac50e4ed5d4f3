/*
 * Checks that a fresh launch with no saved state opens screen 0, a Tab4Fragment in the container.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertTrue;

import com.zenreria.zdzq.fragment.Tab4Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsOnTheWeatherTab() {
        // setup runs create, start and resume, so the fragment commit has run by now.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Tab4Fragment);
    }
}

/*
 * Opens MainActivity's test tab and checks each of the four picker buttons in turn: first the
 * PickOptions in the intent the button starts, then the tip shown when three picked items come
 * back. Each pass takes the one pending start request, so the buttons are checked one after
 * another.
 */
package com.zenreria.zdzq.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.zenreria.pickmedialib.MediaItem;
import com.zenreria.pickmedialib.PickOptions;
import com.zenreria.zdzq.MainActivity;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TestFragmentTest {
    @Test
    public void eachButtonLaunchesThePickerAndTellsItsResult() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(activity.findViewById(R.id.buttons), "测试");
        // button, then the launched type, max count and request type, then the tip for three picked items
        Object[][] launches = {{R.id.pick_image, 1, 1, 1, "/a.png"}, {R.id.pick_images, 1, 9, 2, "选择了3张图片"},
                {R.id.pick_videos, 2, 9, 3, "选择了3个视频"}, {R.id.pick_audios, 3, 9, 4, "选择了3个音频"}};
        // The same three items answer every launch; the single-image pick shows the first path,
        // /a.png, and the other pickers show a count of 3.
        ArrayList<MediaItem> picked = new ArrayList<>(Arrays.asList(new MediaItem("/a.png"), new MediaItem("/b.png"), new MediaItem("/c.png")));
        for (Object[] launch : launches) {
            activity.findViewById((Integer) launch[0]).performClick();
            ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
            PickOptions options = started.intent.getParcelableExtra("PickerMediaOptions");
            assertEquals(Arrays.asList(launch[1], launch[2], launch[3]), Arrays.asList(options.getType(), options.getMaxCount(), options.getRequestType()));
            // Answers with result code 1000 and the list under the PickerMediaOptions key; Ui.idle
            // then runs before the dialog check so the tip is already showing.
            shadowOf(activity).receiveResult(started.intent, 1000, new Intent().putExtra("PickerMediaOptions", picked));
            Ui.idle();
            assertTrue(Ui.dialogShows((String) launch[4]));
        }
    }
}

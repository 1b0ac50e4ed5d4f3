/*
 * Drives AddActivity under Robolectric through picking an image, choosing a name from a popup menu
 * and saving, then reads the stored zxmodel rows back through LitePal. Each test starts the
 * activity with a type extra and may grant READ_MEDIA_IMAGES first. The helpers must run in order:
 * pickImage answers the picker request that the image tap leaves pending, and nameMenu fetches the
 * latest dialog only after Ui.idle. The checks cover the mtype stored for each type extra, the
 * tips shown when the image or name is missing, and the permission request made before the picker
 * opens.
 */
package com.zenreria.zdzq.activty;

import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.zenreria.pickmedialib.MediaItem;
import com.zenreria.pickmedialib.PickOptions;
import com.zenreria.pickmedialib.PickerMediaActivity;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.Ui;
import com.zenreria.zdzq.entity.zxmodel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddActivityTest {
    /**
     * Granting before setup() means the first image tap opens the picker directly; with granted
     * false the tap asks for the permission instead, as the last test checks.
     */
    private AddActivity open(String type, boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        }
        // The type extra chooses the kind of item: "1" gives the storage title and mtype "3", and
        // "2" gives the suit names and mtype "2", as the tests below assert.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(AddActivity.class, intent).setup().get();
    }

    /** Taps the image and gives back the path as the picker would. */
    private static void pickImage(AddActivity activity, String path) {
        activity.findViewById(R.id.add_img).performClick();
        // getNextStartedActivityForResult also removes the request from Robolectric's queue, so a
        // second call sees the next started activity or null.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // A single-image pick: the options the activity sent are read back from the same extra key
        // that the result uses.
        assertEquals(1, ((PickOptions) picker.intent.getParcelableExtra("PickerMediaOptions")).getMaxCount());
        ArrayList<MediaItem> picked = new ArrayList<>(Collections.singletonList(new MediaItem(path)));
        // Replies as the picker would, with result code 1000 and the picked items under the
        // PickerMediaOptions key; the path given here is the img that the later save stores.
        shadowOf(activity).receiveResult(picker.intent, 1000, new Intent().putExtra("PickerMediaOptions", picked));
    }

    private static View nameMenu(AddActivity activity) {
        activity.findViewById(R.id.add_name).performClick();
        // Ui.idle runs before the lookup so that the menu opened by the click is the latest
        // dialog.
        Ui.idle();
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static zxmodel savedOnly(String img) {
        // Matching on the image path picks out the row this test saved, and asserting a size of 1
        // also catches a double insert.
        List<zxmodel> saved = LitePal.where("img = ?", img).find(zxmodel.class);
        assertEquals(1, saved.size());
        return saved.get(0);
    }

    @Test
    public void addsAStorageItem() {
        AddActivity activity = open("1", true);
        assertEquals("添加收纳", ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitle().toString());
        pickImage(activity, "/sdcard/coat.png");
        Ui.click(nameMenu(activity), "外套");
        activity.findViewById(R.id.add_save).performClick();
        zxmodel saved = savedOnly("/sdcard/coat.png");
        // The chosen menu name is stored as type, and a storage item gets mtype "3"; mtype is
        // compared as a string because it is read back as one.
        assertEquals(Arrays.asList("外套", "3"), Arrays.asList(saved.type, saved.mtype));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isDataUpdated", false));
    }

    @Test
    public void addsASuit() {
        AddActivity activity = open("2", true);
        pickImage(activity, "/sdcard/suit.png");
        View menu = nameMenu(activity);
        // For type "2" the menu offers the four suit names rather than storage categories such as
        // 外套.
        for (String name : new String[]{"工作", "休闲", "运动", "约会"}) {
            assertNotNull(Ui.find(menu, name));
        }
        Ui.click(menu, "运动");
        activity.findViewById(R.id.add_save).performClick();
        zxmodel saved = savedOnly("/sdcard/suit.png");
        assertEquals(Arrays.asList("运动", "2"), Arrays.asList(saved.type, saved.mtype));
    }

    @Test
    public void saveNeedsAnImageAndThenAName() {
        AddActivity activity = open("1", true);
        // Save checks the image first: with nothing picked it shows only the choose-image tip, and
        // with an image but no name it shows the choose-storage tip; neither case writes a row or
        // finishes the activity.
        activity.findViewById(R.id.add_save).performClick();
        assertTrue(Ui.dialogShows("请选择图片"));
        pickImage(activity, "/sdcard/hat.png");
        activity.findViewById(R.id.add_save).performClick();
        assertTrue(Ui.dialogShows("请选择收纳"));
        assertTrue(LitePal.where("mtype = ?", "3").find(zxmodel.class).isEmpty());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void imageTapAsksForThePermissionBeforeThePicker() {
        AddActivity activity = open("1", false);
        activity.findViewById(R.id.add_img).performClick();
        // Robolectric records a permission request as a started activity with
        // ACTION_REQUEST_PERMISSIONS; taking it and then finding no further start shows that the
        // picker did not open before the grant.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{READ_MEDIA_IMAGES}, request.requestedPermissions);
        // Robolectric does not answer the request on its own, so the test grants the permission
        // and then delivers the result with the request's own code; only after that does
        // PickerMediaActivity start.
        shadowOf(activity.getApplication()).grantPermissions(READ_MEDIA_IMAGES);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(PickerMediaActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}

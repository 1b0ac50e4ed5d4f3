/*
 * Drives PickerMediaActivity through Robolectric against a test content provider. Each test fills
 * Media.paths for one content URI, launches the activity with an intent built by the shared
 * contract, and taps grid cells and the confirm button. It then checks the toasts, the result code
 * and the result that the same contract parses. Using one contract for both launch and parsing
 * matters because parseResult reports the type of the options that createIntent saw last.
 */
package com.zenreria.pickmedialib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;
import com.zenreria.zdzq.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PickerMediaActivityTest {
    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    /**
     * One instance serves both open and parseResult, so the result carries the options of the
     * launch.
     */
    private final PickerMediaContract contract = new PickerMediaContract();

    /** The device's MediaStore: the paths that each kind of media holds. */
    public static final class Media extends ContentProvider {
        /**
         * The map is static, so the provider instance built in open sees what open put in, and
         * entries stay between tests unless a test overwrites them by URI.
         */
        static final Map<Uri, String[]> paths = new HashMap<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Rows follow the array's order because the selection and sort order are ignored, and
            // the columns are whatever projection the caller asked for.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String path : paths.getOrDefault(uri, new String[0])) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private PickerMediaActivity open(PickOptions options, Uri uri, String... paths) {
        Media.paths.put(uri, paths);
        // Registering under MediaStore's authority routes the activity's content resolver queries
        // to Media.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new Media());
        PickerMediaActivity activity = Robolectric.buildActivity(PickerMediaActivity.class,
                contract.createIntent(RuntimeEnvironment.getApplication(), options)).setup().get();
        // Runs pending main-looper work, so any posted loading finishes before the test looks at
        // the grid.
        Ui.idle();
        return activity;
    }

    private static void tap(PickerMediaActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recycler_picker_media);
        // Only cells that are laid out have view holders, so a tapped position must be on screen.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        Ui.idle();
    }

    @Test
    public void returnsTheSelectedImagesUpToMaxCount() {
        PickOptions options = new PickOptions();
        // With maxCount 2, taps on cells 0 and 1 select them and the third tap hits the limit, so
        // only the first two paths come back, in tap order.
        options.setMaxCount(2);
        PickerMediaActivity activity = open(options, IMAGES, "/a.png", "/b.png", "/c.png");
        tap(activity, 0);
        tap(activity, 1);
        tap(activity, 2);
        assertEquals("最多2张图片", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.picker_media_confirm).performClick();
        // 1000 is the code that parseResult treats as success.
        assertEquals(1000, shadowOf(activity).getResultCode());
        PickResult result = contract.parseResult(1000, shadowOf(activity).getResultIntent());
        assertTrue(result.isSuccess());
        // 1 is the image type that a new PickOptions keeps by default.
        assertEquals(1, result.getResultType());
        assertEquals(Arrays.asList(new MediaItem("/a.png"), new MediaItem("/b.png")), result.getResultData());
    }

    @Test
    public void refusesAnEmptyOrTooSmallSelection() {
        PickOptions options = new PickOptions();
        options.setMaxCount(9);
        // With minCount 2 and two images, confirming with no selection and then with one must each
        // be refused with its own toast and leave the activity open.
        options.setMinCount(2);
        PickerMediaActivity activity = open(options, IMAGES, "/a.png", "/b.png");
        activity.findViewById(R.id.picker_media_confirm).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());
        tap(activity, 0);
        activity.findViewById(R.id.picker_media_confirm).performClick();
        assertEquals("最少2张图片", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void showsTheEmptyViewWithoutMedia() {
        PickerMediaActivity activity = open(new PickOptions(), IMAGES);
        // With no paths for the URI the query returns no rows, so the empty view's text must show.
        assertNotNull(Ui.find(activity.findViewById(R.id.empty_picker_media), "暂无图片"));
    }

    @Test
    public void videoAndAudioListTheirOwnMedia() {
        PickOptions video = new PickOptions();
        video.setVideoSource();
        PickOptions audio = new PickOptions();
        audio.setAudioSource();
        for (PickOptions options : new PickOptions[]{video, audio}) {
            // Each kind gets a path only under its own URI, so a count of one shows that the
            // activity queried the matching URI.
            PickerMediaActivity activity = open(options, options == video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "/media");
            RecyclerView grid = activity.findViewById(R.id.recycler_picker_media);
            assertEquals(1, grid.getAdapter().getItemCount());
            String title = ((QMUITopBarLayout) activity.findViewById(R.id.topbar_picker_media)).getTopBar().getTitle().toString();
            assertEquals(options == video ? "选择视频" : "选择音频", title);
        }
    }
}

/*
 * Opens MainActivity under Robolectric, switches the shared RecyclerView to one list through a
 * button in the buttons bar, and checks what the storage, wuxing, season and suit-type adapters
 * show. The show helper measures and lays the list out by hand so that each row the tests read has
 * a bound view holder; row and text then read from those holders. Next to the lists it checks
 * SeasonInfo's random wuxing pick, its daily-luck sentence and its season lookup, and that tapping
 * a suit type leaves only that one selected.
 */
package com.zenreria.zdzq.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenreria.zdzq.MainActivity;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.Ui;
import com.zenreria.zdzq.entity.OutFitModel;
import com.zenreria.zdzq.entity.ShounaModel;
import com.zenreria.zdzq.entity.SijiOutFit;
import com.zenreria.zdzq.entity.SuitTypeModel;
import com.zenreria.zdzq.entity.zxmodel;
import com.zenreria.zdzq.season.SeasonInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /** Opens the launcher's list for button and returns its rows. */
    private static RecyclerView show(String button) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(activity.findViewById(R.id.buttons), button);
        RecyclerView list = activity.findViewById(R.id.list);
        // An explicit measure and layout at 1080 by 20000 px gives every row room to be laid out,
        // so findViewHolderForAdapterPosition finds a holder at each position the tests read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position without a holder, and then
        // reading itemView throws NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void storageShowsEachCategoryWithItsStoredItems() {
        // Five coats are saved, yet the coats row below is expected to read (3件) and to hold three
        // images.
        for (int i = 0; i < 5; i++) {
            new zxmodel("/coat" + i + ".png", "外套", 3).save();
        }
        RecyclerView list = show("收纳");
        // There are four category rows, with the coats at position 1; row 0 has no items, so its
        // image list shows the 暂无物品 placeholder.
        assertEquals(4, list.getAdapter().getItemCount());
        View coats = row(list, 1);
        assertEquals(Arrays.asList("外套", "(3件)"), Arrays.asList(text(coats, R.id.tv), text(coats, R.id.tv1)));
        RecyclerView images = coats.findViewById(R.id.rv);
        assertEquals(3, images.getChildCount());
        assertNotNull(Ui.find(row(list, 0).findViewById(R.id.rv), "暂无物品"));

        List<Object> clicked = new ArrayList<>();
        StorageAdapter adapter = (StorageAdapter) list.getAdapter();
        // Both listeners are Kotlin function types, so the lambdas return Unit.INSTANCE; each one
        // records its argument so that the order of the two clicks can be checked.
        adapter.setShounaClickListener(model -> {
            clicked.add(model);
            return Unit.INSTANCE;
        });
        adapter.setChildClickListener(model -> {
            clicked.add(model);
            return Unit.INSTANCE;
        });
        // A row tap passes the category's ShounaModel, and a tap on an image passes that item's
        // zxmodel, in this order in clicked.
        coats.performClick();
        images.getChildAt(0).performClick();
        assertEquals("外套", ((ShounaModel) clicked.get(0)).getType());
        assertEquals("外套", ((zxmodel) clicked.get(1)).type);
    }

    @Test
    public void wuxingOutfitsShowFourRowsOfThreeImages() {
        RecyclerView list = show("五行");
        assertEquals(4, list.getAdapter().getItemCount());
        // Every outfit image is a file URL into the app's assets clothes folder.
        for (OutFitModel outfit : ((WuxingOutfitAdapter) list.getAdapter()).getData()) {
            for (String image : new String[]{outfit.getImg1(), outfit.getImg2(), outfit.getImg3()}) {
                assertTrue(image.startsWith("file:///android_asset/clothes/"));
            }
        }
        SeasonInfo.ColorAndBg wuxing = SeasonInfo.instance.randomWuxing();
        // randomWuxing returns one of these five colours, and its index picks the mipmap that must
        // be its background; for example, 水 at index 2 must come with wuxing_shui.
        int index = Arrays.asList("金", "木", "水", "火", "土").indexOf(wuxing.getColor());
        assertEquals(new int[]{R.mipmap.wuxing_jin, R.mipmap.wuxing_mu, R.mipmap.wuxing_shui, R.mipmap.wuxing_huo, R.mipmap.wuxing_tu}[index], wuxing.getBg());
        // The luck line names three or four colours joined by 、, then two more clauses separated
        // by ，, and ends with 。.
        assertTrue(SeasonInfo.instance.dailyLuck().matches("今日大吉色：[^、，]+(、[^、，]+){2,3}，[^，]+，[^，]+。"));
    }

    @Test
    public void seasonOutfitsShowEachSolarTermOfTheSeason() {
        SeasonInfo.SeasonData season = SeasonInfo.instance.currentSeason();
        RecyclerView list = show("四季");
        // There are six rows, one per solar term of the current season; row 0's title is the first
        // term's first value plus 穿搭, and its text is that term's second value.
        assertEquals(6, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals(season.getSolarTerms().get(0).getFirst() + "穿搭", text(first, R.id.tv2));
        assertEquals(season.getSolarTerms().get(0).getSecond(), text(first, R.id.tv3));
        for (SijiOutFit outfit : ((SijiOutfitAdapter) list.getAdapter()).getData()) {
            assertEquals(3, outfit.getList().size());
        }
        // Each season has six solar terms and lists the other three seasons but never itself; an
        // unknown name such as 雨 throws IllegalArgumentException.
        for (String name : new String[]{"春", "夏", "秋", "冬"}) {
            SeasonInfo.SeasonData found = SeasonInfo.instance.findSeason(name);
            assertEquals(6, found.getSolarTerms().size());
            assertEquals(3, found.getOtherSeasons().size());
            assertFalse(found.getOtherSeasons().contains(name));
        }
        assertThrows(IllegalArgumentException.class, () -> SeasonInfo.instance.findSeason("雨"));
    }

    @Test
    public void selectingASuitTypeLeavesOnlyItSelected() {
        RecyclerView list = show("套装");
        // After the tap on row 2, isSelected is true at index 2 and false at every other index.
        row(list, 2).performClick();
        List<SuitTypeModel> types = ((SuitTypeAdapter) list.getAdapter()).getData();
        for (int i = 0; i < types.size(); i++) {
            assertEquals(i == 2, types.get(i).isSelected());
        }
    }
}

/*
 * Builds the launcher's button row from SCREENS and swaps the screen below it on each tap.
 * Fragment screens go into the container view and list screens into the RecyclerView, and each
 * show hides the other view, so only one is visible at a time. The two add screens start
 * AddActivity instead and leave the current view in place. A button's index in SCREENS is the case
 * it opens in open, so the two must stay in the same order.
 */
package com.zenreria.zdzq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.util.TypedValue;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenreria.zdzq.activty.AddActivity;
import com.zenreria.zdzq.adapter.SijiOutfitAdapter;
import com.zenreria.zdzq.adapter.StorageAdapter;
import com.zenreria.zdzq.adapter.SuitTypeAdapter;
import com.zenreria.zdzq.adapter.WuxingOutfitAdapter;
import com.zenreria.zdzq.entity.OutFitModel;
import com.zenreria.zdzq.entity.ShounaModel;
import com.zenreria.zdzq.entity.SijiOutFit;
import com.zenreria.zdzq.entity.SuitTypeModel;
import com.zenreria.zdzq.fragment.Tab4Fragment;
import com.zenreria.zdzq.fragment.TestFragment;
import com.zenreria.zdzq.season.SeasonInfo;

import java.util.List;

/**
 * Launcher: a row of buttons, each showing one screen of the app: a tab in the container, an add screen, or a list.
 */
public final class MainActivity extends AppCompatActivity {
    /**
     * Labels in button order: index i opens case i of open, and any index past 6 falls to the
     * default, the suit-type list.
     */
    private static final String[] SCREENS = {"天气", "测试", "添加收纳", "添加套装", "四季", "五行", "收纳", "套装"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout buttons = findViewById(R.id.buttons);
        for (int i = 0; i < SCREENS.length; i++) {
            Button button = new Button(this);
            button.setText(SCREENS[i]);
            // Both minimum widths and the padding are cleared and the text is shrunk, so that all
            // eight buttons fit in one row on a narrow screen.
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            button.setPadding(0, 0, 0, 0);
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            // A copy is made on each pass because the lambda can only capture an effectively final
            // local.
            int screen = i;
            button.setOnClickListener(v -> open(screen));
            // A width of zero with weight 1 gives every button an equal share of the row.
            buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the shown fragment itself.
        if (savedInstanceState == null) {
            open(0);
        }
    }

    private void open(int screen) {
        switch (screen) {
            case 0:
                showFragment(new Tab4Fragment());
                break;
            case 1:
                showFragment(new TestFragment());
                break;
            // The expression screen - 1 maps screen 2 to "1" and screen 3 to "2".
            case 2:
            case 3:
                // Type "1" adds a storage item, "2" a suit.
                startActivity(new Intent(this, AddActivity.class).putExtra("type", String.valueOf(screen - 1)));
                break;
            case 4:
                showList(new SijiOutfitAdapter(), SijiOutFit.Companion.data(SeasonInfo.instance.currentSeason()));
                break;
            case 5:
                showList(new WuxingOutfitAdapter(), OutFitModel.Companion.getData());
                break;
            case 6:
                showList(new StorageAdapter(), ShounaModel.Companion.getData());
                break;
            default:
                SuitTypeAdapter suitTypes = new SuitTypeAdapter();
                // A tap marks the tapped suit type through the adapter's own selectItem.
                suitTypes.setOnItemClickListener((adapter, view, position) -> suitTypes.selectItem(suitTypes.getItem(position)));
                showList(suitTypes, SuitTypeModel.Companion.getData());
        }
    }

    private void showFragment(Fragment fragment) {
        findViewById(R.id.list).setVisibility(View.GONE);
        findViewById(R.id.container).setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    /**
     * The shared type T ties each adapter to the item type of its data list.
     */
    private <T> void showList(BaseQuickAdapter<T, ?> adapter, List<T> data) {
        findViewById(R.id.container).setVisibility(View.GONE);
        RecyclerView list = findViewById(R.id.list);
        list.setVisibility(View.VISIBLE);
        list.setAdapter(adapter);
        adapter.setList(data);
    }
}

/*
 * Demonstrates a media picker with four buttons that launch PickerMediaContract for a single
 * image, up to nine images, up to nine videos or up to nine audio files. The launcher is
 * registered in onAttach. Every launch tags its options with a request type from 1 to 4, which the
 * result carries back, so the single callback can tell which button started it and show a matching
 * tip anchored to the top bar. Views are looked up through findViewCached, whose map is cleared in
 * onDestroyView.
 */
package com.zenreria.zdzq.fragment;

import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.zenreria.pickmedialib.PickerMediaContract;
import com.zenreria.pickmedialib.MediaItem;
import com.zenreria.pickmedialib.PickOptions;
import com.zenreria.pickmedialib.PickResult;
import com.zenreria.zdzq.R;
import com.zenreria.zdzq.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class TestFragment extends BaseFragment {
    /**
     * Set in onAttach; the click handlers skip launching while it is null.
     */
    private ActivityResultLauncher<PickOptions> pickLauncher;
    private HashMap viewCache;

    /**
     * These static accessors let the anonymous listeners reach the private launcher and showTip.
     */
    public static final ActivityResultLauncher<PickOptions> getLauncher(TestFragment fragment) {
        return fragment.pickLauncher;
    }


    public static final void showResultTip(TestFragment fragment, View view, String message) {
        fragment.showTip(view, message);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initExtras() {
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) this.findViewCached(R.id.topBar)).setTitle(R.string.app_name);
        this.findViewCached(R.id.pick_image).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher<PickOptions> launcher = TestFragment.getLauncher(TestFragment.this);
                if (launcher != null) {
                    PickOptions options = new PickOptions();
                    options.setImageMode();
                    // Request type 1 marks a single image pick; the callback shows the path of the
                    // first item.
                    options.setRequestType(1);
                    launcher.launch(options);
                }

            }
        }));
        this.findViewCached(R.id.pick_images).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher<PickOptions> launcher = TestFragment.getLauncher(TestFragment.this);
                if (launcher != null) {
                    PickOptions options = new PickOptions();
                    options.setImageMode();
                    // At most nine images; request type 2 makes the callback report how many were
                    // chosen.
                    options.setMaxCount(9);
                    options.setRequestType(2);
                    launcher.launch(options);
                }

            }
        }));
        this.findViewCached(R.id.pick_videos).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher<PickOptions> launcher = TestFragment.getLauncher(TestFragment.this);
                if (launcher != null) {
                    PickOptions options = new PickOptions();
                    options.setVideoSource();
                    options.setMaxCount(9);
                    // Request type 3 selects the video branch of the callback, which reports the
                    // number of items chosen.
                    options.setRequestType(3);
                    launcher.launch(options);
                }

            }
        }));
        this.findViewCached(R.id.pick_audios).setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                ActivityResultLauncher<PickOptions> launcher = TestFragment.getLauncher(TestFragment.this);
                if (launcher != null) {
                    PickOptions options = new PickOptions();
                    options.setAudioSource();
                    options.setMaxCount(9);
                    // Request type 4 selects the audio branch; the type values here and in
                    // onActivityResult must stay in step.
                    options.setRequestType(4);
                    launcher.launch(options);
                }

            }
        }));
    }


    public void clearViewCache() {
        if (this.viewCache != null) {
            HashMap cache = this.viewCache;
            if (cache != null) {
                cache.clear();
            }
        }

    }

    /**
     * Works like the id-to-view cache in the weather fragment: it returns null without caching
     * when getView is null, and a null lookup result is searched again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        HashMap cache = this.viewCache;
        View view;
        if ((View) cache.get(id) != null) {
            cache = this.viewCache;
            view = (View) cache.get(id);
        } else {
            view = this.getView();
            if (view == null) {
                return null;
            }

            view = view.findViewById(id);
            cache = this.viewCache;
            cache.put(id, view);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Registering in onAttach meets the AndroidX rule that registerForActivityResult be called
        // before the fragment is created; the returned launcher is kept for the click handlers.
        this.pickLauncher = this.registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickResult>() {
            @Override
            public final void onActivityResult(PickResult result) {
                Intrinsics.checkNotNullExpressionValue(result, "it");
                // Results that are not successful show no tip.
                if (result.isSuccess()) {
                    TestFragment fragment = TestFragment.this;
                    View topBar;
                    switch(result.getRequestType()) {
                        case 1:
                            topBar = fragment.findViewCached(R.id.topBar);
                            // Case 1 reads element 0 of the result list, so a successful result
                            // must hold at least one item or get throws.
                            Object first = result.getResultData().get(0);
                            Intrinsics.checkNotNullExpressionValue(first, "it.resultData[0]");
                            TestFragment.showResultTip(fragment, topBar, ((MediaItem) first).getPath());
                            break;
                        case 2:
                            topBar = fragment.findViewCached(R.id.topBar);
                            // For example, picking three images gives the tip "选择了3张图片".
                            TestFragment.showResultTip(fragment, topBar, new StringBuilder().append("选择了").append(result.getResultData().size()).append("张图片").toString());
                            break;
                        case 3:
                            topBar = fragment.findViewCached(R.id.topBar);
                            TestFragment.showResultTip(fragment, topBar, new StringBuilder().append("选择了").append(result.getResultData().size()).append("个视频").toString());
                            break;
                        case 4:
                            topBar = fragment.findViewCached(R.id.topBar);
                            TestFragment.showResultTip(fragment, topBar, new StringBuilder().append("选择了").append(result.getResultData().size()).append("个音频").toString());
                            break;
                        // Any other request type returns without a tip.
                        default:
                            return;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that none from the destroyed hierarchy are returned after the view
        // is recreated.
        clearViewCache();
    }
}

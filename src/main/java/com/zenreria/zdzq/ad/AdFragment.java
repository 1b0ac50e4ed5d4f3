/*
 * Adds two hooks over BaseFragment for subclasses to call.
 */
package com.zenreria.zdzq.ad;

import android.widget.FrameLayout;

import com.zenreria.zdzq.base.BaseFragment;

/**
 * Stand-in for the ad fragment base: ads are not rebuilt here, so the banner frame stays empty and showAd() shows
 * nothing and goes on at once, as after a closed ad, with onLazyLoad().
 */
public abstract class AdFragment extends BaseFragment {
    protected void showBannerAd(FrameLayout frame) {
    }

    protected void showAd() {
        // This calls onLazyLoad outside BaseFragment's once-only flag, so each call runs it again.
        onLazyLoad();
    }
}

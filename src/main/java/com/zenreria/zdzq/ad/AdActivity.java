/*
 * Gives activities a fixed start-up order, layout first and view setup second, plus a failure tip
 * that closes itself.
 */
package com.zenreria.zdzq.ad;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base activity: sets getLayoutId() as the content, then runs initViews(). Stand-in for the ad base: ads are not
 * rebuilt here, so it shows none.
 */
public abstract class AdActivity extends AppCompatActivity {
    protected AdActivity mActivity;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set before initViews, so subclasses can use mActivity while they set up their
        // views.
        mActivity = this;
        setContentView(getLayoutId());
        initViews();
    }

    protected void showErrorTip(View view, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(this).setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL).setTipWord(message).create();
        tip.show();
        // The tip closes 1500 ms later through the view's message queue, and the view serves only
        // as the timer.
        view.postDelayed(tip::dismiss, 1500);
    }
}

/*
 * Gives fragments one lifecycle path: the context is kept on attach, the layout is inflated,
 * extras and views are set up, and data loading waits for the first resume. Subclasses override
 * only the steps they need.
 */
package com.zenreria.zdzq.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Inflates getLayoutId(), then runs initExtras() and initView(); onLazyLoad() runs once, when the fragment first
 * shows.
 */
public abstract class BaseFragment extends Fragment {
    protected FragmentActivity mActivity;
    protected Context mContext;
    private boolean loaded;

    protected abstract int getLayoutId();

    protected void initExtras() {
    }

    protected void initView() {
    }

    protected void onLazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // requireActivity cannot fail here because the fragment is already attached.
        mActivity = requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Extras come first, so initView can use them.
        initExtras();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag lives only in this instance, so a recreated fragment loads once more.
        if (!loaded) {
            loaded = true;
            onLazyLoad();
        }
    }

    protected void showTip(View view, String message) {
        QMUITipDialog tip = new QMUITipDialog.Builder(mContext).setTipWord(message).create();
        tip.show();
        view.postDelayed(tip::dismiss, 1500);
    }
}

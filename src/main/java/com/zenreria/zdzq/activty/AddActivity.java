/*
 * Lets the user add one item with a photo and a chosen category, then saves it and reports back to
 * the caller. The intent's "type" extra sets the mode: "2" uses the suit wording, suit options and
 * stored category 2, while any other value uses the storage options and category 3. Tapping the
 * image asks for image-read permission and then opens a single-image picker that fills path and
 * the preview. Tapping the name opens showTypePicker. Save checks path, then the name, saves a
 * zxmodel and returns RESULT_OK.
 */
package com.zenreria.zdzq.activty;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import com.bumptech.glide.Glide;
import com.zenreria.pickmedialib.MediaItem;
import com.zenreria.pickmedialib.PickOptions;
import com.zenreria.pickmedialib.PickResult;
import com.zenreria.pickmedialib.PickerMediaContract;
import com.zenreria.zdzq.ad.AdActivity;
import com.zenreria.zdzq.entity.zxmodel;
import com.zenreria.zdzq.season.PermissionUtil;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.rpcdolmaem.ajyxsrvo.qboscjvize.R;

import java.util.HashMap;
import java.util.Objects;

import kotlin.jvm.internal.Ref;

public final class AddActivity extends AdActivity {
    private ActivityResultLauncher<PickOptions> pickLauncher;
    /**
     * Local path of the picked image; it stays null until the picker succeeds, and saving is
     * refused while it is null or empty.
     */
    private String path;
    /**
     * Never null after initViews, because String.valueOf turns a missing extra into the text
     * "null".
     */
    private String type;
    private HashMap<Integer, View> viewCache;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add;
    }

    @Override
    protected void initViews() {
        // The launcher is registered here because result launchers must be registered before the
        // activity starts. The callback only reacts when the result succeeded and its type is 1.
        pickLauncher = registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickResult>() {
            @Override
            public void onActivityResult(PickResult result) {
                if (result.isSuccess() && (result.getResultType() == 1)) {
                    // Only the first item is read, which is enough because the picker is launched
                    // with a max count of 1.
                    path = ((MediaItem) result.getResultData().get(0)).getPath();
                    Glide.with(AddActivity.this).load(path)
                            .into((QMUIRadiusImageView2) findCachedViewById(com.zenreria.zdzq.R.id.add_img));
                }
            }
        });

        // A missing extra becomes "null", which falls to the default branch below and leaves the
        // title empty.
        type = String.valueOf(getIntent().getStringExtra("type"));
        String title = "";
        //设置toolbar点击事件
        ((QMUITopBarLayout) findCachedViewById(com.zenreria.zdzq.R.id.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The cases differ only in label, hint and title. The hint matters because the save check
        // tests the name's text, not its hint.
        switch (type) {
            case "1":
                final TextView add_type = (TextView) findCachedViewById(com.zenreria.zdzq.R.id.add_type);
                add_type.setText("选择收纳");
                final TextView add_name = (TextView) findCachedViewById(com.zenreria.zdzq.R.id.add_name);
                add_name.setHint("点击此处选择收纳类型");
                title = "添加收纳";

                break;
            case "2":
                final TextView add_type2 = (TextView) findCachedViewById(com.zenreria.zdzq.R.id.add_type);
                add_type2.setText("选择套装");
                final TextView add_name2 = (TextView) findCachedViewById(com.zenreria.zdzq.R.id.add_name);
                add_name2.setHint("点击此处选择套装类型");

                title = "添加套装";
                break;
            default:
                break;
        }
        ((QMUITopBarLayout) findCachedViewById(com.zenreria.zdzq.R.id.topBar)).setTitle(title);
        ((TextView) findCachedViewById(com.zenreria.zdzq.R.id.add_name)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypePicker();
            }
        });
        ((QMUIRadiusImageView2) findCachedViewById(com.zenreria.zdzq.R.id.add_img)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only from onGranted; no denial callback is given, so a refusal
                // leaves the image unchanged.
                PermissionUtil.requestPermission(mActivity, "用于图片选择", new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        ActivityResultLauncher<PickOptions> launcher = pickLauncher;
                        if (launcher != null) {
                            PickOptions options = new PickOptions();
                            options.pickImage();

                            options.setMaxCount(1);

                            launcher.launch(options);
                        }
                    }
                }, Manifest.permission.READ_MEDIA_IMAGES);

            }
        });
        ((QMUIAlphaImageButton) findCachedViewById(com.zenreria.zdzq.R.id.add_save)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The image is checked first, so with neither image nor name chosen only the image
                // error shows.
                if (path == null || path.length() == 0) {
                    showErrorTip((QMUIAlphaImageButton) findCachedViewById(com.zenreria.zdzq.R.id.add_save), "请选择图片");
                } else {

                    if (((TextView) findCachedViewById(com.zenreria.zdzq.R.id.add_name)).getText().length() == 0) {
                        showErrorTip((QMUIAlphaImageButton) findCachedViewById(com.zenreria.zdzq.R.id.add_save), Objects.equals(type, "2") ? "请选择套装" : "请选择收纳");
                    } else {
                        zxmodel zxmodel;
                        // Type "2" stores category 2; "1" and any other mode store category 3.
                        if (Objects.equals(type, "2")) {

                            zxmodel = new zxmodel(path, ((TextView) findCachedViewById(com.zenreria.zdzq.R.id.add_name)).getText().toString(), 2);
                        } else {
                            zxmodel = new zxmodel(path, ((TextView) findCachedViewById(com.zenreria.zdzq.R.id.add_name)).getText().toString(), 3);

                        }
                        zxmodel.save();
                        Toast toast = Toast.makeText(AddActivity.this, "添加成功", Toast.LENGTH_SHORT);
                        toast.show();
                        Intent resultIntent = new Intent();
                        // The caller reads this flag with RESULT_OK; leaving through the top bar's
                        // back button sets no result.
                        resultIntent.putExtra("isDataUpdated", true);
                        setResult(RESULT_OK, resultIntent);
                        finish();
                    }

                }

            }


        });


    }

    // Looks up a view by id once and keeps it for later calls
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A missing id caches null, and a null entry reads as a miss, so such ids are searched
        // again on every call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final void showTypePicker() {
        // The Ref holder lets the anonymous listener below reach the array; its null start is
        // always replaced by one of the two four-entry arrays.
        final Ref.ObjectRef<String[]> type_list = new Ref.ObjectRef<String[]>();
        type_list.element = null;

        if (Objects.equals(type, "2")) {
            type_list.element = new String[]{"工作", "休闲", "运动", "约会",};
        } else {
            type_list.element = new String[]{"帽子", "外套", "上衣", "裤子",};

        }
        final QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(this);
        // which is the tapped row's index, so it maps straight into the same array, and the picked
        // label becomes the name text that save stores.
        builder.addItems(type_list.element, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                ((TextView) findCachedViewById(com.zenreria.zdzq.R.id.add_name)).setText(type_list.element[which]);
                dialog.dismiss();
            }
        });
        builder.show();
    }


}

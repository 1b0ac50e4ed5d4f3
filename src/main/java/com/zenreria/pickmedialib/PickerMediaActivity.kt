/*
 * Shows a four-column grid of images, videos or audio, chosen by the type in the incoming
 * PickOptions, and returns the user's picks to the caller. onCreate sets the layout and then calls
 * initView. initView reads the options, builds the adapter and grid, and starts loadMedia. Each
 * loader callback fills the adapter and then refreshes the empty view. The top bar's confirm
 * button runs confirmSelection, which checks the selection count and then finishes with the
 * selected items.
 */
package com.zenreria.pickmedialib

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.qmuiteam.qmui.widget.QMUIEmptyView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.quexin.pickmedialib.R

class PickerMediaActivity : Activity() {

    /**
     * Together with the next two fields, this is assigned only in initView, so initView must run
     * before any loader callback or button click reads them.
     */
    private lateinit var adapter: PickerMediaAdapter
    private lateinit var pickerMediaParameter: PickOptions
    private lateinit var title: String

    private fun initView() {
        findViewById<QMUITopBarLayout>(R.id.topbar_picker_media).apply {
            addLeftBackImageButton().setOnClickListener {
                this@PickerMediaActivity.finish()
            }
            addRightTextButton("确定", R.id.picker_media_confirm).setOnClickListener {
               confirmSelection()
            }
        }

        // If the caller sent no "PickerMediaOptions" extra, a default PickOptions() is used.
        pickerMediaParameter = (intent.getParcelableExtra("PickerMediaOptions") ?: PickOptions())

        // Type 1 means images and type 2 means videos; any other value falls through to audio.
        // loadMedia uses the same mapping, so the title always matches what gets loaded.
        title = when (pickerMediaParameter.type) {
            1 -> "图片"
            2 -> "视频"
            else -> "音频"
        }
        findViewById<QMUITopBarLayout>(R.id.topbar_picker_media).setTitle("选择$title")


        // Items the caller already had are read from the "PickerMedia" extra. A missing extra
        // becomes an empty list.
        val selectedFiles =
            intent?.getParcelableArrayListExtra<MediaItem>("PickerMedia") ?: emptyList()
        // With no incoming items, the two-argument constructor is used; otherwise the incoming
        // list is also passed as a third argument.
        adapter = if (selectedFiles.isEmpty()) {
            PickerMediaAdapter(ArrayList(), pickerMediaParameter.maxCount)
        } else {
            PickerMediaAdapter(
                ArrayList(),
                pickerMediaParameter.maxCount,
                selectedFiles as MutableList<MediaItem>
            )
        }
        // The toast reports maxCount with the counter 张 for images and 个 for the other types, so a
        // maxCount of 9 for images reads "最多9张图片".
        adapter.setOnLimitListener(object : PickerMediaAdapter.OnLimitListener {
            override fun onLimitReached() {
                Toast.makeText(this@PickerMediaActivity,"最多${pickerMediaParameter.maxCount}${if (pickerMediaParameter.type == 1)"张" else "个"}$title",Toast.LENGTH_SHORT).show()
            }
        })

        // Turning off change animations makes an item whose state changes redraw in place without
        // a cross-fade.
        findViewById<RecyclerView>(R.id.recycler_picker_media).apply {
            layoutManager = GridLayoutManager(this@PickerMediaActivity, 4)
            adapter = this@PickerMediaActivity.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }

        // Loading has to start after the adapter is attached, because every loader callback calls
        // adapter.setList.
        loadMedia()
    }

    /**
     * This runs after each load. When the adapter has any items, the empty view is hidden and the
     * grid is shown; otherwise the empty view shows "暂无" followed by the title.
     */
    private fun updateEmptyView() {
        if (adapter.itemCount > 0) {
            findViewById<QMUIEmptyView>(R.id.empty_picker_media).hide()
            findViewById<ViewGroup>(R.id.recycler_picker_media).visibility = View.VISIBLE
        } else {
            findViewById<QMUIEmptyView>(R.id.empty_picker_media).show(false, "暂无$title", null, null, null)
        }
    }

    private fun loadAudios() {
        MediaLoader.loadAudio(this@PickerMediaActivity, object : MediaLoader.OnMediaLoadListener {
            override fun onMediaLoaded(data: ArrayList<MediaItem>) {
                adapter.setList(data)
                updateEmptyView()
            }
        })
    }

    private fun loadMedia(){
        when(pickerMediaParameter.type){
            1 -> loadImages()
            2 -> loadVideos()
            else -> loadAudios()
        }
    }
    private fun loadImages(){
        MediaLoader.loadImage(this@PickerMediaActivity, object : MediaLoader.OnMediaLoadListener {
            override fun onMediaLoaded(data: ArrayList<MediaItem>) {
                adapter.setList(data)
                updateEmptyView()
            }
        })
    }
    private fun loadVideos(){
        MediaLoader.loadVideo(this@PickerMediaActivity, object : MediaLoader.OnMediaLoadListener {
            override fun onMediaLoaded(data: ArrayList<MediaItem>) {
                adapter.setList(data)
                updateEmptyView()
            }
        })
    }

    /**
     * The selection is checked in two steps: first for being empty, then against minCount. For
     * example, with minCount 3 and two items picked, a toast appears and the screen stays open. A
     * selection that passes both checks goes back under the key "PickerMediaOptions" with result
     * code 1000.
     */
    private fun confirmSelection() {
        if (adapter.getSelectedItems().isEmpty()){
            Toast.makeText(this@PickerMediaActivity,"请选择$title",Toast.LENGTH_SHORT).show()
            return
        }
        if (adapter.getSelectedItems().size < pickerMediaParameter.minCount){
            Toast.makeText(this@PickerMediaActivity,"最少${pickerMediaParameter.minCount}${if (pickerMediaParameter.type == 1)"张" else "个"}$title",Toast.LENGTH_SHORT).show()
            return
        }
        val intent = Intent().apply {
            // 将选择的文件列表作为结果返回
            putExtra("PickerMediaOptions", adapter.getSelectedItems())
        }
        setResult(1000, intent)
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picker_media)

        initView()

    }
}

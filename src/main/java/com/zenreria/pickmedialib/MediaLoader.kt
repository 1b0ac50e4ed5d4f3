/*
 * Queries MediaStore for one kind of media, turns each row's file path into a MediaItem and hands
 * the whole list to the listener in one call. The three public loaders differ only in the content
 * URI that they pass to load.
 */
package com.zenreria.pickmedialib

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object MediaLoader {

    interface OnMediaLoadListener {
        fun onMediaLoaded(data: ArrayList<MediaItem>)
    }

    fun loadImage(context: Context, listener: OnMediaLoadListener) {
        load(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, listener)
    }

    fun loadVideo(context: Context, listener: OnMediaLoadListener) {
        load(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, listener)
    }

    fun loadAudio(context: Context, listener: OnMediaLoadListener) {
        load(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, listener)
    }

    /**
     * Newest first. A null cursor gives an empty list; the listener is called synchronously.
     */
    private fun load(context: Context, uri: Uri, listener: OnMediaLoadListener) {
        val data = ArrayList<MediaItem>()
        // The projection holds only the DATA column, so each row's path sits at index 0, and use
        // closes the cursor once the loop ends.
        context.contentResolver.query(
            uri,
            arrayOf(MediaStore.MediaColumns.DATA),
            null,
            null,
            "${MediaStore.MediaColumns.DATE_ADDED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                data.add(MediaItem(cursor.getString(0)))
            }
        }
        listener.onMediaLoaded(data)
    }
}

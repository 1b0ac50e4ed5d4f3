/*
 * Launches PickerMediaActivity with the options in an extra and turns its reply into a PickResult,
 * taking type and requestType from the options of the last launch.
 */
package com.zenreria.pickmedialib

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class PickerMediaContract : ActivityResultContract<PickOptions, PickResult>() {

    // The last launched options, so the result can carry their type and request type back.
    private var options = PickOptions()

    override fun createIntent(context: Context, input: PickOptions): Intent {
        options = input
        return Intent(context, PickerMediaActivity::class.java).putExtra("PickerMediaOptions", input)
    }

    /**
     * Success is result code 1000, which PickerMediaActivity sets on confirm.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PickResult {
        // The chosen items are read under the same extra key that carried the options in, and a
        // null intent gives an empty list.
        return PickResult(
            resultCode == 1000,
            options.type,
            options.requestType,
            intent?.getParcelableArrayListExtra<MediaItem>("PickerMediaOptions") ?: ArrayList()
        )
    }
}

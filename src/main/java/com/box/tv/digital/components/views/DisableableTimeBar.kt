/*
 * A time bar that can be locked off. While forceDisabled is true, every setEnabled call resolves
 * to false. Clearing forceDisabled re-enables the bar directly.
 */
package com.box.tv.digital.components.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.exoplayer2.ui.DefaultTimeBar

class DisableableTimeBar(context: Context, attributeSet: AttributeSet?) :
    DefaultTimeBar(context, attributeSet, 0, attributeSet) {

    var forceDisabled = false
        set(value) {
            field = value
            super.setEnabled(!value)
        }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(!forceDisabled && enabled)
    }
}

/*
 * Supplies the fixed version string that the about screen displays.
 */
package com.box.tv.digital.ui.tv.about_app

import com.box.tv.digital.ui.base.BaseViewModel

class AboutAppViewModel : BaseViewModel() {

    @JvmField
    val version : String = "V-1.3.5"

}

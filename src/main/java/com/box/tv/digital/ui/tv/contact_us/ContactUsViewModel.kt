/*
 * Adds no state or behaviour beyond what BaseViewModel provides.
 */
package com.box.tv.digital.ui.tv.contact_us

import com.box.tv.digital.ui.base.BaseViewModel

class ContactUsViewModel : BaseViewModel() {

}

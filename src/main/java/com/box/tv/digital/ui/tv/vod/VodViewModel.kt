/*
 * Loads the video catalogue once, when the view model is created. It builds a GET request for the
 * "vod" path with two season parameters and runs it through VodUtils. On success it publishes the
 * response's group to groups. Both outcomes clear isLoading, which starts as true.
 */
package com.box.tv.digital.ui.tv.vod

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.box.tv.digital.data.model.VodGroup
import com.box.tv.digital.data.model.VodItem
import app.network.AppDispatchers
import app.network.SeasonParams
import com.box.tv.digital.ui.base.BaseViewModel
import app.model.dialog.AlertStrings
import app.util.update
import app.vod.list.VodFragmentDirections
import app.vod.list.VodUtils
import com.box.tv.digital.data.model.VodMainResponse
import com.github.kittinunf.fuel.httpGet
import kotlinx.coroutines.launch

class VodViewModel : BaseViewModel() {

    private val repository by lazy { VodUtils(this) }

    @JvmField
    val isLoading = MutableLiveData<Boolean>(true)
    val groups = MutableLiveData<VodGroup>()

    init { runAction {

        val req = "vod".httpGet(listOf(SeasonParams.mainFlag, SeasonParams.seasonFlag))
        val onSuccess: (AlertStrings) -> Unit = { response ->

            isLoading.update(false)
            groups.update((response as VodMainResponse).group!!)
        }
        val onError: (AlertStrings) -> Unit = {

            isLoading.update(false)
        }
        // The request runs in viewModelScope, so it is cancelled if the view model is cleared
        // first.
        viewModelScope.launch {

            repository.execute(req, onSuccess, onError, AppDispatchers)
        }
    } }

    /**
     * The destination receives only the item's id.
     */
    fun vodItemClicked(vodItem: VodItem) {

        navigate(VodFragmentDirections.ActionVodFragmentToVodSingleFragment(vodItem.id))
    }

}

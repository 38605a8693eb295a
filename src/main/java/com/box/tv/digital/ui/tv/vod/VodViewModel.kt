package com.box.tv.digital.ui.tv.vod

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.box.tv.digital.data.model.VodGroup
import com.box.tv.digital.data.model.VodItem
import com.box.tv.digital.data.remote.AppDispatchers
import app.network.SeasonParams
import com.box.tv.digital.ui.base.BaseViewModel
import i0.v.t
import kotlinx.coroutines.launch

class VodViewModel : BaseViewModel() {

    private val repository by lazy { VodUtils() }

    /**
     * isLoading drops to false on both success and error. On error, groups is never set.
     */
    val isLoading = MutableLiveData<Boolean>(true)
    val groups = MutableLiveData<VodGroup>()

    init {

        // The request starts once, at construction, not when a fragment binds.
        val req = with(repository) { t.N0("vod", mapOf(SeasonParams.mainFlag, SeasonParams.seasonFlag)) }
        val onSuccess: (VodGroup) -> Unit = { group ->

            t.p1(isLoading, false)
            t.p1(groups, group)
        }
        val onError: (Throwable) -> Unit = {

            t.p1(isLoading, false)
        }
        viewModelScope.launch {

            repository.execute(req, onSuccess, onError, AppDispatchers)
        }
    }

    fun vodItemClicked(vodItem: VodItem) {

        navigate(VodFragmentDirections.VodSingleFragmentAction(vodItem.id))
    }

}

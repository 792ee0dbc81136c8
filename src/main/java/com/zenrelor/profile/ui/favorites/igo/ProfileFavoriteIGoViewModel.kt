/*
 * Wraps the profile API requests in LiveData builders. getFavoriteIGo emits the favorites
 * Resource, preceded by a loading Resource on first load. cancelFavoriteIGo reduces the cancel
 * request to a Boolean and turns the shared loading state on before the request and off after it.
 */
package com.zenrelor.profile.ui.favorites.igo

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.model.Resource
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.profile.api.ProfileApiRequest
import com.zenrelor.profile.bean.ProfileFavoriteIGoBean
import app.AppHolder
import com.zenrelor.mogosdk.ext.postAsync

class ProfileFavoriteIGoViewModel : BaseViewModel() {
    private val api = ProfileApiRequest()

    fun getFavoriteIGo(isRefresh: Boolean): LiveData<Resource<List<ProfileFavoriteIGoBean>>> = liveData {
        // A loading state is emitted only when this is not a refresh
        if (!isRefresh) emit(Resource.loading(null))
        emit(api.requestFavoriteIGo())
    }

    /**
     * An ERROR status shows the server message as a toast. Every status other than SUCCESS emits
     * false. Loading is turned off only after emit returns.
     */
    fun cancelFavoriteIGo(id: Int): LiveData<Boolean> = liveData {
        loading.postAsync(true)
        var tag = false
        val resource = api.cancelCollect(id)
        if (resource.status == Status.ERROR) {
            AppHolder.context.showToast(resource.message)
        }
        if (resource.status == Status.SUCCESS) {
            tag = true
        }
        emit(tag)
        loading.postAsync(false)
    }
}

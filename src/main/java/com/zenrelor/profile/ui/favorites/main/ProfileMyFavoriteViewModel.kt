/*
 * An empty BaseViewModel subclass that serves as the view model type of the favorites activity.
 */
package com.zenrelor.profile.ui.favorites.main

import com.zenrelor.mogosdk.ui.vm.BaseViewModel

class ProfileMyFavoriteViewModel : BaseViewModel() {

}

/*
 * Shows a screen for adding friends, with a search box, a list of recommendations built from the
 * phone's contacts and a history of friend requests. initData first sets up the three
 * RecyclerViews and their adapters. It then subscribes to the view model's recommendResult,
 * requestHistory and searchResult, and reads the contacts so their numbers can be passed to
 * syncContacts. The outcome of syncContacts comes back through recommendResult. Search results and
 * recommendations use the same adapter type, and each path that shows _rcv_search_result hides
 * _scv_result, and the reverse. Contact access goes through EasyPermissions, and two event
 * handlers return the screen to recommendations and reload requests.
 */
package com.zenrelor.im.ui.search

import android.Manifest
import android.database.Cursor
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenrelor.common.event.FriendRequestUnReadEvent
import com.zenrelor.common.pages.decoration.SpacingDecoration
import com.zenrelor.im.R
import com.zenrelor.im.adapter.IMFriendRequestAdapter
import com.zenrelor.im.adapter.IMFriendSearchResultAdapter
import com.zenrelor.im.bean.RecentRecommendBean
import com.zenrelor.im.event.FriendVerifyEvent
import com.zenrelor.mogosdk.ext.getString
import com.zenrelor.mogosdk.ext.hideKeyboard
import com.zenrelor.mogosdk.ext.isNullOrEmptyList
import com.zenrelor.mogosdk.ext.showToast
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.activity.BaseActivity

import kotlinx.android.synthetic.main.im_activity_new_friend.*

import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import org.greenrobot.eventbus.Subscribe
import pub.devrel.easypermissions.AfterPermissionGranted
import com.zenrelor.mogosdk.ext.clickWithTrigger
import com.zenrelor.mogosdk.ext.dpToPx
import com.zenrelor.mogosdk.ext.navigateToActivity

/**
 * 新增好友
 */
@Route(path = "/im/friend/new_friend")
class IMNewFriendActivity : BaseActivity<IMSearchFriendVM>(),EasyPermissions.PermissionCallbacks{
    companion object
    /**
     * hasPermissions is true only when every listed permission is held, so if either one is
     * missing the sync button is shown.
     */
    private val permissions=arrayOf(Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS)
    /**
     * Assigned in initViews, so reading it before initViews runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSearchResultAdapter:IMFriendSearchResultAdapter
    /**
     * Inflated on the first show and reused after that, so null means the view is not yet attached
     * to its adapter.
     */
    private var searchEmptyView:View?=null
    private var recommendEmptyView:View?=null
    //默认联系人
    private lateinit var mRecommendAdapter:IMFriendSearchResultAdapter
    //历史请求
    private lateinit var mRequestAdapter:IMFriendRequestAdapter

    /**展示默认推荐内容*/
    private fun showRecommendResult(data:List<RecentRecommendBean>?){
        // The sync button's visibility is set only here, from the permission state at the time of
        // the first call, and is not checked again later.
        if(recommendEmptyView==null){
            recommendEmptyView=LayoutInflater.from(this).inflate(R.layout.im_layout_new_friend_add_empty,null)
            mRecommendAdapter.emptyView=recommendEmptyView
            // The button sits inside the empty view, so it appears only while the recommendation
            // adapter has no items.
            val button=(recommendEmptyView as ViewGroup).findViewById<Button>(R.id._btn_sync_contact)
            if(!EasyPermissions.hasPermissions(this,*permissions)){
                button.visibility=View.VISIBLE
                button.clickWithTrigger{
                    checkContactPermission()
                }
            }else{
                button.visibility=View.GONE
            }
        }
        _rcv_search_result.visibility=View.GONE
        _scv_result.visibility=View.VISIBLE
        // Every failure path in readContacts passes null, so in those cases the refresh link is
        // hidden.
        if(data.isNullOrEmptyList()){
            _tv_refresh_recommend.visibility=View.GONE
        }else{
            _tv_refresh_recommend.visibility=View.VISIBLE
        }
        mRecommendAdapter.setNewData(data)//展示
    }

    /**展示搜索结果*/
    private fun showSearchResult(data:List<RecentRecommendBean>?){
        // After this first inflation, any empty list given to setNewData shows this view.
        if(searchEmptyView==null){
            searchEmptyView=LayoutInflater.from(this).inflate(R.layout.im_layout_new_friend_search_empty,null)
            mSearchResultAdapter.emptyView=searchEmptyView
        }
        _rcv_search_result.visibility=View.VISIBLE
        _scv_result.visibility=View.GONE
        mSearchResultAdapter.setNewData(data)
    }

    /**
     * Toggles visibility of the whole _loadingView, whereas readContacts calls its showLoading and
     * showEmpty methods directly.
     */
    private fun showLoading(isShow:Boolean){
        if(isShow){
            _loadingView.visibility=View.VISIBLE
        }else{
            _loadingView.visibility=View.GONE
        }
    }

    /**获取当前手机通讯录*/
    private fun readContacts(){
        val loadingView=_loadingView
        loadingView.showLoading()
        // Maps each cleaned number to its display name. A repeated number keeps the last name seen
        // but is still appended to phoneStr once per row.
        val set=HashMap<String,String>()
        var cursor=null as Cursor?
        try{
            var phoneStr=""
            // There is no selection or sort order. The projection order fixes the column indices
            // as 0 for name, 1 for number and 2 for contact id.
            cursor=contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.CONTACT_ID),
                    null,
                    null,
                    null)
            if(cursor==null){
                loadingView.showNon()
                showRecommendResult(null)
            }else{
                var count=0
                // count rises before the blank-name check, so skipped rows also count toward the
                // limit.
                while(cursor.moveToNext()){
                    count++
                    val name=cursor.getString(0)
                    val number=cursor.getString(1)
                    if(name==null||name.isEmpty()){
                        continue
                    }
                    // For example, "+1 (555) 010-2000" loses its dashes and spaces, then every
                    // non-word character, which gives "15550102000". A null number throws here and
                    // ends in the catch branch.
                    val no=number.replace("-","").replace(" ","").replace("[^\\w]".toRegex(), "")
                    phoneStr+="$no,"
                    set[no]=name
                    // The loop breaks once count passes 50, so at most 51 rows are examined.
                    if(count>50){
                        break
                    }
                }
                // A string of two characters or fewer, such as "" or "1,", takes the empty path.
                if(phoneStr.length>2){
                    //去掉末尾的逗号
                    phoneStr=phoneStr.substring(0,phoneStr.length-1)
                    // Receives the comma-joined numbers and the number-to-name map. The reply
                    // arrives through the recommendResult observer, which hides the loading view
                    // on success or error.
                    viewModel.getRecommendFriends(phoneStr,set)
                }else{
                    loadingView.showNon()
                    showRecommendResult(null)}
            }
        }catch (e:Exception){
            loadingView.showNon()
            showRecommendResult(null)
        }finally {
            // The cursor is closed on every path, including the break and any exception.
            if(cursor!=null&&!cursor.isClosed){
                cursor.close()
            }
        }
    }

    /**VM监听*/
    private fun observeViewModel(){
        // it is a Pair whose second element carries the status. A null pair or null status matches
        // no branch and is ignored.
        viewModel.recommendResult.observe(this){ //推荐列表
            when(it?.second?.status){
                Status.SUCCESS->{
                    showLoading(false)
                    // Unlike showRecommendResult, this does not switch visibility, so whichever
                    // list is currently visible stays visible.
                    mRecommendAdapter.setNewData(it.second.data as List<RecentRecommendBean>)//展示
                    // The refresh link is shown only when first is at least 6. For example, 5
                    // hides it and 6 shows it.
                    if(it.first<6){
                        _tv_refresh_recommend.visibility=View.GONE//不显示刷新
                    }else{
                        _tv_refresh_recommend.visibility=View.VISIBLE
                    }

                }
                Status.ERROR->{
                    showLoading(false)
                    // Passing null clears the list and makes the recommendation view visible,
                    // hiding any search results.
                    showRecommendResult(null)
                    showToast(R.string.request_error)
                }
                Status.LOADING->{
                    showLoading(true)
                }
                else -> {}
            }
        }
        //历史获取
        viewModel.systemMessages.observe(this){ //历史请求
            // There is no LOADING branch, so the history section keeps its current visibility
            // while loading.
            when (it?.status){
                Status.SUCCESS->{
                    if(it.data.isNullOrEmptyList()){
                        _lly_request_history.visibility=View.GONE
                    }else{
                        _lly_request_history.visibility=View.VISIBLE
                        //请求历史
                        mRequestAdapter.setNewData(it.data)
                    }
                }
                Status.ERROR->{
                    _lly_request_history.visibility=View.GONE
                }
                else -> {}
            }
        }
        // On error, the previous search results and visibility are kept.
        viewModel.searchResult.observe(this){ //搜索结果
            when(it?.status){
                Status.SUCCESS->{
                    showLoading(false)
                    showSearchResult(it.data)
                }
                Status.ERROR->{
                    showLoading(false)
                    showToast(R.string.request_error)
                }
                Status.LOADING->{
                    showLoading(true)
                }
                else -> {}
            }
        }
    }

    /**
     * Must run before observeViewModel and readContacts, because both use the lateinit adapters
     * set here.
     */
    private fun initViews(){
        //搜索编辑框
        _et_input.setOnEditorActionListener { v, actionId, event->
            if(actionId==EditorInfo.IME_ACTION_SEARCH){//搜索
                // Only the search IME action triggers this. The keyword can be null, and the
                // result comes back through searchResult.
                viewModel.searchFriend(v.text?.toString())
                hideKeyboard()//隐藏输入键盘
            }
        }
        // Clearing the box switches back to recommendations without clearing the search adapter's
        // data.
        _et_input.setOnAfterTextChangedListener {
            if(it.isBlank()){
                _rcv_search_result.visibility=View.GONE
                _scv_result.visibility=View.VISIBLE
            }
        }
        //结果展示
        _rcv_search_result.layoutManager=LinearLayoutManager(this)
        _rcv_search_result.addItemDecoration(SpacingDecoration(0,1f.dpToPx()))
        mSearchResultAdapter=IMFriendSearchResultAdapter(this)
        _rcv_search_result.adapter=mSearchResultAdapter
        //搜索结果点击
        mSearchResultAdapter.setOnInviteListener(object : IMFriendSearchResultAdapter.OnInviteListener{
            override fun onInviteByPhone(phone: String?) {
                viewModel.inviteFriend(phone)
            }

            override fun onInviteIMFriend(account: String?) {
                navigateToActivity("/im/friend/detail"){
                    withString("account",account)
                }
            }

        })
        //默认推荐
        _rcv_recommend.layoutManager=LinearLayoutManager(this)
        _rcv_recommend.addItemDecoration(SpacingDecoration(0,1f.dpToPx()))
        mRecommendAdapter=IMFriendSearchResultAdapter(this)
        _rcv_recommend.adapter=mRecommendAdapter
        //推荐结果点击
        mRecommendAdapter.setOnInviteListener(object : IMFriendSearchResultAdapter.OnInviteListener{
            override fun onInviteByPhone(phone: String?) {
                viewModel.inviteFriend(phone)
            }

            override fun onInviteIMFriend(account: String?) {
                navigateToActivity("/im/friend/detail"){
                    withString("account",account)
                }
            }

        })

        //刷新点击
        _tv_refresh_recommend.clickWithTrigger{
            // The new list arrives through recommendResult, and its count decides whether this
            // link stays visible.
            viewModel.nextRecommendBatch()
        }
        //请求历史
        var layoutManager=LinearLayoutManager(this)
        layoutManager.orientation=LinearLayoutManager.VERTICAL
        _rcv_request_history.layoutManager=layoutManager
        _rcv_request_history.addItemDecoration(SpacingDecoration(0,1f.dpToPx()))
        mRequestAdapter=IMFriendRequestAdapter(this)
        _rcv_request_history.adapter=mRequestAdapter
    }

    /**
     * initViews comes first because the observers and readContacts touch the adapters.
     * readContacts runs even without permission, in which case the query throws and the empty view
     * with the sync button appears.
     */
    override fun initViewAndEvent() {
        setToolbar(R.string.im_chat_friends_new.getString())
        initViews()
        observeViewModel()
        viewModel.clearAddFriendUnread()
        readContacts()//获取通讯录
        viewModel.loadSystemMessages()
    }

    /**
     * The number in the annotation is the same request code 257 that is passed to
     * requestPermissions below.
     */
    @AfterPermissionGranted(257)
    fun checkContactPermission(){
        if(EasyPermissions.hasPermissions(this,*permissions)){
            readContacts()
        }else{
            EasyPermissions.requestPermissions(this,
                    R.string.i_permission_rejected_hint.getString(),257,*permissions)
        }
    }

    override fun getLayoutId(): Int = R.layout.im_activity_new_friend

    override fun getPageName(): String ="IM_好友_新朋友"

    /**
     * Opens the app settings dialog only when some permission is permanently denied. Otherwise
     * nothing happens, and the user can tap sync again.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if(EasyPermissions.somePermissionPermanentlyDenied(this,perms)){
            AppSettingsDialog.Builder(this)
                    .setRationale(R.string.i_permission_rejected_hint_2)
                    .setPositiveButton(R.string.homepage_dyc_jetlag_prompt_set)
                    .setNegativeButton(R.string.homepage_dyc_jetlag_prompt_cancel).build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPause() {
        // Hides the keyboard attached to the input's edit text before the activity pauses.
        hideKeyboard(_et_input?.editText)
        super.onPause()
    }

    /**
     * Returns to recommendations and refreshes pending requests, but unlike the unread handler it
     * does not reload the request history.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFriendRequestList(event: FriendVerifyEvent) {
        _rcv_search_result.visibility = View.GONE
        _scv_result.visibility = View.VISIBLE
        //刷新请求
        viewModel.clearAddFriendUnread()
    }


    /**
     * Acts only on a nonzero unread count, so a count of 0 leaves the screen untouched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFriendRequestList2(event: FriendRequestUnReadEvent) {
        // 不为0 证明当前有未读好友请求，就进行刷新ui
        if (event.count != 0) {
            _rcv_search_result.visibility = View.GONE
            _scv_result.visibility = View.VISIBLE
            //刷新请求
            viewModel.clearAddFriendUnread()
            //请求历史
            viewModel.loadSystemMessages()
        }
    }

}

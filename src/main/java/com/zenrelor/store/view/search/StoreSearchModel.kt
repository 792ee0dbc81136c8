/*
 * Backs the store search screen by keeping a local search-history table, building keyword
 * suggestions, running the store search request and loading popular search words. Results reach
 * observers only through the read-only LiveData fields, which are fed from viewModelScope
 * coroutines. Both network calls follow the same path: the try block yields either an ApiResult or
 * the exception's message string, that value is turned into a Resource, and then into a Result or
 * an on-screen message. Saving a search also trims the table to 50 rows, removes rows older than
 * ninety days and republishes the whole history list.
 */
package com.zenrelor.store.view.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.appsettings.TimeUtils
import cache.CacheManager
import com.zenrelor.common.db.DBHelper
import com.zenrelor.common.db.table.SearchHistory
import com.zenrelor.common.http.ApiConfig
import com.zenrelor.common.http.CoroutineHttpHelper
import com.zenrelor.common.model.UserManager
import com.zenrelor.common.utils.DayFormatter
import com.zenrelor.http.model.ApiResult
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.vm.BaseViewModel
import com.zenrelor.store.api.StoreApiService
import com.zenrelor.store.bean.StoreSearchPopularWord
import com.zenrelor.store.bean.StoreSearchResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.model.Resource
import app.live.util.LiveDataUtils
import com.zenrelor.common.ext.trackEvent
import com.zenrelor.mogosdk.ext.showToast

class StoreSearchModel : BaseViewModel() {
    //保存查询搜索历史记录的job
    private var searchJob: Job? = null

    /**
     * -> 第一个参数：是否添加历史关键词
     * -> 第二个参数：关键词列表
     */
    private val _historyPairs = MutableLiveData<Pair<Boolean, List<String>>>()
    /**
     * The Boolean is true only when the list comes from updateSearchHistory. It is false when the
     * list comes from getHistorySearchRecord or cleanAllLocalHistoryRecord.
     */
    val historyPairs: LiveData<Pair<Boolean, List<String>>> = _historyPairs


    /**
     * Filled only by requestPopularSearchRecord, with the words reloaded from the cache after a
     * fresh response has been stored.
     */
    private val _historyList = MutableLiveData<List<String>>()
    val historyList: LiveData<List<String>> = _historyList

    /**
     * Carries the merged suggestions from findMatchHistoryPopularItems, with history matches
     * placed ahead of popular-word matches.
     */
    private val _popularWords = MutableLiveData<List<String>>()
    val popularWords: LiveData<List<String>> = _popularWords

    /**
     * Set from the cache by requestCachePopularTopSetting, or from the network by the last
     * effective top item in requestPopularSearchRecord.
     */
    private val _topSetting = MutableLiveData<String>()
    val topSetting: LiveData<String> = _topSetting

    /**
     * A null payload and every error both arrive here as a failure wrapping IllegalStateException.
     */
    private val _searchResult = MutableLiveData<Result<StoreSearchResult>>()
    val searchResult: LiveData<Result<StoreSearchResult>> =
        _searchResult

    //热门搜索词数据处理
    private val mCacheManager: CacheManager by lazy { CacheManager() }

    /**
     * 删除过期的历史搜索记录
     */
    fun deleteExpireHistoryRecord() {
        val db = DBHelper.getInstance().getAppDatabase()
        val searchHistoryDao = db.getSearchHistoryDao()
        // The cutoff is now minus 7,776,000 (3600 * 24 * 90), which is ninety days when
        // TimeUtils.now() counts seconds. Rows timed before the cutoff are deleted.
        viewModelScope.launch {
            //删除90天之前的记录
            val deleteTime = TimeUtils.nowSeconds() - 3600 * 24 * 90
            //删除超过90天的记录
            searchHistoryDao.deleteExpireRecordOverTime(deleteTime)
        }
    }

    /**
     * 通过关键词找到匹配的记录集合
     */
    fun findMatchHistoryPopularItems(context: Context, keyword: String) {
        //取消上一次的历史搜索记录查询
        searchJob?.cancel()
        // The previous job is cancelled first, so a newer keyword's query replaces the older one
        // instead of running alongside it.
        searchJob = viewModelScope.launch(Dispatchers.IO) {
            val db = DBHelper.getInstance().getAppDatabase()
            val searchHistoryDao = db.getSearchHistoryDao()
            val historyItems = searchHistoryDao.getSearchHistoryRecords(keyword)
            val popularItems = mCacheManager.matchPopularWords(context, keyword)
            val allItems = mutableListOf<String>()
            allItems.addAll(historyItems)
            allItems.addAll(popularItems)
            // distinct keeps the first occurrence of each word. For example, history [a, b] plus
            // popular [b, c] gives [a, b, c], so a repeated word keeps its history position.
            val result = allItems.distinct()
            LiveDataUtils.setValueSafely(_popularWords, result)
        }
    }

    /**
     * 更新历史搜索记录，如果该词已经被搜索过了话，则更新搜索时间戳，否则添加记录
     */
    fun updateSearchHistory(keyword: String) {
        //操作LocalDatabase
        viewModelScope.launch(Dispatchers.IO) {
            // This IO coroutine and the expiry deletion launched at the end of the method run
            // independently, so their database work is not ordered against each other.
            val db = DBHelper.getInstance().getAppDatabase()
            val searchHistoryDao = db.getSearchHistoryDao()
            val searchHistoryRecord = searchHistoryDao.findHistoryRecord(keyword)
            if (searchHistoryRecord == null) {
                // A new keyword is stored with the current user id and the current time in both
                // time fields.
                val model =
                    SearchHistory(
                        UserManager.getUserId(),
                        keyword,
                        TimeUtils.nowSeconds(),
                        TimeUtils.nowSeconds()
                    )
                searchHistoryDao.insertHistoryRecord(model)
            } else {
                //更新搜索时间戳
                searchHistoryRecord.lastTime = TimeUtils.nowSeconds()
                // An existing keyword keeps its row and only gets a fresh lastTime, so repeating a
                // search never creates a duplicate row.
                searchHistoryDao.updateHistoryRecord(searchHistoryRecord)
            }

            //如果数据库表中的记录超出规定的50条记录，则删除超出的记录
            if (searchHistoryDao.getAllSearchHistoryRecordSize() > 50) {
                //删除超出规定条数的历史记录
                searchHistoryDao.deleteExpiredRecordOverCount(50)
            }
            // This read happens after the cap check. With 51 rows,
            // deleteExpiredRecordOverCount(50) runs first; with 50 rows it does not. The list
            // published here therefore reflects any trimming.
            val allHistoryList = searchHistoryDao.getAllHistoryContentList()
            LiveDataUtils.setValueSafely(_historyPairs, true to allHistoryList)
        }

        //删除过期的历史搜索记录
        deleteExpireHistoryRecord()
    }

    /**
     * Publishes the stored history with the flag false, which sets it apart from the list sent
     * after a search is saved.
     */
    fun getHistorySearchRecord() {
        viewModelScope.launch(Dispatchers.IO) {
            val db = DBHelper.getInstance().getAppDatabase()
            val searchHistoryDao = db.getSearchHistoryDao()
            val allHistoryList = searchHistoryDao.getAllHistoryContentList()
            LiveDataUtils.setValueSafely(_historyPairs, false to allHistoryList)
        }

    }

    //清除本地所有的搜索记录
    fun cleanAllLocalHistoryRecord() {
        // After the table is cleared, an empty list with flag false is published without reading
        // the table again.
        viewModelScope.launch {
            val db = DBHelper.getInstance().getAppDatabase()
            val searchHistoryDao = db.getSearchHistoryDao()
            searchHistoryDao.deleteAll()
            LiveDataUtils.setValueSafely(_historyPairs, false to arrayListOf())
        }
    }

    /**
     * type goes to the API unchanged, and it also drives the tracking flags: 2 marks a history
     * word and 3 marks a recommended word.
     */
    fun requestSearchResult(keyword: String, type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            // On failure the catch block makes response the exception message, which may be null.
            // The String branch below then handles it.
            val response = try {
                val api = CoroutineHttpHelper.create(StoreApiService::class.java)
                api.search(type, keyword)
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            //将接口返回结果或异常信息转换为Resource
            val result: Resource<StoreSearchResult> = if (response is ApiResult<*>) {
                // isOk decides between success and error. In both cases response.data goes through
                // DataConverter, so an error can still carry data.
                if (response.isOk()) {
                    Resource.success(DayFormatter.cast(response.data))
                } else {
                    Resource.error(
                        response.msg,
                        response.code.toString(),
                        DayFormatter.cast(response.data)
                    )
                }
            } else {
                //去掉异常信息中的接口地址
                val message = (response as? String)?.replace(ApiConfig.getBaseUrl(), "", true)
                // The base URL is removed from the message, ignoring case. A null message stays
                // null.
                Resource.error(message)
            }
            // A success with null data is published as a failure with an empty
            // IllegalStateException, but the tracking event below still fires.
            if (result.status == Status.SUCCESS) {
                //请求数据成功
                val data = result.data
                val msg = result.message
                if (data == null)
                    LiveDataUtils.setValueSafely(_searchResult, Result.failure<StoreSearchResult>(IllegalStateException()))
                else
                    LiveDataUtils.setValueSafely(_searchResult, Result.success(data))
                trackEvent("search_request") {
                    it.put("key_word", keyword)
                    it.put("is_history_word_used", if (type == 2) 1 else 0)
                    it.put("is_recommend_word_used", if (type == 3) 1 else 0)
                    // Adds the five result list sizes, counting a missing list as 0. For example,
                    // mogos of 3 and esim of 2 with the rest null gives 5, which is sent as the
                    // string "5".
                    val total =
                        (data?.searchResult?.mogos?.size ?: 0) + (data?.searchResult?.mifi?.size
                            ?: 0) + (data?.searchResult?.ivoice?.size ?: 0) + (data?.searchResult?.esim?.size
                            ?: 0) + (data?.searchResult?.iGo?.size ?: 0)
                    it.put("result_number", total.toString())
                }
            }
            if (result.status == Status.ERROR) {
                //请求数据失败
                val msg = result.message
                val code = result.code
                val data = result.data
                // Only the message is kept, inside the exception; the error code and data are
                // dropped.
                LiveDataUtils.setValueSafely(_searchResult, Result.failure<StoreSearchResult>(IllegalStateException(msg)))
            }
        }
    }

    //获取热门搜索词配置
    fun requestCachePopularTopSetting(context: Context) {
        // Reads the top-setting keyword already cached, without any network call.
        viewModelScope.launch {
            val topSetting = mCacheManager.getPopularTopSetting(context)
            LiveDataUtils.setValueSafely(_topSetting, topSetting)
        }

    }

    fun requestPopularSearchRecord(context: Context) {
        viewModelScope.launch {
            // Uses the same response-to-Resource conversion as requestSearchResult.
            val response = try {
                val api = CoroutineHttpHelper.create(StoreApiService::class.java)
                api.getSearchKeywords()
            } catch (e: Exception) {
                e.printStackTrace()
                e.message
            }
            //将接口返回结果或异常信息转换为Resource
            val result: Resource<List<StoreSearchPopularWord>> = if (response is ApiResult<*>) {
                if (response.isOk()) {
                    Resource.success(DayFormatter.cast(response.data))
                } else {
                    Resource.error(
                        response.msg,
                        response.code.toString(),
                        DayFormatter.cast(response.data)
                    )
                }
            } else {
                //去掉异常信息中的接口地址
                val message = (response as? String)?.replace(ApiConfig.getBaseUrl(), "", true)
                Resource.error(message)
            }

            if (result.status == Status.SUCCESS) {
                //请求数据成功
                val data = result.data
                val msg = result.message
                data?.let { items ->
                    if (items.isNotEmpty()) {
                        for (sp in items) {
                            // An item counts as effective only when now is strictly between
                            // startTime and endTime. A missing start counts as 0 and a missing end
                            // as Int.MAX_VALUE. With start 100 and end 200, now 150 is effective
                            // but now 200 is not.
                            val effective = TimeUtils.nowSeconds() > (sp.startTime ?: 0) &&
                                    TimeUtils.nowSeconds() < (sp.endTime ?: Int.MAX_VALUE)
                            // Every effective item with top equal to 1 overwrites the value, so
                            // the last one in list order wins.
                            if ((sp.top ?: 0) == 1 && effective) {
                                //顶配置生效，否则不生效
                                LiveDataUtils.setValueSafely(_topSetting, sp.keyword)
                            }
                        }
                        //缓存热门搜索词
                        mCacheManager.cacheSearchWords(context, items)
                        // Runs only for a non-empty response, and only after caching, so observers
                        // get the freshly cached words.
                        LiveDataUtils.setValueSafely(_historyList, mCacheManager.loadPopularWords(context))
                    }
                }
            }
            if (result.status == Status.ERROR) {
                //请求数据失败
                val msg = result.message
                val code = result.code
                val data = result.data
                // Errors are shown as a message through context, and no LiveData is updated.
                context.showToast(msg)
            }
        }
    }

}

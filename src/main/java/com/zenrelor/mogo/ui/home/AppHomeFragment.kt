/*
 * Native home dashboard (route /home/frag/main): a pull-to-refresh MultiType list of cards (device
 * SIM cards, iGlobal, iPoint, exchange rate, time zones, weather, push and ad messages, bind device,
 * login guide, card manager, IM notifications) under a collapsing header. AppHomeModel loads the
 * data; every card object it publishes replaces the list entry of the same kind or is added, and
 * HomeCardManager orders the list. Cards the user hides through the card manager are kept out of
 * the list until shown again.
 */
package com.zenrelor.mogo.ui.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.zenrelor.common.bean.PushMessageCardBean
import com.zenrelor.common.cache.BannerCacheManager
import com.zenrelor.common.event.HomeIMNotifyEvent
import com.zenrelor.common.event.PushMessageAddEvent
import com.zenrelor.mogo.bean.AdMessageCardBean
import com.zenrelor.mogo.bean.CardIGlobalDataBean
import com.zenrelor.mogo.bean.CardMogos1DataBean
import com.zenrelor.mogo.bean.CardMogos2DataBean
import com.zenrelor.mogo.bean.CardMogosDataBean
import com.zenrelor.mogo.databinding.FragmentHomeAppBinding
import com.zenrelor.mogo.ui.home.binder.AdMessageErrorViewBinder
import com.zenrelor.mogo.ui.home.binder.AdMessageViewBinder
import com.zenrelor.mogo.ui.home.binder.BindDevicesViewBinder
import com.zenrelor.mogo.ui.home.binder.CardManagerViewBinder
import com.zenrelor.mogo.ui.home.binder.ExchangeRateViewBinder
import com.zenrelor.mogo.ui.home.binder.GuideLoginViewBinder
import com.zenrelor.mogo.ui.home.binder.HomeRequestErrorViewBinder
import com.zenrelor.mogo.ui.home.binder.IGlobalInfoViewBinder
import com.zenrelor.mogo.ui.home.binder.IMMessageViewBinder
import com.zenrelor.mogo.ui.home.binder.LoadingViewBinder
import com.zenrelor.mogo.ui.home.binder.MarginBottomViewBinder
import com.zenrelor.mogo.ui.home.binder.Mogos1InfoViewBinder
import com.zenrelor.mogo.ui.home.binder.Mogos2InfoViewBinder
import com.zenrelor.mogo.ui.home.binder.MogosInfoViewBinder
import com.zenrelor.mogo.ui.home.binder.PaddingBottomViewBinder
import com.zenrelor.mogo.ui.home.binder.PushMessageFoldViewBinder
import com.zenrelor.mogo.ui.home.binder.PushMessageViewBinder
import com.zenrelor.mogo.ui.home.binder.TimezoneViewBinder
import com.zenrelor.mogo.ui.home.binder.UserIPointViewBinder
import com.zenrelor.mogo.ui.home.binder.WeatherViewBinder
import com.zenrelor.mogo.ui.home.event.AdMessageErrorEvent
import com.zenrelor.mogo.ui.home.event.BindDeviceEvent
import com.zenrelor.mogo.ui.home.event.CardManagerEvent
import com.zenrelor.mogo.ui.home.event.ExchangeRateEvent
import com.zenrelor.mogo.ui.home.event.GuideLoginEvent
import com.zenrelor.mogo.ui.home.event.HomeMarginEvent
import com.zenrelor.mogo.ui.home.event.HomePaddingEvent
import com.zenrelor.mogo.ui.home.event.HomeRequestErrorEvent
import com.zenrelor.mogo.ui.home.event.LoadingEvent
import com.zenrelor.mogo.ui.home.event.PushMessageEvent
import com.zenrelor.mogo.ui.home.event.TimezoneEvent
import com.zenrelor.mogo.ui.home.event.UserIPonitEvent
import com.zenrelor.mogo.ui.home.event.WeatherEvent
import com.zenrelor.mogo.widget.dialog.ChooseWidgetDialog
import com.zenrelor.mogosdk.ui.state.Status
import com.zenrelor.mogosdk.ui.view.fragment.BaseViewBindingFragment
import com.alibaba.android.arouter.facade.annotation.Route
import androidx.lifecycle.lifecycleScope
import home.cards.HomeCardManager
import androidx.fragment.app.DialogFragment
import com.zenrelor.common.model.SettingsStore
import com.zenrelor.mogo.data.event.ExchangeRateSelectedEvent
import com.zenrelor.mogo.data.event.TimezoneSelectedEvent
import com.zenrelor.mogo.data.event.WeatherCitySelectedEvent
import com.zenrelor.mogo.ui.exchange_rate.ExchangeRateFragment
import com.zenrelor.mogo.ui.timezone.TimezoneListFragment
import com.zenrelor.mogosdk.ext.navigateToFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/home/frag/main")
class AppHomeFragment : BaseViewBindingFragment<AppHomeModel, FragmentHomeAppBinding>() {

    private val items = ArrayList<Any>()
    private val adapter = MultiTypeAdapter(items)

    /** Card ids the user hid in the card manager; their objects are dropped from the list. */
    private val hiddenCards = HashSet<String>()

    /** Banner cache of the header; its refresh re-reads the cached banners. */
    val bannerCacheOwner: BannerCacheManager by lazy { BannerCacheManager.create(lifecycleScope) }

    override fun initView() {
        binding.HomeRv.layoutManager = LinearLayoutManager(requireContext())
        registerBinders()
        binding.HomeRv.adapter = adapter
        binding.HomeRefresh.setOnRefreshListener { RefreshViewModelAction(this).invoke() }
        binding.TvWelcome.setOnClickListener { ToolbarLoginClickAction.invoke(binding.TvWelcome) }
        binding.IvBannerNotData.setOnClickListener { BannerRefreshAction(this).invoke(binding.IvBannerNotData) }
        items.add(LoadingEvent())
        items.add(CardManagerEvent())
        items.add(HomePaddingEvent())
        items.add(HomeMarginEvent())
        showList()
    }

    override fun initData() {
        viewModel.eventLiveData.observe(viewLifecycleOwner) { it?.let { item -> upsert(item) } }
        viewModel.weatherLiveData.observe(viewLifecycleOwner) { res ->
            val state = when (res?.status) {
                Status.LOADING -> 0
                Status.SUCCESS -> 1
                else -> 2
            }
            upsert(WeatherEvent(state, res?.data?.first, res?.data?.second))
        }
        viewModel.adCards.observe(viewLifecycleOwner) { res ->
            removeIf(AdMessageCardMatcher)
            removeIf(AdMessageErrorEventMatcher)
            if (res?.status == Status.SUCCESS) {
                res.data?.let { items.addAll(it) }
            } else if (res?.status == Status.ERROR) {
                items.add(AdMessageErrorEvent())
            }
            showList()
        }
        viewModel.pushMessageCards.observe(viewLifecycleOwner) { list -> showPushMessages(list) }
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { loading ->
            if (loading != true) binding.HomeRefresh.finishRefresh()
        }
        viewModel.allCardsLoaded.observe(viewLifecycleOwner) { loaded ->
            if (loaded == true) {
                removeIf(LoadingEventMatcher)
                binding.HomeRefresh.finishRefresh()
                showList()
            }
        }
        viewModel.processPendingCards()
        viewModel.getAdCardList()                                   // the backend's message cards
    }

    private fun registerBinders() {
        adapter.register(LoadingEvent::class.java, LoadingViewBinder())
        adapter.register(HomePaddingEvent::class.java, PaddingBottomViewBinder())
        adapter.register(HomeMarginEvent::class.java, MarginBottomViewBinder())
        adapter.register(GuideLoginEvent::class.java, GuideLoginViewBinder())
        adapter.register(HomeIMNotifyEvent::class.java, IMMessageViewBinder(childFragmentManager))
        adapter.register(AdMessageCardBean::class.java, AdMessageViewBinder().apply {
            onClick = { item ->
                removeIf(AdMessageContentMatcher(item))
                showList()
            }
        })
        adapter.register(AdMessageErrorEvent::class.java, AdMessageErrorViewBinder().apply {
            onClick = { viewModel.getAdCardList() }
        })
        adapter.register(HomeRequestErrorEvent::class.java, HomeRequestErrorViewBinder().apply {
            onTipClick = { _, _ ->
                removeIf(RequestErrorTipMatcher)
                viewModel.processPendingCards()
            }
        })
        adapter.register(CardManagerEvent::class.java, CardManagerViewBinder().apply {
            onClick = { showCardManager() }
        })
        adapter.register(BindDeviceEvent::class.java, BindDevicesViewBinder())
        adapter.register(CardMogosDataBean::class.java, MogosInfoViewBinder().apply {
            onSwipe = { _, item -> hideCard(HomeCardManager.getCardId(item), SameMogosCardMatcher(item)) }
            onReloadClick = { iccid, _, _ -> viewModel.getMogosData(iccid) }
        })
        adapter.register(CardMogos1DataBean::class.java, Mogos1InfoViewBinder().apply {
            onReloadClick = { viewModel.getMogos1Data() }
            onDeleteClick = { _, item -> hideCard(HomeCardManager.getCardId(item), DeleteCardMogos1Matcher) }
        })
        adapter.register(CardMogos2DataBean::class.java, Mogos2InfoViewBinder().apply {
            onRefresh = { viewModel.getMogos2Data() }
        })
        adapter.register(CardIGlobalDataBean::class.java, IGlobalInfoViewBinder().apply {
            swipeCallback = { _, item -> hideCard(HomeCardManager.getCardId(item), DeleteCardIGlobalMatcher) }
        })
        adapter.register(UserIPonitEvent::class.java, UserIPointViewBinder().apply {
            swipeAction = { _, item -> hideCard(HomeCardManager.getCardId(item), DeleteUserIPonitEventMatcher) }
        })
        adapter.register(ExchangeRateEvent::class.java, ExchangeRateViewBinder().apply {
            setSwipeCallback { _, item -> hideCard(HomeCardManager.getCardId(item), DeleteExchangeRateEventMatcher) }
            setOnRateClickListener { position, rate ->
                (navigateToFragment("/home/exchange_rate/rate_list", ExchangeRateRouteArgs(rate, position)) as DialogFragment)
                    .show(childFragmentManager, ExchangeRateFragment.TAG)
            }
        })
        adapter.register(TimezoneEvent::class.java, TimezoneViewBinder().apply {
            swipeAction = { _, item -> hideCard(HomeCardManager.getCardId(item), DeleteTimezoneEventMatcher) }
            timezoneClickAction = { position, timezone ->
                (navigateToFragment("/home/timezone/city_list", TimezoneRouteArgs(position, timezone)) as DialogFragment)
                    .show(childFragmentManager, TimezoneListFragment.getTag())
            }
        })
        adapter.register(WeatherEvent::class.java, WeatherViewBinder().apply {
            fragmentCallback = { fragment -> showOverPage(fragment) }
            cityCallback = { city -> viewModel.getWeather(city) }
            swipeCallback = { _, item -> hideCard(HomeCardManager.getCardId(item), DeleteWeatherEventMatcher) }
        })
        adapter.register(PushMessageEvent::class).to(
            PushMessageViewBinder().apply {
                onAction = { _, item ->
                    RemovePushMessageAction(this@AppHomeFragment, item).invoke()
                    removeIf(PushMessageContentMatcher(item))
                    showPushMessages(viewModel.pushMessageCards.value)   // the next message comes up in full
                }
            },
            PushMessageFoldViewBinder()
        ).withKotlinClassLinker(PushMessageBinderLinker)
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /** A currency picked in the picker goes into its slot of the exchange-rate card and is kept for later starts. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExchangeRateSelectedEvent(event: ExchangeRateSelectedEvent) {
        val (rate, target) = event.value
        val card = items.firstOrNull(ExchangeRateCardMatcher) as? ExchangeRateEvent ?: return
        if (target == 1) {
            card.firstExchangeRate = rate
            SettingsStore.exchangRateFirstCurrency = rate.abbreviation ?: ""
        } else {
            card.secondExchangeRate = rate
            SettingsStore.exchangRateSecondCurrency = rate.abbreviation ?: ""
        }
        showList()
    }

    /** A time zone picked in the picker goes into its slot of the two-zone clock card and is kept for later starts. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimezoneSelectedEvent(event: TimezoneSelectedEvent) {
        val (timezone, target) = event.value
        val card = items.firstOrNull(TimezoneCardMatcher) as? TimezoneEvent ?: return
        if (target == 1) {
            card.firstTimezone = timezone
            SettingsStore.timezoneLeft = timezone.time_zone ?: ""
        } else {
            card.secondTimezone = timezone
            SettingsStore.timezoneRight = timezone.time_zone ?: ""
        }
        showList()
    }

    /** A place picked in the weather card's list: the card shows its weather (null: the current position's). */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWeatherCitySelectedEvent(event: WeatherCitySelectedEvent) {
        viewModel.getWeather(event.value)
    }

    /** A home message pushed to the app joins the messages card. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPushMessageAddEvent(event: PushMessageAddEvent) {
        viewModel.addPushMessage(event.pushMessageBean)
    }

    /** The IM card (the newest conversations) is in the list while the IM session is logged in; sticky, as the sign-in may come first. */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun showIMNotifyView(event: HomeIMNotifyEvent) {
        removeIf(IMNotifyEventMatcher)
        if (event.isShow) items.add(event)
        showList()
    }

    private fun showPushMessages(list: List<PushMessageCardBean>?) {
        items.removeAll { it is PushMessageEvent }
        if (!list.isNullOrEmpty()) {
            // The newest message shows in full; older ones fold into a counter row.
            items.add(PushMessageEvent(list[0], false))
            if (list.size > 1) items.add(PushMessageEvent(list[1], true, list.size - 1))
        }
        showList()
    }

    /** Puts the card in place of the list entry of the same card, or adds it. */
    private fun upsert(item: Any) {
        val cardId = HomeCardManager.getCardId(item)
        if (cardId != null && hiddenCards.contains(cardId)) return
        val index = items.indexOfFirst {
            it::class == item::class && (item !is CardMogosDataBean || SameMogosCardMatcher(item).invoke(it))
        }
        if (index >= 0) items[index] = item else items.add(item)
        if (item !is HomeRequestErrorEvent) removeIf(HomeRequestErrorEventMatcher)
        showList()
    }

    private fun removeIf(condition: (Any) -> Boolean) {
        items.removeAll { NullSafeCondition(condition).invoke(it) }
    }

    private fun hideCard(cardId: String?, matcher: (Any) -> Boolean) {
        if (cardId == null) return
        HomeCardManager.hideCard(cardId)
        hiddenCards.add(cardId)
        removeIf(matcher)
        showList()
    }

    /** Drops the cards of these ids from the list and keeps them out until shown again. */
    fun hideCards(cardIds: HashSet<String>) {
        hiddenCards.retainAll(HomeCardManager.getHideCardIds().toSet())   // cards added back in the manager come in again
        hiddenCards.addAll(cardIds)
        items.removeAll { val id = HomeCardManager.getCardId(it); id != null && cardIds.contains(id) }
        showList()
    }

    /** Lets every card into the list again. */
    fun showAllCards() {
        hiddenCards.clear()
    }

    /** Reloads every card the home page shows. */
    fun refreshCards() {
        viewModel.refreshCards(HashSet(HomeCardManager.getCards(false)))
    }

    private fun showCardManager() {
        val dialog = ChooseWidgetDialog(requireActivity())
        dialog.setListener { isLocalChange, addCards, removeCards ->
            CardManagerConfirmListener(this).invoke(isLocalChange, addCards, removeCards)
        }
        dialog.show()
    }

    /** Shows a page (the weather city list) over the whole screen, removable by itself or back. */
    private fun showOverPage(fragment: Fragment) {
        requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment)
            .addToBackStack(null)
            .commitAllowingStateLoss()
    }

    private fun showList() {
        HomeCardManager.sortCards(items)
        adapter.notifyDataSetChanged()
        binding.HomeRv.visibility = View.VISIBLE
    }
}

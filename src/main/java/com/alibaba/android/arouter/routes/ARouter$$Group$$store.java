/*
 * Registers every route of the "store" group into the router's path table. Each put adds one
 * RouteMeta per path, which pairs the path with its target class, its kind (activity, fragment or
 * provider), the group name and a map from parameter names to integer type codes that tells the
 * router what type each named value should have. The caller owns and supplies the map, and this
 * code only writes to it. It keeps no state, so calling it twice rewrites the same entries with
 * equal values.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrelor.store.provider.StoreProviderImpl;
import com.zenrelor.store.view.StoreDisplayActivity;
import com.zenrelor.store.view.address.view.StoreAddressEditFragment;
import com.zenrelor.store.view.address.view.StoreAddressListFragment;
import com.zenrelor.store.view.address.view.StoreAddressMainFragment;
import com.zenrelor.store.view.boost.MogosBoostPackProviderImpl;
import com.zenrelor.store.view.iglobal.detail.IGlobalDetailActivity;
import com.zenrelor.store.view.iglobal.list.IGlobalStoreFragment;
import com.zenrelor.store.view.iglobal.topup.IGlobalTopUpActivity;
import com.zenrelor.store.view.ivoice.detail.IVoiceGoodsDetailActivity;
import com.zenrelor.store.view.ivoice.main.IVoiceStoreFragment;
import com.zenrelor.store.view.ivoice.number.IVoiceSelectNumberActivity;
import com.zenrelor.store.view.mogos.buycard.MogosCardBuySuccessActivity;
import com.zenrelor.store.view.mogos.detail.MogosDetailActivity;
import com.zenrelor.store.view.mogos.main.MogosStoreFragment;
import com.zenrelor.store.view.mogos.renewal.MogosRenewalProviderImpl;
import com.zenrelor.store.view.mogos1.detail.Mogos1DetailActivity;
import com.zenrelor.store.view.mogos1.main.Mogos1StoreFragment;
import com.zenrelor.store.view.mogos2.addon.Mogos2AddOnPackProviderImpl;
import com.zenrelor.store.view.mogos2.detail.Mogos2DetailActivity;
import com.zenrelor.store.view.mogos2.main.Mogos2StoreFragment;
import com.zenrelor.store.view.mogoscard.detail.MogosCardDetailActivity;
import com.zenrelor.store.view.purchase.StorePurchaseSuccessActivity;
import com.zenrelor.store.view.purchase.esim.StoreESimPurchaseFragment;
import com.zenrelor.store.view.purchase.esim.success.StoreESimPurchaseSuccessFragment;
import com.zenrelor.store.view.purchase.igo.StoreIGoPurchaseSuccessFragment;
import com.zenrelor.store.view.purchase.igo.StorePurchaseIGoFragment;
import com.zenrelor.store.view.purchase.reconstruction.StorePurchaseActivity;
import com.zenrelor.store.view.purchase.reconstruction.card.StorePurchaseBindOneFragment;
import com.zenrelor.store.view.purchase.reconstruction.ivoice.StorePurchaseIVoiceFragment;
import com.zenrelor.store.view.purchase.reconstruction.mifi.StorePurchaseMoGoS1Fragment;
import com.zenrelor.store.view.purchase.reconstruction.mifi.StorePurchaseMoGoS2Fragment;
import com.zenrelor.store.view.purchase.reconstruction.result.StorePurchaseIVoiceResultActivity;
import com.zenrelor.store.view.purchase.reconstruction.result.StorePurchaseResultActivity;
import com.zenrelor.store.view.recommend.StoreIGoShippingRecommendFragment;
import com.zenrelor.store.view.search.StoreSearchMainFragment;
import com.zenrelor.store.view.storenew.detail.esim.StoreESimPkgDetailFragment;
import com.zenrelor.store.view.storenew.detail.postcode.StorePostalRatesFragment;
import com.zenrelor.store.view.storenew.main.StoreMainFragment;
import com.zenrelor.store.view.storenew.main.igo.StoreIGOSingleActivity;
import com.zenrelor.store.view.storenew.main.ivoice.StoreIvoiceSingleActivity;
import com.zenrelor.store.view.storenew.main.mogos.StoreMogosSingleActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Every key here begins with /store and passes "store" as its group. ARouter by default takes the
 * group to load from a path's first segment, so the path prefixes and the group name must stay in
 * step, or a path would be looked up in a group that does not hold it.
 */
public class ARouter$$Group$$store implements IRouteGroup {
  /**
   * Each put uses the path both as the map key and as the RouteMeta path, and the two must stay
   * identical. Lookups go by key while the meta reports its own path. A later put with a key
   * already present replaces the earlier entry, so each path may appear only once.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means the route declares no named parameters. Every route in this group
    // passes the same priority of -1 and the same Integer.MIN_VALUE extra value.
    atlas.put("/store/address/edit", RouteMeta.build(RouteType.FRAGMENT, StoreAddressEditFragment.class, "/store/address/edit", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/address/list", RouteMeta.build(RouteType.FRAGMENT, StoreAddressListFragment.class, "/store/address/list", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/address/main", RouteMeta.build(RouteType.FRAGMENT, StoreAddressMainFragment.class, "/store/address/main", "store", null, -1, Integer.MIN_VALUE));
    // A PROVIDER route maps a path to a service implementation rather than a screen. It is
    // obtained through the router as an object instead of being navigated to, and the same holds
    // for the other PROVIDER entries below.
    atlas.put("/store/boostpack", RouteMeta.build(RouteType.PROVIDER, MogosBoostPackProviderImpl.class, "/store/boostpack", "store", null, -1, Integer.MIN_VALUE));
    // The double-brace HashMap is an anonymous subclass whose instance initializer fills the map.
    // Each key is an exact parameter name, so a caller must send "data1" and "data" with these
    // spellings. The integer beside each name is that parameter's type code.
    atlas.put("/store/detail/igo_postal_rates", RouteMeta.build(RouteType.FRAGMENT, StorePostalRatesFragment.class, "/store/detail/igo_postal_rates", "store", new HashMap<String, Integer>() {{put("data1", 7); put("data", 3); }}, -1, Integer.MIN_VALUE));
    // Two names here share one code and the third has another, and names with the same code are
    // expected as the same kind of value. If a field's declared type changes in the activity, its
    // code here must change with it.
    atlas.put("/store/display", RouteMeta.build(RouteType.ACTIVITY, StoreDisplayActivity.class, "/store/display", "store", new HashMap<String, Integer>() {{put("target", 8); put("title", 8); put("showTitle", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/display_new/igo_single", RouteMeta.build(RouteType.ACTIVITY, StoreIGOSingleActivity.class, "/store/display_new/igo_single", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/display_new/ivoice_single", RouteMeta.build(RouteType.ACTIVITY, StoreIvoiceSingleActivity.class, "/store/display_new/ivoice_single", "store", null, -1, Integer.MIN_VALUE));
    // Both subTabIndex and index carry the same code, so a caller must pass them as the same kind
    // of value.
    atlas.put("/store/display_new/mogo_single", RouteMeta.build(RouteType.ACTIVITY, StoreMogosSingleActivity.class, "/store/display_new/mogo_single", "store", new HashMap<String, Integer>() {{put("subTabIndex", 3); put("index", 3); }}, -1, Integer.MIN_VALUE));
    // The six names data through data5 all share one type code. The insertion order inside the map
    // carries no meaning, because lookups are by name.
    atlas.put("/store/esim/detail", RouteMeta.build(RouteType.FRAGMENT, StoreESimPkgDetailFragment.class, "/store/esim/detail", "store", new HashMap<String, Integer>() {{put("data5", 8); put("data2", 8); put("data3", 8); put("data4", 8); put("data", 8); put("data1", 8); }}, -1, Integer.MIN_VALUE));
    // The same data-style names carry different codes on different routes. For example, data is
    // code 10 here but code 3 on /store/detail/igo_postal_rates, so each route's map must be read
    // on its own and not copied from another.
    atlas.put("/store/esim/purchase", RouteMeta.build(RouteType.FRAGMENT, StoreESimPurchaseFragment.class, "/store/esim/purchase", "store", new HashMap<String, Integer>() {{put("data5", 8); put("data4", 8); put("data2", 0); put("data6", 10); put("data", 10); put("data7", 8); put("data3", 8); put("data1", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/esim/purchase_success", RouteMeta.build(RouteType.FRAGMENT, StoreESimPurchaseSuccessFragment.class, "/store/esim/purchase_success", "store", new HashMap<String, Integer>() {{put("data2", 8); put("data1", 10); put("data", 10); }}, -1, Integer.MIN_VALUE));
    // This activity declares just one named parameter. A value sent under any other name has no
    // type entry here.
    atlas.put("/store/iglobal/detail", RouteMeta.build(RouteType.ACTIVITY, IGlobalDetailActivity.class, "/store/iglobal/detail", "store", new HashMap<String, Integer>() {{put("iGlobalPackageBean", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/iglobal/list", RouteMeta.build(RouteType.FRAGMENT, IGlobalStoreFragment.class, "/store/iglobal/list", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/iglobal/topup", RouteMeta.build(RouteType.ACTIVITY, IGlobalTopUpActivity.class, "/store/iglobal/topup", "store", null, -1, Integer.MIN_VALUE));
    // renewalNumber, fromFavorite and goodsId each carry a different code, so this one route mixes
    // three kinds of value. A caller must send each one under its exact name.
    atlas.put("/store/ivoice/detail", RouteMeta.build(RouteType.ACTIVITY, IVoiceGoodsDetailActivity.class, "/store/ivoice/detail", "store", new HashMap<String, Integer>() {{put("renewalNumber", 8); put("fromFavorite", 0); put("goodsId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/ivoice/list", RouteMeta.build(RouteType.FRAGMENT, IVoiceStoreFragment.class, "/store/ivoice/list", "store", new HashMap<String, Integer>() {{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/ivoice/select-number", RouteMeta.build(RouteType.ACTIVITY, IVoiceSelectNumberActivity.class, "/store/ivoice/select-number", "store", new HashMap<String, Integer>() {{put("lastPhoneNumber", 8); put("goodsId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/main", RouteMeta.build(RouteType.FRAGMENT, StoreMainFragment.class, "/store/main", "store", null, -1, Integer.MIN_VALUE));
    // The mogos and mogos1 detail routes declare the identical trio goodsId, fromFavorite and
    // goodsGroup. The mogos2 route below swaps goodsGroup for groupId, so a caller that opens all
    // three pages must change that key depending on the route.
    atlas.put("/store/mogos/detail", RouteMeta.build(RouteType.ACTIVITY, MogosDetailActivity.class, "/store/mogos/detail", "store", new HashMap<String, Integer>() {{put("goodsId", 3); put("fromFavorite", 0); put("goodsGroup", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/mogos/list", RouteMeta.build(RouteType.FRAGMENT, MogosStoreFragment.class, "/store/mogos/list", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/mogos/renewal", RouteMeta.build(RouteType.PROVIDER, MogosRenewalProviderImpl.class, "/store/mogos/renewal", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/mogos1/detail", RouteMeta.build(RouteType.ACTIVITY, Mogos1DetailActivity.class, "/store/mogos1/detail", "store", new HashMap<String, Integer>() {{put("goodsId", 3); put("fromFavorite", 0); put("goodsGroup", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/mogos1/list", RouteMeta.build(RouteType.FRAGMENT, Mogos1StoreFragment.class, "/store/mogos1/list", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/mogos2/addon", RouteMeta.build(RouteType.PROVIDER, Mogos2AddOnPackProviderImpl.class, "/store/mogos2/addon", "store", null, -1, Integer.MIN_VALUE));
    // groupId takes the place of goodsGroup here. The codes are otherwise the same as on the two
    // detail routes above.
    atlas.put("/store/mogos2/detail", RouteMeta.build(RouteType.ACTIVITY, Mogos2DetailActivity.class, "/store/mogos2/detail", "store", new HashMap<String, Integer>() {{put("goodsId", 3); put("fromFavorite", 0); put("groupId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/mogos2/list", RouteMeta.build(RouteType.FRAGMENT, Mogos2StoreFragment.class, "/store/mogos2/list", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/mogos_card/buy_success", RouteMeta.build(RouteType.ACTIVITY, MogosCardBuySuccessActivity.class, "/store/mogos_card/buy_success", "store", new HashMap<String, Integer>() {{put("orderResult", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/mogoscard/detail", RouteMeta.build(RouteType.ACTIVITY, MogosCardDetailActivity.class, "/store/mogoscard/detail", "store", null, -1, Integer.MIN_VALUE));
    // category2, item_list_name and item_variant sit beside the numbered data keys in the same
    // map, and all are matched by exact string. Renaming a field in the fragment therefore needs
    // the same rename here.
    atlas.put("/store/purchase/igo", RouteMeta.build(RouteType.FRAGMENT, StorePurchaseIGoFragment.class, "/store/purchase/igo", "store", new HashMap<String, Integer>() {{put("data1", 8); put("data2", 10); put("data3", 3); put("data", 3); put("category2", 8); put("item_list_name", 8); put("item_variant", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/purchase/igo_result", RouteMeta.build(RouteType.FRAGMENT, StoreIGoPurchaseSuccessFragment.class, "/store/purchase/igo_result", "store", new HashMap<String, Integer>() {{put("data1", 8); put("data2", 10); put("data3", 8); put("data6", 0); put("data4", 3); put("data5", 8); put("data", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/purchase/ivoice", RouteMeta.build(RouteType.FRAGMENT, StorePurchaseIVoiceFragment.class, "/store/purchase/ivoice", "store", new HashMap<String, Integer>() {{put("data1", 10); put("data2", 8); put("data3", 0); put("data", 10); put("item_list_name", 8); put("item_variant", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/purchase/ivoice_result", RouteMeta.build(RouteType.ACTIVITY, StorePurchaseIVoiceResultActivity.class, "/store/purchase/ivoice_result", "store", new HashMap<String, Integer>() {{put("data", 10); }}, -1, Integer.MIN_VALUE));
    // All eight named values of this purchase activity share one code, so every value a caller
    // supplies here is expected as the same kind.
    atlas.put("/store/purchase/main", RouteMeta.build(RouteType.ACTIVITY, StorePurchaseActivity.class, "/store/purchase/main", "store", new HashMap<String, Integer>() {{put("category", 8); put("category2", 8); put("item_list_name", 8); put("category3", 8); put("skuId", 8); put("days", 8); put("shelvesId", 8); put("item_variant", 8); }}, -1, Integer.MIN_VALUE));
    // The mogos1 and mogos2 purchase fragments declare identical nine-entry maps. A change to one
    // fragment's fields does not carry over to the other's entry.
    atlas.put("/store/purchase/mogos1", RouteMeta.build(RouteType.FRAGMENT, StorePurchaseMoGoS1Fragment.class, "/store/purchase/mogos1", "store", new HashMap<String, Integer>() {{put("data1", 10); put("data2", 8); put("data3", 3); put("data", 10); put("category2", 8); put("category3", 8); put("item_list_name", 8); put("category", 8); put("item_variant", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/purchase/mogos2", RouteMeta.build(RouteType.FRAGMENT, StorePurchaseMoGoS2Fragment.class, "/store/purchase/mogos2", "store", new HashMap<String, Integer>() {{put("data1", 10); put("data2", 8); put("data3", 3); put("data", 10); put("category2", 8); put("category3", 8); put("item_list_name", 8); put("category", 8); put("item_variant", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/purchase/mogos_bind_one", RouteMeta.build(RouteType.FRAGMENT, StorePurchaseBindOneFragment.class, "/store/purchase/mogos_bind_one", "store", new HashMap<String, Integer>() {{put("data", 10); put("category2", 8); put("item_list_name", 8); put("category3", 8); put("category", 8); put("item_variant", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/purchase/result", RouteMeta.build(RouteType.ACTIVITY, StorePurchaseResultActivity.class, "/store/purchase/result", "store", null, -1, Integer.MIN_VALUE));
    atlas.put("/store/purchase/success", RouteMeta.build(RouteType.ACTIVITY, StorePurchaseSuccessActivity.class, "/store/purchase/success", "store", new HashMap<String, Integer>() {{put("purchaseResult", 10); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/recommend/igo", RouteMeta.build(RouteType.FRAGMENT, StoreIGoShippingRecommendFragment.class, "/store/recommend/igo", "store", new HashMap<String, Integer>() {{put("data1", 8); put("data", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store/search/main", RouteMeta.build(RouteType.FRAGMENT, StoreSearchMainFragment.class, "/store/search/main", "store", null, -1, Integer.MIN_VALUE));
    // The entries are written in path order, but because the target is a map, that order has no
    // effect on lookup.
    atlas.put("/store/service/main", RouteMeta.build(RouteType.PROVIDER, StoreProviderImpl.class, "/store/service/main", "store", null, -1, Integer.MIN_VALUE));
  }
}

/*
 * Adds the device group to the router's shared table. The group covers activities and fragments
 * for the device list, binding, auto-buy setup and history, card info, and per-device detail
 * pages, each keyed by its own path. Every entry is built from the destination class, the same
 * path, group device, an optional map from extra names to type codes, priority -1 and extra
 * Integer.MIN_VALUE. ACTIVITY entries start a screen, while FRAGMENT entries make navigation
 * return a new fragment instance for the caller to place. The method only adds to the map it is
 * given, and Map.put replaces any earlier entry with the same path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrelor.device.ui.MyDevicesActivity;
import com.zenrelor.device.ui.autobuy.AutobuySettingActivity;
import com.zenrelor.device.ui.autobuy.guide.AutoBuyGuideCoverAndFeeActivity;
import com.zenrelor.device.ui.autobuy.guide.AutoBuyGuideDeductionMethodActivity;
import com.zenrelor.device.ui.autobuy.guide.AutoBuyGuideOpenGuideActivity;
import com.zenrelor.device.ui.autobuy.history.AutoBuyDeductionDetailActivity;
import com.zenrelor.device.ui.autobuy.history.AutoBuyHistoryActivity;
import com.zenrelor.device.ui.autobuy.history.AutoBuyTransHistoryActivity;
import com.zenrelor.device.ui.autobuy.open.AutobuyMogosSettingOpenedFragment;
import com.zenrelor.device.ui.autobuy.open.AutobuySettingOpenedFragment;
import com.zenrelor.device.ui.autobuy.result.AutoBuySubscribeSuccessActivity;
import com.zenrelor.device.ui.autobuy.unopen.AutoBuySettingUnOpenFragment;
import com.zenrelor.device.ui.bind.BindScanNewActivity;
import com.zenrelor.device.ui.bind.MogoS2BindSuccessActivity;
import com.zenrelor.device.ui.bind.SetMogosCardFaceActivity;
import com.zenrelor.device.ui.detail.history.OrderListMoreActivity;
import com.zenrelor.device.ui.detail.iglobal.IGlobalDetailActivity;
import com.zenrelor.device.ui.detail.iglobal.order.IGlobalUsedRecordActivity;
import com.zenrelor.device.ui.detail.mogos.MogosDetailActivity;
import com.zenrelor.device.ui.detail.mogos1.Mogos1DetailActivity;
import com.zenrelor.device.ui.detail.mogos2.activity.MogoS2DetailActivity;
import com.zenrelor.device.ui.detail.mogos2.fragment.DeviceInfoFragment;
import com.zenrelor.device.ui.detail.mogos2.fragment.MogoS2MainFragment;
import com.zenrelor.device.ui.detail.mogos2.fragment.MogoS2PkgDetailFragment;
import com.zenrelor.device.ui.detail.mogos2.fragment.MogoS2PkgHistoryFragment;
import com.zenrelor.device.ui.detail.mogos2.fragment.MogoS2WifiQRCodeFragment;
import com.zenrelor.device.ui.detail.mogos2.fragment.NetStatusFragment;
import com.zenrelor.device.ui.detail.mogos2.fragment.WifiSettingFragment;
import com.zenrelor.device.ui.info.IGlobalInfoActivity;
import com.zenrelor.device.ui.info.MogoS1InfoActivity;
import com.zenrelor.device.ui.info.MogoSCardInfoActivity;
import com.zenrelor.device.ui.main.esim.DevicesESimInstallTipFragment;
import com.zenrelor.device.ui.visa.location.SwitchLocationActivity;
import com.zenrelor.device.ui.visa.record.VisaFluxRecordActivity;
import com.zenrelor.device.ui.visa.record.VisaFluxRecordHistoryActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$device implements IRouteGroup {
  /**
   * Runs whenever the router asks for this group. Each call builds fresh anonymous HashMap
   * subclasses through double-brace initialization, so no parameter map is shared between routes.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both deduction routes key their record by a code-8 id (deductionId here, orderId on
    // deduction_history) and take device_type with code 3. Names are matched exactly, so
    // deviceType on the detail route is a different extra from device_type.
    atlas.put("/device/auto_buy/deduction_detail", RouteMeta.build(RouteType.ACTIVITY, AutoBuyDeductionDetailActivity.class, "/device/auto_buy/deduction_detail", "device", new HashMap<String, Integer>() {{put("device_type", 3); put("deductionId", 8); }}, -1, -2147483648));
    atlas.put("/device/auto_buy/deduction_history", RouteMeta.build(RouteType.ACTIVITY, AutoBuyTransHistoryActivity.class, "/device/auto_buy/deduction_history", "device", new HashMap<String, Integer>() {{put("orderId", 8); put("device_type", 3); }}, -1, -2147483648));
    // This is the largest auto-buy map. deviceType has code 3, iccid and data have 8,
    // navigateToUnOpen has 0, and the two navigateToUnOpen_ variants have 10. The two variants
    // reappear with code 10 on all three guide routes below.
    atlas.put("/device/auto_buy/detail", RouteMeta.build(RouteType.ACTIVITY, AutobuySettingActivity.class, "/device/auto_buy/detail", "device", new HashMap<String, Integer>() {{put("deviceType", 3); put("iccid", 8); put("data", 8); put("navigateToUnOpen", 0); put("navigateToUnOpen_MOGO", 10); put("navigateToUnOpen_Mifi", 10); }}, -1, -2147483648));
    // The three guide steps declare identical maps: autoServiceBean and both navigateToUnOpen_
    // names, all with code 10. Editing one step alone would give the same name two codes within
    // the guide.
    atlas.put("/device/auto_buy/guide", RouteMeta.build(RouteType.ACTIVITY, AutoBuyGuideOpenGuideActivity.class, "/device/auto_buy/guide", "device", new HashMap<String, Integer>() {{put("autoServiceBean", 10); put("navigateToUnOpen_MOGO", 10); put("navigateToUnOpen_Mifi", 10); }}, -1, -2147483648));
    atlas.put("/device/auto_buy/guide_cover_and_fee", RouteMeta.build(RouteType.ACTIVITY, AutoBuyGuideCoverAndFeeActivity.class, "/device/auto_buy/guide_cover_and_fee", "device", new HashMap<String, Integer>() {{put("autoServiceBean", 10); put("navigateToUnOpen_MOGO", 10); put("navigateToUnOpen_Mifi", 10); }}, -1, -2147483648));
    atlas.put("/device/auto_buy/guide_deduction_method", RouteMeta.build(RouteType.ACTIVITY, AutoBuyGuideDeductionMethodActivity.class, "/device/auto_buy/guide_deduction_method", "device", new HashMap<String, Integer>() {{put("autoServiceBean", 10); put("navigateToUnOpen_MOGO", 10); put("navigateToUnOpen_Mifi", 10); }}, -1, -2147483648));
    // History takes only device_type, with the same name and code 3 as the two deduction routes.
    atlas.put("/device/auto_buy/history", RouteMeta.build(RouteType.ACTIVITY, AutoBuyHistoryActivity.class, "/device/auto_buy/history", "device", new HashMap<String, Integer>() {{put("device_type", 3); }}, -1, -2147483648));
    // These are the fragment panes for auto-buy settings. opened takes mifiAutoInfo, mogo and
    // autoPackage; un_open takes the same minus autoPackage; opened-mogos takes only mogo. All of
    // them use code 10.
    atlas.put("/device/auto_buy/opened", RouteMeta.build(RouteType.FRAGMENT, AutobuySettingOpenedFragment.class, "/device/auto_buy/opened", "device", new HashMap<String, Integer>() {{put("mifiAutoInfo", 10); put("mogo", 10); put("autoPackage", 10); }}, -1, -2147483648));
    // This path uses a hyphen where most paths here use underscores. Callers must pass the string
    // exactly as registered.
    atlas.put("/device/auto_buy/opened-mogos", RouteMeta.build(RouteType.FRAGMENT, AutobuyMogosSettingOpenedFragment.class, "/device/auto_buy/opened-mogos", "device", new HashMap<String, Integer>() {{put("mogo", 10); }}, -1, -2147483648));
    // The success screen takes subscribeResult with code 10 and iccid with 8.
    atlas.put("/device/auto_buy/subscribe_successful", RouteMeta.build(RouteType.ACTIVITY, AutoBuySubscribeSuccessActivity.class, "/device/auto_buy/subscribe_successful", "device", new HashMap<String, Integer>() {{put("subscribeResult", 10); put("iccid", 8); }}, -1, -2147483648));
    atlas.put("/device/auto_buy/un_open", RouteMeta.build(RouteType.FRAGMENT, AutoBuySettingUnOpenFragment.class, "/device/auto_buy/un_open", "device", new HashMap<String, Integer>() {{put("mifiAutoInfo", 10); put("mogo", 10); }}, -1, -2147483648));
    // Binding mixes three codes: code with 8, isFromStoreMainList with 0 and bindType with 3. A
    // value arriving as query text is converted according to its own code.
    atlas.put("/device/bind", RouteMeta.build(RouteType.ACTIVITY, BindScanNewActivity.class, "/device/bind", "device", new HashMap<String, Integer>() {{put("code", 8); put("isFromStoreMainList", 0); put("bindType", 3); }}, -1, -2147483648));
    // The install tip fragment declares no extras, so its map is null.
    atlas.put("/device/esim/install", RouteMeta.build(RouteType.FRAGMENT, DevicesESimInstallTipFragment.class, "/device/esim/install", "device", null, -1, -2147483648));
    // Flux history takes orderId (8) and cardContent (10). flux_use_history takes only orderId,
    // with the same code.
    atlas.put("/device/flux_history", RouteMeta.build(RouteType.ACTIVITY, VisaFluxRecordActivity.class, "/device/flux_history", "device", new HashMap<String, Integer>() {{put("orderId", 8); put("cardContent", 10); }}, -1, -2147483648));
    atlas.put("/device/flux_use_history", RouteMeta.build(RouteType.ACTIVITY, VisaFluxRecordHistoryActivity.class, "/device/flux_use_history", "device", new HashMap<String, Integer>() {{put("orderId", 8); }}, -1, -2147483648));
    // card_info reads cardContent, while card_statue reads IGlobalContent with an uppercase first
    // letter. Both use code 10, and each name must match exactly.
    atlas.put("/device/iglobal/card_info", RouteMeta.build(RouteType.ACTIVITY, IGlobalInfoActivity.class, "/device/iglobal/card_info", "device", new HashMap<String, Integer>() {{put("cardContent", 10); }}, -1, -2147483648));
    atlas.put("/device/iglobal/card_statue", RouteMeta.build(RouteType.ACTIVITY, IGlobalDetailActivity.class, "/device/iglobal/card_statue", "device", new HashMap<String, Integer>() {{put("IGlobalContent", 10); }}, -1, -2147483648));
    atlas.put("/device/iglobal/used_record", RouteMeta.build(RouteType.ACTIVITY, IGlobalUsedRecordActivity.class, "/device/iglobal/used_record", "device", null, -1, -2147483648));
    // Here data has code 8, while the mogos2 main fragment declares data with code 0. Codes are
    // per route, so one name can be converted differently on different targets.
    atlas.put("/device/main", RouteMeta.build(RouteType.ACTIVITY, MyDevicesActivity.class, "/device/main", "device", new HashMap<String, Integer>() {{put("data", 8); }}, -1, -2147483648));
    // autoShowRenewal is a code-0 extra, alongside iccid (8) and cardContent (10).
    atlas.put("/device/mogo/card_info", RouteMeta.build(RouteType.ACTIVITY, MogoSCardInfoActivity.class, "/device/mogo/card_info", "device", new HashMap<String, Integer>() {{put("iccid", 8); put("cardContent", 10); put("autoShowRenewal", 0); }}, -1, -2147483648));
    // showSpeed carries code 0 on all three detail pages (mogo, mogos1 and mogos2), so the same
    // flag can be passed to any of them.
    atlas.put("/device/mogo/detail", RouteMeta.build(RouteType.ACTIVITY, MogosDetailActivity.class, "/device/mogo/detail", "device", new HashMap<String, Integer>() {{put("iccid", 8); put("showSpeed", 0); put("cardContent", 10); }}, -1, -2147483648));
    // set-face needs only iccid, with code 8.
    atlas.put("/device/mogos/set-face", RouteMeta.build(RouteType.ACTIVITY, SetMogosCardFaceActivity.class, "/device/mogos/set-face", "device", new HashMap<String, Integer>() {{put("iccid", 8); }}, -1, -2147483648));
    atlas.put("/device/mogos1/card_info", RouteMeta.build(RouteType.ACTIVITY, MogoS1InfoActivity.class, "/device/mogos1/card_info", "device", new HashMap<String, Integer>() {{put("cardContent", 10); }}, -1, -2147483648));
    atlas.put("/device/mogos1/detail", RouteMeta.build(RouteType.ACTIVITY, Mogos1DetailActivity.class, "/device/mogos1/detail", "device", new HashMap<String, Integer>() {{put("showSpeed", 0); put("imei", 8); put("cardContent", 10); }}, -1, -2147483648));
    // wifiName, wifiPwd and imei all use code 8. The mogos2 detail page uses the differently
    // spelled wifi_ssid and wifi_pwd, so values are not carried over under the same names.
    atlas.put("/device/mogos2/bind_successful", RouteMeta.build(RouteType.ACTIVITY, MogoS2BindSuccessActivity.class, "/device/mogos2/bind_successful", "device", new HashMap<String, Integer>() {{put("wifiName", 8); put("wifiPwd", 8); put("imei", 8); }}, -1, -2147483648));
    // This route has eight extras: three flags with code 0, bindTime and activeTime with code 3,
    // and imei, wifi_ssid and wifi_pwd with code 8. bindTime, activeTime and imei reappear with
    // the same codes on the device_info and main fragments.
    atlas.put("/device/mogos2/detail", RouteMeta.build(RouteType.ACTIVITY, MogoS2DetailActivity.class, "/device/mogos2/detail", "device", new HashMap<String, Integer>() {{put("wifi_ssid", 8); put("isFromBindPage", 0); put("setPriorityOrder", 0); put("bindTime", 3); put("activeTime", 3); put("showSpeed", 0); put("imei", 8); put("wifi_pwd", 8); }}, -1, -2147483648));
    atlas.put("/device/mogos2/device_info", RouteMeta.build(RouteType.FRAGMENT, DeviceInfoFragment.class, "/device/mogos2/device_info", "device", new HashMap<String, Integer>() {{put("bindTime", 3); put("activeTime", 3); put("imei", 8); }}, -1, -2147483648));
    // data here is code 0, unlike /device/main where it is 8. The other three names match the
    // detail route's codes.
    atlas.put("/device/mogos2/main", RouteMeta.build(RouteType.FRAGMENT, MogoS2MainFragment.class, "/device/mogos2/main", "device", new HashMap<String, Integer>() {{put("data", 0); put("bindTime", 3); put("activeTime", 3); put("imei", 8); }}, -1, -2147483648));
    // net_status takes no extras. The same is true of pkg_history and wifi_setting below.
    atlas.put("/device/mogos2/net_status", RouteMeta.build(RouteType.FRAGMENT, NetStatusFragment.class, "/device/mogos2/net_status", "device", null, -1, -2147483648));
    // pkg_detail uses two code-0 values (data and has_show_add_on_guide) and residual_refresh_time
    // with code 3.
    atlas.put("/device/mogos2/pkg_detail", RouteMeta.build(RouteType.FRAGMENT, MogoS2PkgDetailFragment.class, "/device/mogos2/pkg_detail", "device", new HashMap<String, Integer>() {{put("data", 0); put("residual_refresh_time", 3); put("has_show_add_on_guide", 0); }}, -1, -2147483648));
    atlas.put("/device/mogos2/pkg_history", RouteMeta.build(RouteType.FRAGMENT, MogoS2PkgHistoryFragment.class, "/device/mogos2/pkg_history", "device", null, -1, -2147483648));
    // The QR code fragment takes only imei, with code 8, matching every other imei in this group.
    atlas.put("/device/mogos2/wifi_qrcode", RouteMeta.build(RouteType.FRAGMENT, MogoS2WifiQRCodeFragment.class, "/device/mogos2/wifi_qrcode", "device", new HashMap<String, Integer>() {{put("imei", 8); }}, -1, -2147483648));
    atlas.put("/device/mogos2/wifi_setting", RouteMeta.build(RouteType.FRAGMENT, WifiSettingFragment.class, "/device/mogos2/wifi_setting", "device", null, -1, -2147483648));
    // Two extras share code 3 (cardType and type), next to isOrderEnable (0) and cardContent (10).
    atlas.put("/device/package_history", RouteMeta.build(RouteType.ACTIVITY, OrderListMoreActivity.class, "/device/package_history", "device", new HashMap<String, Integer>() {{put("isOrderEnable", 0); put("cardType", 3); put("cardContent", 10); put("type", 3); }}, -1, -2147483648));
    // switch_location takes three code-8 values. Lookups go by path, so the order of these puts
    // does not change which RouteMeta a path resolves to.
    atlas.put("/device/switch_location", RouteMeta.build(RouteType.ACTIVITY, SwitchLocationActivity.class, "/device/switch_location", "device", new HashMap<String, Integer>() {{put("areaId", 8); put("areaName", 8); put("serviceId", 8); }}, -1, -2147483648));
  }
}

/*
 * Fills the shared route table with the profile group's thirty-four paths: thirty-three activities
 * and one fragment, /profile/main. Each RouteMeta carries the target class and the profile group
 * name. Where the screen takes arguments, it also carries a map from extra name to the router's
 * type code, which the router consults when it turns a URI's parameters into typed extras. Entries
 * are independent of one another, so their order would matter only if two used the same path, in
 * which case the later put would win.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrelor.profile.ui.account.AccountManagementActivity;
import com.zenrelor.profile.ui.account.cancel.AccountCancelActivity;
import com.zenrelor.profile.ui.favorites.im.IMFavoritesDetailActivity;
import com.zenrelor.profile.ui.favorites.list.GoodsFavoritesListActivity;
import com.zenrelor.profile.ui.favorites.main.ProfileMyFavoritesActivity;
import com.zenrelor.profile.ui.feedback.ProfileFeedbackActivity;
import com.zenrelor.profile.ui.information.ProfileInformationActivity;
import com.zenrelor.profile.ui.invite.ProfileInviteFriendsActivity;
import com.zenrelor.profile.ui.ipoint.detail.IPointHistoryDetailActivity;
import com.zenrelor.profile.ui.ipoint.history.IPointHistoryActivity;
import com.zenrelor.profile.ui.ipoint.main.ProfileIPointActivity;
import com.zenrelor.profile.ui.ipoint.transfer.IPointTransferActivity;
import com.zenrelor.profile.ui.main.ProfileFragment;
import com.zenrelor.profile.ui.myqrcode.ProfileMyQRCodeActivity;
import com.zenrelor.profile.ui.notice.ProfileNoticeActivity;
import com.zenrelor.profile.ui.order.ivoice.IVoiceNumberOrderDetailActivity;
import com.zenrelor.profile.ui.order.main.MyOrderListActivity;
import com.zenrelor.profile.ui.order.mogos.MogosCardRenewalOrderDetailActivity;
import com.zenrelor.profile.ui.order.mogos.MogosOrderDetailActivity;
import com.zenrelor.profile.ui.order.mogos.MogosSpeedOrderDetailActivity;
import com.zenrelor.profile.ui.order.mogos2.Mogos2OrderDetailActivity;
import com.zenrelor.profile.ui.order.mogos2.Mogos2SpeedOrderDetailActivity;
import com.zenrelor.profile.ui.payment.PaymentMethodActivity;
import com.zenrelor.profile.ui.privacy.ProfilePrivacyActivity;
import com.zenrelor.profile.ui.rewards.ProfileRewardActivity;
import com.zenrelor.profile.ui.rewards.convert.ProfileConvertDetailActivity;
import com.zenrelor.profile.ui.rewards.detail.ProfileIRewardUseDetailActivity;
import com.zenrelor.profile.ui.rewards.use.ProfileUseRecordActivity;
import com.zenrelor.profile.ui.setting.ProfileAboutAppActivity;
import com.zenrelor.profile.ui.setting.ProfileSettingActivity;
import com.zenrelor.profile.ui.unionpay.add.AddBankCardActivity;
import com.zenrelor.profile.ui.unionpay.add.AddBankCardDetailActivity;
import com.zenrelor.profile.ui.unionpay.scan.ScanBankCardActivity;
import com.zenrelor.profile.ui.unionpay.verify.UnionPayVerifyActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$profile implements IRouteGroup {
  /**
   * Paths mix hyphens, underscores and slashes, as in account-management, app_about and
   * account/cancel. The key is looked up as the exact string, so a caller must spell it the same
   * way.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/profile/account-management", RouteMeta.build(RouteType.ACTIVITY, AccountManagementActivity.class, "/profile/account-management", "profile", null, -1, -2147483648));
    atlas.put("/profile/account/cancel", RouteMeta.build(RouteType.ACTIVITY, AccountCancelActivity.class, "/profile/account/cancel", "profile", null, -1, -2147483648));
    atlas.put("/profile/app_about", RouteMeta.build(RouteType.ACTIVITY, ProfileAboutAppActivity.class, "/profile/app_about", "profile", null, -1, -2147483648));
    atlas.put("/profile/information", RouteMeta.build(RouteType.ACTIVITY, ProfileInformationActivity.class, "/profile/information", "profile", null, -1, -2147483648));
    atlas.put("/profile/invite_friends", RouteMeta.build(RouteType.ACTIVITY, ProfileInviteFriendsActivity.class, "/profile/invite_friends", "profile", null, -1, -2147483648));
    atlas.put("/profile/ipoint", RouteMeta.build(RouteType.ACTIVITY, ProfileIPointActivity.class, "/profile/ipoint", "profile", null, -1, -2147483648));
    atlas.put("/profile/ipoint_history", RouteMeta.build(RouteType.ACTIVITY, IPointHistoryActivity.class, "/profile/ipoint_history", "profile", null, -1, -2147483648));
    atlas.put("/profile/ipoint_transfer", RouteMeta.build(RouteType.ACTIVITY, IPointTransferActivity.class, "/profile/ipoint_transfer", "profile", null, -1, -2147483648));
    // bean (10) and transferId (8) have different type codes. The same code 10 appears again for
    // data on use_record_detail and for bank_card_result and agree_request further down.
    atlas.put("/profile/ipoint_transfer_detail", RouteMeta.build(RouteType.ACTIVITY, IPointHistoryDetailActivity.class, "/profile/ipoint_transfer_detail", "profile", new HashMap<String, Integer>() {{put("bean", 10); put("transferId", 8); }}, -1, -2147483648));
    atlas.put("/profile/ireward/convert_success", RouteMeta.build(RouteType.ACTIVITY, ProfileConvertDetailActivity.class, "/profile/ireward/convert_success", "profile", new HashMap<String, Integer>() {{put("data", 8); }}, -1, -2147483648));
    atlas.put("/profile/ireward/use_record", RouteMeta.build(RouteType.ACTIVITY, ProfileUseRecordActivity.class, "/profile/ireward/use_record", "profile", null, -1, -2147483648));
    atlas.put("/profile/ireward/use_record_detail", RouteMeta.build(RouteType.ACTIVITY, ProfileIRewardUseDetailActivity.class, "/profile/ireward/use_record_detail", "profile", new HashMap<String, Integer>() {{put("data", 10); }}, -1, -2147483648));
    // This is the only FRAGMENT in the group; every other profile route is an ACTIVITY. Navigating
    // here therefore yields a fragment object for the caller to place, instead of starting a
    // screen.
    atlas.put("/profile/main", RouteMeta.build(RouteType.FRAGMENT, ProfileFragment.class, "/profile/main", "profile", null, -1, -2147483648));
    atlas.put("/profile/my_favorites", RouteMeta.build(RouteType.ACTIVITY, ProfileMyFavoritesActivity.class, "/profile/my_favorites", "profile", null, -1, -2147483648));
    // This route takes three extras: content and title share code 8, and type has 3. The next
    // route also declares type with 3, but adds goods with 9, a code used nowhere else in this
    // file.
    atlas.put("/profile/my_favorites_im_detail", RouteMeta.build(RouteType.ACTIVITY, IMFavoritesDetailActivity.class, "/profile/my_favorites_im_detail", "profile", new HashMap<String, Integer>() {{put("content", 8); put("type", 3); put("title", 8); }}, -1, -2147483648));
    atlas.put("/profile/my_favorites_list", RouteMeta.build(RouteType.ACTIVITY, GoodsFavoritesListActivity.class, "/profile/my_favorites_list", "profile", new HashMap<String, Integer>() {{put("goods", 9); put("type", 3); }}, -1, -2147483648));
    atlas.put("/profile/my_orders", RouteMeta.build(RouteType.ACTIVITY, MyOrderListActivity.class, "/profile/my_orders", "profile", null, -1, -2147483648));
    atlas.put("/profile/my_qrcode", RouteMeta.build(RouteType.ACTIVITY, ProfileMyQRCodeActivity.class, "/profile/my_qrcode", "profile", null, -1, -2147483648));
    atlas.put("/profile/notice", RouteMeta.build(RouteType.ACTIVITY, ProfileNoticeActivity.class, "/profile/notice", "profile", null, -1, -2147483648));
    // Every order-detail route takes order_sn with code 8. The plain mogos detail and its speed
    // variant also take is_mogos with 0. The renewal and both mogos2 routes take order_sn alone.
    atlas.put("/profile/order/detail-ivoice", RouteMeta.build(RouteType.ACTIVITY, IVoiceNumberOrderDetailActivity.class, "/profile/order/detail-ivoice", "profile", new HashMap<String, Integer>() {{put("order_sn", 8); }}, -1, -2147483648));
    atlas.put("/profile/order/detail-mogos", RouteMeta.build(RouteType.ACTIVITY, MogosOrderDetailActivity.class, "/profile/order/detail-mogos", "profile", new HashMap<String, Integer>() {{put("is_mogos", 0); put("order_sn", 8); }}, -1, -2147483648));
    atlas.put("/profile/order/detail-mogos-renewal", RouteMeta.build(RouteType.ACTIVITY, MogosCardRenewalOrderDetailActivity.class, "/profile/order/detail-mogos-renewal", "profile", new HashMap<String, Integer>() {{put("order_sn", 8); }}, -1, -2147483648));
    atlas.put("/profile/order/detail-mogos-speed", RouteMeta.build(RouteType.ACTIVITY, MogosSpeedOrderDetailActivity.class, "/profile/order/detail-mogos-speed", "profile", new HashMap<String, Integer>() {{put("is_mogos", 0); put("order_sn", 8); }}, -1, -2147483648));
    atlas.put("/profile/order/detail-mogos2", RouteMeta.build(RouteType.ACTIVITY, Mogos2OrderDetailActivity.class, "/profile/order/detail-mogos2", "profile", new HashMap<String, Integer>() {{put("order_sn", 8); }}, -1, -2147483648));
    atlas.put("/profile/order/detail-mogos2-speed", RouteMeta.build(RouteType.ACTIVITY, Mogos2SpeedOrderDetailActivity.class, "/profile/order/detail-mogos2-speed", "profile", new HashMap<String, Integer>() {{put("order_sn", 8); }}, -1, -2147483648));
    atlas.put("/profile/payment/method", RouteMeta.build(RouteType.ACTIVITY, PaymentMethodActivity.class, "/profile/payment/method", "profile", null, -1, -2147483648));
    atlas.put("/profile/privacy", RouteMeta.build(RouteType.ACTIVITY, ProfilePrivacyActivity.class, "/profile/privacy", "profile", null, -1, -2147483648));
    atlas.put("/profile/reward", RouteMeta.build(RouteType.ACTIVITY, ProfileRewardActivity.class, "/profile/reward", "profile", null, -1, -2147483648));
    atlas.put("/profile/setting", RouteMeta.build(RouteType.ACTIVITY, ProfileSettingActivity.class, "/profile/setting", "profile", null, -1, -2147483648));
    // feedback_mogo is the only setting route with an extra, screenshot, declared with code 8.
    atlas.put("/profile/setting/feedback_mogo", RouteMeta.build(RouteType.ACTIVITY, ProfileFeedbackActivity.class, "/profile/setting/feedback_mogo", "profile", new HashMap<String, Integer>() {{put("screenshot", 8); }}, -1, -2147483648));
    // The bank-card flow declares order_sn (8) and goods_type (3) on both step1 and step2, and
    // step2 adds bank_card_result (10). The verify route below names the same kind of value
    // goodsType, which is a different key, so callers must use that camel-case spelling there.
    atlas.put("/profile/union_pay/add_step1", RouteMeta.build(RouteType.ACTIVITY, AddBankCardActivity.class, "/profile/union_pay/add_step1", "profile", new HashMap<String, Integer>() {{put("goods_type", 3); put("order_sn", 8); }}, -1, -2147483648));
    atlas.put("/profile/union_pay/add_step2", RouteMeta.build(RouteType.ACTIVITY, AddBankCardDetailActivity.class, "/profile/union_pay/add_step2", "profile", new HashMap<String, Integer>() {{put("bank_card_result", 10); put("goods_type", 3); put("order_sn", 8); }}, -1, -2147483648));
    atlas.put("/profile/union_pay/scan", RouteMeta.build(RouteType.ACTIVITY, ScanBankCardActivity.class, "/profile/union_pay/scan", "profile", null, -1, -2147483648));
    // agree_request shares code 10 with bank_card_result on add_step2. Because the map is a
    // HashMap, its iteration order need not follow the order of these put calls.
    atlas.put("/profile/union_pay/verify_code", RouteMeta.build(RouteType.ACTIVITY, UnionPayVerifyActivity.class, "/profile/union_pay/verify_code", "profile", new HashMap<String, Integer>() {{put("order_sn", 8); put("goodsType", 3); put("agree_request", 10); }}, -1, -2147483648));
  }
}

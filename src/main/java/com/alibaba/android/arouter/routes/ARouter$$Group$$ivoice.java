/*
 * Registers the twenty-six routes of the ivoice group into the router's shared path table. Each
 * entry maps a path string to a RouteMeta that records: the target class; whether the target is a
 * fragment, an activity or a provider; the group name; and a map of typed extras when the target
 * takes arguments. The router calls loadInto when a path in this group is first needed, and the
 * same table also receives the entries of the other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrelor.ivoice.router.IVoiceNotificationSender;
import com.zenrelor.ivoice.service.IIVoiceServiceImpl;
import com.zenrelor.ivoice.service.IVoiceCallReceiverServiceImpl;
import com.zenrelor.ivoice.service.IVoiceCallServiceImpl;
import com.zenrelor.ivoice.ui.IVoiceDisplayActivity;
import com.zenrelor.ivoice.ui.call.calling.IVoiceCallingFragment;
import com.zenrelor.ivoice.ui.call.coming.IVoiceComingCallFragment;
import com.zenrelor.ivoice.ui.call.history.IVoiceCallHistoryFragment;
import com.zenrelor.ivoice.ui.call.main.IVoiceCallFragment;
import com.zenrelor.ivoice.ui.contact.IVoiceContactFragment;
import com.zenrelor.ivoice.ui.contact.add.IVoiceAddPhoneFragment;
import com.zenrelor.ivoice.ui.contact.detail.IVoicePhoneDetailFragment;
import com.zenrelor.ivoice.ui.contact.edit.IVoiceContactEditFragment;
import com.zenrelor.ivoice.ui.freedetail.IVoiceFreeDetailFragment;
import com.zenrelor.ivoice.ui.main.IVoiceMainFragment;
import com.zenrelor.ivoice.ui.number.IVoiceNumberMainFragment;
import com.zenrelor.ivoice.ui.number.addNew.IVoiceNumberAddFragment;
import com.zenrelor.ivoice.ui.number.detail.IVoiceNumberDetailFragment;
import com.zenrelor.ivoice.ui.prices.IVoicePricesFragment;
import com.zenrelor.ivoice.ui.prices.IVoicePricesFragmentDialog;
import com.zenrelor.ivoice.ui.prices.IVoicePricesItemFragment;
import com.zenrelor.ivoice.ui.search.IVoiceSearchFragment;
import com.zenrelor.ivoice.ui.sms.IVoiceSmsMainFragment;
import com.zenrelor.ivoice.ui.sms.addnew.IVoiceNewSmsFragment;
import com.zenrelor.ivoice.ui.sms.content.IVoiceSmsContentFragment;
import com.zenrelor.ivoice.ui.sms.noopen.IVoiceSmsNoOpenFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$ivoice implements IRouteGroup {
  /**
   * atlas is only written, never read or cleared. Each put replaces any entry already held under
   * that path, so calling this twice just rewrites the same entries. A path also claimed by
   * another group would end up with whichever group loaded last.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Every entry follows one pattern. The key equals the path argument, and the group is the
    // path's first segment. A null map means the target declares no typed extras. The values -1
    // and Integer.MIN_VALUE are the priority and extra-flag values, and they are identical on
    // every route in this file.
    atlas.put("/ivoice/call", RouteMeta.build(RouteType.FRAGMENT, IVoiceCallFragment.class, "/ivoice/call", "ivoice", null, -1, -2147483648));
    atlas.put("/ivoice/call/calling", RouteMeta.build(RouteType.FRAGMENT, IVoiceCallingFragment.class, "/ivoice/call/calling", "ivoice", null, -1, -2147483648));
    atlas.put("/ivoice/call/coming", RouteMeta.build(RouteType.FRAGMENT, IVoiceComingCallFragment.class, "/ivoice/call/coming", "ivoice", null, -1, -2147483648));
    atlas.put("/ivoice/call/history", RouteMeta.build(RouteType.FRAGMENT, IVoiceCallHistoryFragment.class, "/ivoice/call/history", "ivoice", null, -1, -2147483648));
    // PROVIDER entries point at service implementations rather than screens, and the router
    // resolves them to an instance instead of opening anything. The call receiver and the call
    // service have separate paths under /ivoice/call.
    atlas.put("/ivoice/call/receiver", RouteMeta.build(RouteType.PROVIDER, IVoiceCallReceiverServiceImpl.class, "/ivoice/call/receiver", "ivoice", null, -1, -2147483648));
    atlas.put("/ivoice/call/service", RouteMeta.build(RouteType.PROVIDER, IVoiceCallServiceImpl.class, "/ivoice/call/service", "ivoice", null, -1, -2147483648));
    atlas.put("/ivoice/contact/detail", RouteMeta.build(RouteType.FRAGMENT, IVoicePhoneDetailFragment.class, "/ivoice/contact/detail", "ivoice", null, -1, -2147483648));
    atlas.put("/ivoice/contact/edit", RouteMeta.build(RouteType.FRAGMENT, IVoiceContactEditFragment.class, "/ivoice/contact/edit", "ivoice", null, -1, -2147483648));
    atlas.put("/ivoice/contact/main", RouteMeta.build(RouteType.FRAGMENT, IVoiceContactFragment.class, "/ivoice/contact/main", "ivoice", null, -1, -2147483648));
    atlas.put("/ivoice/contact/new", RouteMeta.build(RouteType.FRAGMENT, IVoiceAddPhoneFragment.class, "/ivoice/contact/new", "ivoice", null, -1, -2147483648));
    // This is the only ACTIVITY in the group. The double-brace map is an anonymous HashMap
    // subclass filled in its initializer. Its keys are the extra names the target reads, and each
    // value is the router's type code for that extra, so isOpenIVoiceMainPager (0) and target (8)
    // are declared as different types.
    atlas.put("/ivoice/display", RouteMeta.build(RouteType.ACTIVITY, IVoiceDisplayActivity.class, "/ivoice/display", "ivoice", new HashMap<String, Integer>() {{put("isOpenIVoiceMainPager", 0); put("target", 8); }}, -1, -2147483648));
    atlas.put("/ivoice/free/detail", RouteMeta.build(RouteType.FRAGMENT, IVoiceFreeDetailFragment.class, "/ivoice/free/detail", "ivoice", null, -1, -2147483648));
    // target is declared here with the same type code, 8, as on /ivoice/display above.
    atlas.put("/ivoice/main", RouteMeta.build(RouteType.FRAGMENT, IVoiceMainFragment.class, "/ivoice/main", "ivoice", new HashMap<String, Integer>() {{put("target", 8); }}, -1, -2147483648));
    atlas.put("/ivoice/notification_sender", RouteMeta.build(RouteType.PROVIDER, IVoiceNotificationSender.class, "/ivoice/notification_sender", "ivoice", null, -1, -2147483648));
    atlas.put("/ivoice/number/add", RouteMeta.build(RouteType.FRAGMENT, IVoiceNumberAddFragment.class, "/ivoice/number/add", "ivoice", new HashMap<String, Integer>() {{put("intentIsFirstAddNewPhone", 0); }}, -1, -2147483648));
    atlas.put("/ivoice/number/detail", RouteMeta.build(RouteType.FRAGMENT, IVoiceNumberDetailFragment.class, "/ivoice/number/detail", "ivoice", null, -1, -2147483648));
    atlas.put("/ivoice/number/main", RouteMeta.build(RouteType.FRAGMENT, IVoiceNumberMainFragment.class, "/ivoice/number/main", "ivoice", null, -1, -2147483648));
    // Type codes belong to a route, not to a name. Here data1 and data2 share 8 and data has 3,
    // while /ivoice/prices/dialog below declares data1 with 3. The same key can therefore carry a
    // different type depending on which path is opened.
    atlas.put("/ivoice/prices", RouteMeta.build(RouteType.FRAGMENT, IVoicePricesFragment.class, "/ivoice/prices", "ivoice", new HashMap<String, Integer>() {{put("data1", 8); put("data2", 8); put("data", 3); }}, -1, -2147483648));
    atlas.put("/ivoice/prices/dialog", RouteMeta.build(RouteType.FRAGMENT, IVoicePricesFragmentDialog.class, "/ivoice/prices/dialog", "ivoice", new HashMap<String, Integer>() {{put("data1", 3); put("data2", 8); }}, -1, -2147483648));
    atlas.put("/ivoice/prices/item", RouteMeta.build(RouteType.FRAGMENT, IVoicePricesItemFragment.class, "/ivoice/prices/item", "ivoice", null, -1, -2147483648));
    atlas.put("/ivoice/search", RouteMeta.build(RouteType.FRAGMENT, IVoiceSearchFragment.class, "/ivoice/search", "ivoice", null, -1, -2147483648));
    atlas.put("/ivoice/service", RouteMeta.build(RouteType.PROVIDER, IIVoiceServiceImpl.class, "/ivoice/service", "ivoice", null, -1, -2147483648));
    atlas.put("/ivoice/sms/content", RouteMeta.build(RouteType.FRAGMENT, IVoiceSmsContentFragment.class, "/ivoice/sms/content", "ivoice", new HashMap<String, Integer>() {{put("intentSendToPhoneNumber", 8); }}, -1, -2147483648));
    // The sms routes reuse the name data with different codes: 0 on /ivoice/sms/main but 8 on
    // /ivoice/sms/new and /ivoice/sms/noopen. A caller must match the value's type to the path it
    // opens.
    atlas.put("/ivoice/sms/main", RouteMeta.build(RouteType.FRAGMENT, IVoiceSmsMainFragment.class, "/ivoice/sms/main", "ivoice", new HashMap<String, Integer>() {{put("data", 0); }}, -1, -2147483648));
    atlas.put("/ivoice/sms/new", RouteMeta.build(RouteType.FRAGMENT, IVoiceNewSmsFragment.class, "/ivoice/sms/new", "ivoice", new HashMap<String, Integer>() {{put("data", 8); }}, -1, -2147483648));
    atlas.put("/ivoice/sms/noopen", RouteMeta.build(RouteType.FRAGMENT, IVoiceSmsNoOpenFragment.class, "/ivoice/sms/noopen", "ivoice", new HashMap<String, Integer>() {{put("data", 8); }}, -1, -2147483648));
  }
}

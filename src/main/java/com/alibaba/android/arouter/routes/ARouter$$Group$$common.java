/*
 * Adds the common group's shared pages to the router's table: the agreement page, the web page,
 * the update screen, country selection and the guide video. Every entry passes the activity class,
 * the same path, group common, an optional name-to-code map, priority -1 and extra
 * Integer.MIN_VALUE. The method only adds to the map it is given, and a repeated path would
 * replace the earlier entry.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrelor.common.pages.agreement.AgreementWebActivity;
import com.zenrelor.common.pages.country_code.SelectCountryActivity;
import com.zenrelor.common.pages.update.UpdateActivity;
import com.zenrelor.common.pages.video.WatchVideoActivity;
import com.zenrelor.common.pages.web.WebActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // showBottomBtn uses code 0 and url uses 8, so a query such as url plus showBottomBtn gets two
    // different conversions.
    atlas.put("/common/agreement/web", RouteMeta.build(RouteType.ACTIVITY, AgreementWebActivity.class, "/common/agreement/web", "common", new HashMap<String, Integer>() {{put("showBottomBtn", 0); put("url", 8); }}, -1, -2147483648));
    // versionInfo is the only extra and has code 10.
    atlas.put("/common/app/update", RouteMeta.build(RouteType.ACTIVITY, UpdateActivity.class, "/common/app/update", "common", new HashMap<String, Integer>() {{put("versionInfo", 10); }}, -1, -2147483648));
    atlas.put("/common/guide_video", RouteMeta.build(RouteType.ACTIVITY, WatchVideoActivity.class, "/common/guide_video", "common", new HashMap<String, Integer>() {{put("videoPath", 8); put("fromPath", 8); put("thumbPathResId", 3); put("thumbPath", 8); }}, -1, -2147483648));
    // Country selection declares no extras, so its map is null.
    atlas.put("/common/select_country_code", RouteMeta.build(RouteType.ACTIVITY, SelectCountryActivity.class, "/common/select_country_code", "common", null, -1, -2147483648));
    // The web page mixes three codes: two flags with 0, back_dialog_info with 10 and url with 8.
    // The agreement page also uses url with code 8, so a caller can pass the same url extra to
    // either page.
    atlas.put("/common/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/common/web", "common", new HashMap<String, Integer>() {{put("is_show_toolbar", 0); put("back_dialog_info", 10); put("is_use_preload_cache", 0); put("url", 8); }}, -1, -2147483648));
  }
}

/*
 * Registers the five routes of the "store_new" group: three detail activities, a photo viewer
 * activity and one fragment. Each entry has the same form as in the store group, with a path key,
 * target class, route type, group name and a map of parameter names to type codes. Because this is
 * a separate group, the router fills these entries only when a /store_new path is first requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrelor.store.view.storenew.detail.StoreIGoPkgDetailActivity;
import com.zenrelor.store.view.storenew.detail.StoreIVoicePkgDetailActivity;
import com.zenrelor.store.view.storenew.detail.StoreMogoPkgDetailActivity;
import com.zenrelor.store.view.storenew.detail.images.StoreIgoPhotoViewerActivity;
import com.zenrelor.store.view.storenew.voucher.VoucherFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$store_new implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The igo detail route spells shelveId in camel case with code 3, while the ivoice and mogo
    // routes use shelve_id with code 8. Names are matched exactly, so callers must use each
    // route's own spelling.
    atlas.put("/store_new/detail/igo", RouteMeta.build(RouteType.ACTIVITY, StoreIGoPkgDetailActivity.class, "/store_new/detail/igo", "store_new", new HashMap<String, Integer>() {{put("category2", 8); put("item_list_name", 8); put("sku_id", 8); put("shelveId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store_new/detail/ivoice", RouteMeta.build(RouteType.ACTIVITY, StoreIVoicePkgDetailActivity.class, "/store_new/detail/ivoice", "store_new", new HashMap<String, Integer>() {{put("item_list_name", 8); put("from_path", 8); put("shelve_id", 8); put("sku_id", 8); put("renew_virtual_number", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/store_new/detail/mogo", RouteMeta.build(RouteType.ACTIVITY, StoreMogoPkgDetailActivity.class, "/store_new/detail/mogo", "store_new", new HashMap<String, Integer>() {{put("category2", 8); put("category3", 8); put("item_list_name", 8); put("shelve_id", 8); put("sku_id", 8); put("from_path", 8); }}, -1, Integer.MIN_VALUE));
    // images uses code 9, which appears only in this group, next to index with the same code it
    // has on other routes.
    atlas.put("/store_new/detail/photo_viewer", RouteMeta.build(RouteType.ACTIVITY, StoreIgoPhotoViewerActivity.class, "/store_new/detail/photo_viewer", "store_new", new HashMap<String, Integer>() {{put("images", 9); put("index", 3); }}, -1, Integer.MIN_VALUE));
    // shelveId here carries code 8, unlike the code 3 it has on /store_new/detail/igo, so the same
    // name is not typed the same way across routes.
    atlas.put("/store_new/detail/vouchers", RouteMeta.build(RouteType.FRAGMENT, VoucherFragment.class, "/store_new/detail/vouchers", "store_new", new HashMap<String, Integer>() {{put("shelveId", 8); put("data", 9); }}, -1, Integer.MIN_VALUE));
  }
}

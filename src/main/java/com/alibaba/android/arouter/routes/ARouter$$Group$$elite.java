/*
 * Registers one fragment route, /elite/main, in the elite group with no extras, priority -1 and
 * extra Integer.MIN_VALUE. Navigating to it returns a new fragment instance each time.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrelor.mogo.ui.main.elite.MainEliteFragment;

import java.util.Map;

public class ARouter$$Group$$elite implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/elite/main", RouteMeta.build(RouteType.FRAGMENT, MainEliteFragment.class, "/elite/main", "elite", null, -1, -2147483648));
  }
}

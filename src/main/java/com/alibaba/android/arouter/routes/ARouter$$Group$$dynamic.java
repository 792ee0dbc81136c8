/*
 * Registers the dynamic group's two routes, a fragment at /dynamic/home/main and a provider at
 * /dynamic/home/server, neither declaring extras. The router builds and caches one provider
 * instance on first lookup. The fragment route yields a new instance on each navigation.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrelor.home.HomeFragment;
import com.zenrelor.home.provider.HomeProviderImpl;

import java.util.Map;

public class ARouter$$Group$$dynamic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dynamic/home/main", RouteMeta.build(RouteType.FRAGMENT, HomeFragment.class, "/dynamic/home/main", "dynamic", null, -1, -2147483648));
    atlas.put("/dynamic/home/server", RouteMeta.build(RouteType.PROVIDER, HomeProviderImpl.class, "/dynamic/home/server", "dynamic", null, -1, -2147483648));
  }
}

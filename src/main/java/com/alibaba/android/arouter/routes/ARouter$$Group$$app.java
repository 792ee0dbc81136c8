/*
 * Registers one provider route, /app/app_service, in the app group with no extras. On first lookup
 * the router creates one instance of the service class, initialises it and caches it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrelor.mogo.serviceImpl.AppServiceImpl;

import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/app_service", RouteMeta.build(RouteType.PROVIDER, AppServiceImpl.class, "/app/app_service", "app", null, -1, -2147483648));
  }
}

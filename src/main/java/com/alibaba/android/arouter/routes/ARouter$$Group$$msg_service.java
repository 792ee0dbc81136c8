/*
 * Registers one provider route, /msg_service/msg_view_holder_factory, in the msg_service group,
 * mapped to MsgViewHolderFactory with no typed extras and the same priority and flag values as the
 * other groups.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrelor.im.holder.MsgViewHolderFactory;

import java.util.Map;

public class ARouter$$Group$$msg_service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/msg_service/msg_view_holder_factory", RouteMeta.build(RouteType.PROVIDER, MsgViewHolderFactory.class, "/msg_service/msg_view_holder_factory", "msg_service", null, -1, -2147483648));
  }
}

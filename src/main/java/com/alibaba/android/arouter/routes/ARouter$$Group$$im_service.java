/*
 * Registers the six routes of the "im_service" group into the caller's atlas map. Every entry is
 * of type PROVIDER rather than an activity or fragment and passes null for parameters. Each also
 * repeats its key as the path and "im_service" as the group, so routes differ only in key and
 * class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrelor.im.helper.DeleteHistoryRecorder;
import com.zenrelor.im.model.CollectMsgQuerier;
import com.zenrelor.im.model.MultiPicHelpService;
import com.zenrelor.im.router.IMObserverServiceImpl;
import com.zenrelor.im.router.IMShareDistributionService;
import com.zenrelor.im.router.IMUserInfoServiceImpl;

import java.util.Map;

public class ARouter$$Group$$im_service implements IRouteGroup {
    /**
     * As in the other groups, put overwrites an existing entry with the same key. The map must be
     * non-null and writable, and the class keeps no state of its own.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/im_service/collect_detail", RouteMeta.build(RouteType.PROVIDER, CollectMsgQuerier.class, "/im_service/collect_detail", "im_service", null, -1, Integer.MIN_VALUE));
        atlas.put("/im_service/delete_history", RouteMeta.build(RouteType.PROVIDER, DeleteHistoryRecorder.class, "/im_service/delete_history", "im_service", null, -1, Integer.MIN_VALUE));
        atlas.put("/im_service/get_user_name", RouteMeta.build(RouteType.PROVIDER, IMUserInfoServiceImpl.class, "/im_service/get_user_name", "im_service", null, -1, Integer.MIN_VALUE));
        atlas.put("/im_service/multi_pic_helper", RouteMeta.build(RouteType.PROVIDER, MultiPicHelpService.class, "/im_service/multi_pic_helper", "im_service", null, -1, Integer.MIN_VALUE));
        atlas.put("/im_service/share_distribution", RouteMeta.build(RouteType.PROVIDER, IMShareDistributionService.class, "/im_service/share_distribution", "im_service", null, -1, Integer.MIN_VALUE));
        atlas.put("/im_service/status_observer", RouteMeta.build(RouteType.PROVIDER, IMObserverServiceImpl.class, "/im_service/status_observer", "im_service", null, -1, Integer.MIN_VALUE));
    }
}

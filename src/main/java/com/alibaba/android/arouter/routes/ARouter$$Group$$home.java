/*
 * Fills a caller-supplied route table with the ten entries of the "home" group. Each entry maps a
 * path string to a RouteMeta that records whether the target is an activity or a fragment, and
 * which class it is. Nothing is read back or returned, so the caller owns the map and decides when
 * this group is loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrelor.mogo.ui.exchange_rate.ExchangeRateFragment;
import com.zenrelor.mogo.ui.home.AppHomeFragment;
import com.zenrelor.mogo.ui.home.replace.AppReplaceHomeFragment;
import com.zenrelor.mogo.ui.main.MainActivity;
import com.zenrelor.mogo.ui.splash.SplashActivity;
import com.zenrelor.mogo.ui.splash.checkpermission.CheckPermissionActivity;
import com.zenrelor.mogo.ui.splash.guidepage.GuidePageActivity;
import com.zenrelor.mogo.ui.timezone.TimezoneListFragment;
import com.zenrelor.mogo.ui.weather_city.WeatherCityFragment;
import com.zenrelor.mogo.ui.weather_city.WeatherCityListActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
    /**
     * Each put replaces any value already stored under the same key, so a repeated call leaves one
     * entry per path. The map must be non-null and writable, or the first put fails.
     */
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        // Every route here repeats its key as the path and "home" as the group. None declares
        // parameters, hence the null map. The two trailing ints are identical in all entries, so
        // routes differ only in type, class and path.
        atlas.put("/home/check_permission", RouteMeta.build(RouteType.ACTIVITY, CheckPermissionActivity.class, "/home/check_permission", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/exchange_rate/rate_list", RouteMeta.build(RouteType.FRAGMENT, ExchangeRateFragment.class, "/home/exchange_rate/rate_list", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/frag/main", RouteMeta.build(RouteType.FRAGMENT, AppHomeFragment.class, "/home/frag/main", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/guidepage", RouteMeta.build(RouteType.ACTIVITY, GuidePageActivity.class, "/home/guidepage", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/home/main", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/replace/main", RouteMeta.build(RouteType.FRAGMENT, AppReplaceHomeFragment.class, "/home/replace/main", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/splash", RouteMeta.build(RouteType.ACTIVITY, SplashActivity.class, "/home/splash", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/timezone/city_list", RouteMeta.build(RouteType.FRAGMENT, TimezoneListFragment.class, "/home/timezone/city_list", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/weather/city", RouteMeta.build(RouteType.ACTIVITY, WeatherCityListActivity.class, "/home/weather/city", "home", null, -1, Integer.MIN_VALUE));
        atlas.put("/home/weather_city_list", RouteMeta.build(RouteType.FRAGMENT, WeatherCityFragment.class, "/home/weather_city_list", "home", null, -1, Integer.MIN_VALUE));
    }
}

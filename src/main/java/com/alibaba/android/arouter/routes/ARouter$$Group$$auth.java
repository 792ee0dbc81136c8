/*
 * Adds the auth group's screens to the router's shared route table. Each put maps a path to a
 * RouteMeta holding the activity class, the same path, the group name auth, a map from extra names
 * to type codes (or null), a priority of -1 and an extra value of Integer.MIN_VALUE. The router
 * calls loadInto the first time a path in this group is needed. The method only adds entries, and
 * Map.put replaces any earlier entry with the same path. The type codes tell the router how to
 * convert a value of that name when it arrives as URI query text.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.zenrelor.auth.view.account.BindEmailActivity;
import com.zenrelor.auth.view.account.BindPhoneActivity;
import com.zenrelor.auth.view.login.IAPPLoginActivity;
import com.zenrelor.auth.view.login.LoginActivity;
import com.zenrelor.auth.view.main.LoginMainActivity;
import com.zenrelor.auth.view.password.ChangePasswordActivity;
import com.zenrelor.auth.view.password.ForgetPasswordActivity;
import com.zenrelor.auth.view.platform.PlatformBindActivity;
import com.zenrelor.auth.view.register.RegisterActivity;
import com.zenrelor.auth.view.verify.VerifyEmailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$auth implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null map means this route declares no typed extras, so no query value is converted for it.
    // The same holds for the other null entries below.
    atlas.put("/auth/bind/email", RouteMeta.build(RouteType.ACTIVITY, BindEmailActivity.class, "/auth/bind/email", "auth", null, -1, -2147483648));
    atlas.put("/auth/bind/phone", RouteMeta.build(RouteType.ACTIVITY, BindPhoneActivity.class, "/auth/bind/phone", "auth", null, -1, -2147483648));
    atlas.put("/auth/change_password", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/auth/change_password", "auth", null, -1, -2147483648));
    // The double-brace block creates an anonymous HashMap subclass whose initializer runs its put
    // calls each time loadInto runs. Here it yields a one-entry map: method with code 3.
    atlas.put("/auth/forget_password", RouteMeta.build(RouteType.ACTIVITY, ForgetPasswordActivity.class, "/auth/forget_password", "auth", new HashMap<String, Integer>() {{put("method", 3); }}, -1, -2147483648));
    atlas.put("/auth/iapp/login", RouteMeta.build(RouteType.ACTIVITY, IAPPLoginActivity.class, "/auth/iapp/login", "auth", null, -1, -2147483648));
    // Login and register declare the same four names with the same codes. Three of them share code
    // 8 and method has 3, so method is converted as a different kind from the rest. Changing one
    // route alone would make the two screens read method differently.
    atlas.put("/auth/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/auth/login", "auth", new HashMap<String, Integer>() {{put("country_code", 8); put("method", 3); put("phone_number", 8); put("email", 8); }}, -1, -2147483648));
    // All three data names carry the same code 8. Names are matched exactly, so data1 and data2
    // are separate extras, not indexes of data.
    atlas.put("/auth/main", RouteMeta.build(RouteType.ACTIVITY, LoginMainActivity.class, "/auth/main", "auth", new HashMap<String, Integer>() {{put("data", 8); put("data2", 8); put("data1", 8); }}, -1, -2147483648));
    // platform is the only code-3 value here. cacheKey, name and email all use 8.
    atlas.put("/auth/platform_bind", RouteMeta.build(RouteType.ACTIVITY, PlatformBindActivity.class, "/auth/platform_bind", "auth", new HashMap<String, Integer>() {{put("cacheKey", 8); put("name", 8); put("email", 8); put("platform", 3); }}, -1, -2147483648));
    atlas.put("/auth/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/auth/register", "auth", new HashMap<String, Integer>() {{put("country_code", 8); put("method", 3); put("phone_number", 8); put("email", 8); }}, -1, -2147483648));
    atlas.put("/auth/verify_email", RouteMeta.build(RouteType.ACTIVITY, VerifyEmailActivity.class, "/auth/verify_email", "auth", new HashMap<String, Integer>() {{put("email", 8); }}, -1, -2147483648));
  }
}

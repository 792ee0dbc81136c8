/*
 * Routes values to callbacks by string key through one static map shared by all callers. register
 * appends a listener, creating the list on first use, and unregister removes one occurrence.
 * dispatch calls each listener for the key in registration order, so a listener registered twice
 * fires twice, and an unknown key does nothing.
 */
package com.pelvinex.checkout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class EventBus {
  private static Map<String, List<Callback2>> listeners = new HashMap<>();

  public static <T> void dispatch(String key, T value) {
    List<Callback2> list = listeners.get(key);
    if (list == null) {
      return;
    }

    for (Callback2 consumer : list) {
      ((Callback2) consumer).onResult(value);
    }
  }

  public static void unregister(String key, Callback2 listener) {
    List<Callback2> list = listeners.get(key);
    if (list == null) {
      return;
    }
    list.remove(listener);
  }

  public static void register(String key, Callback2 listener) {
    List<Callback2> list = listeners.get(key);
    if (list == null) {
      list = new ArrayList<>();
      listeners.put(key, list);
    }

    list.add(listener);
  }
}

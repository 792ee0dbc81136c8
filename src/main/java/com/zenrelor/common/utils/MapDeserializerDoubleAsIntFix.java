/*
 * Converts a Gson tree into plain Java maps, lists, strings, booleans and numbers, recursing
 * through arrays and objects. Its point is number handling: whole values come back as Long instead
 * of Gson's default Double. Registered as a deserializer, it turns a JSON object into a
 * Map<String, Object> that keeps key order.
 */
package com.zenrelor.common.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * describe: 修复json解析将数字类型均解析为Double类型的工具
 */
public class MapDeserializerDoubleAsIntFix implements JsonDeserializer<Map<String, Object>> {
	public Object parseElement(JsonElement json) {
		if (json.isJsonArray()) {
			List<Object> list=new ArrayList();
			JsonArray array = json.getAsJsonArray();
			for (JsonElement value : array) {
				list.add(parseElement(value));
			}
			return list;
		} else if (json.isJsonObject()) {
			Map<String, Object> map = new LinkedTreeMap<>();
			JsonObject object = json.getAsJsonObject();
			for (Map.Entry<String, JsonElement> value : object.entrySet()) {
				map.put(value.getKey(), parseElement(value.getValue()));
			}
			return map;
		} else if (json.isJsonPrimitive()) {
			JsonPrimitive primitive = json.getAsJsonPrimitive();
			if (primitive.isBoolean()) {
				return primitive.getAsBoolean();
			} else if (primitive.isString()) {
				return primitive.getAsString();
			} else if (primitive.isNumber()) {
				Number number = primitive.getAsNumber();
				// A number that equals its long value has no fraction: 3.0 gives 3L,
				// while 2.5 against 2 stays a Double.
				if(number.doubleValue() == number.longValue()){
					return number.longValue();
				}else{
					return number.doubleValue();
				}
			}
		}
		// JSON null, and any element not matched above, becomes null.
		return null;
	}

	@Override
	public Map<String, Object> deserialize(JsonElement json, Type typeOfT,
										   JsonDeserializationContext context) throws JsonParseException {
		// The root must be a JSON object; any other root fails this cast.
		return (Map<String, Object>) parseElement(json);
	}
}

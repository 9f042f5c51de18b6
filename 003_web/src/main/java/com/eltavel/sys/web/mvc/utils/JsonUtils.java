/*
 * Fluent wrapper for walking JSON-like data with fastjson. Each step serializes the held object to
 * a JSON string, reparses it as an object or array, and returns a new JsonUtils around the
 * extracted value, so calls chain. Results land in one of three Lombok-exposed fields: object for
 * single values, list for parsed arrays, and concatValues for joined strings.
 */
package com.eltavel.sys.web.mvc.utils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode
@ToString
public class JsonUtils {
    private Object object;
    private List<JSONObject> list;
    private String concatValues;

    public JsonUtils() {
    }

    public JsonUtils(Object object) {
        this.object = object;
    }

    public JsonUtils(List<JSONObject> list) {
        this.list = list;
    }

    public static JsonUtils create(Object object) {
        return new JsonUtils(object);
    }

    public JsonUtils(String concatValues) {
        this.concatValues = concatValues;
    }

    public JsonUtils getObjectValue(String key) {
        // Round-tripping through a JSON string lets any bean or map be read by key; this.object is
        // also overwritten, so {"a":{"b":1}} with key a leaves {"b":1} in both the old and new
        // wrapper.
        JSONObject jsonObject = (JSONObject) JSONObject.parseObject(JSONObject.toJSONString(object), JSONObject.class);
        this.object = jsonObject.get(key);
        return new JsonUtils(this.object);
    }

    /**
     * @param key         获取的字段名字
     * @param sourceKey   原始字段名字
     * @param equlesValue 要匹配的值
     * @return JsonUtils
     */
    public JsonUtils getArrayValue(String key, String sourceKey, String equlesValue) {
        List<JSONObject> array = JSONArray.parseArray(JSONObject.toJSONString(object), JSONObject.class);
        // Only the first element whose sourceKey value, compared as a string, equals equlesValue
        // is used; with no match the result holds null and this.object is unchanged.
        for (JSONObject json : array) {
            if (json.get(sourceKey).toString().equals(equlesValue)) {
                this.object = json.get(key);
                return new JsonUtils(this.object);
            }
        }
        return new JsonUtils((Object) null);
    }

    /**
     * @return JsonUtils
     */
    public JsonUtils getArrayValue() {
        List<JSONObject> array = JSONArray.parseArray(JSONObject.toJSONString(object), JSONObject.class);
        return new JsonUtils(array);
    }

    /**
     * @param key 要连接的key
     * @return JsonUtils
     */
    public JsonUtils concatArrayValue(String key) {
        StringBuilder builder = new StringBuilder();
        List<JSONObject> array = JSONArray.parseArray(JSONObject.toJSONString(object), JSONObject.class);
        for (JSONObject json : array) {
            builder.append(json.get(key).toString()).append(",");
        }
        // 去掉最后面的，
        if (builder.length() > 0) {
            builder = builder.deleteCharAt(builder.length() - 1);
        }
        return new JsonUtils(builder.toString());
    }


}

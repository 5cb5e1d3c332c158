/*
 * Holds a server reply. Gson fills Success and Message by field name, and the raw JSON object is
 * kept so callers can pull any array field out as typed objects.
 */
package com.synetec.keepcarhelp.util.okhttp;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务器应答：{"Success":true,"Message":"...","table":[...],...}
 */
public class ReturnValue {
    public boolean Success;
    public String Message;
    /**
     * Marked transient, so Gson neither fills nor writes it; only parse sets it.
     */
    private transient JsonObject json;

    /**
     * 应答中 key 对应的列表，没有时为 null
     */
    public <T> List<T> getPersons(String key, Class<T> cls) {
        if (json == null || !json.has(key) || !json.get(key).isJsonArray()) {
            return null;
        }
        Gson gson = new Gson();
        List<T> list = new ArrayList<T>();
        for (JsonElement element : json.getAsJsonArray(key)) {
            list.add(gson.fromJson(element, cls));
        }
        return list;
    }

    /**
     * 解析应答文本，无法解析时返回 null
     */
    public static ReturnValue parse(String text) {
        try {
            JsonObject object = JsonParser.parseString(text).getAsJsonObject();
            ReturnValue value = new Gson().fromJson(object, ReturnValue.class);
            value.json = object;
            return value;
        } catch (RuntimeException e) {
            return null;
        }
    }
}

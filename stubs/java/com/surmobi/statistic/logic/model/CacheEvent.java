// Stands in for the maker's statistics SDK model: one event kept in the statistics cache (an OrmLite row).
package com.surmobi.statistic.logic.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

@DatabaseTable(tableName = "cache_event")
public class CacheEvent {
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private int eventType;
    @DatabaseField
    private long createTime;
    @DatabaseField
    private String content;

    CacheEvent() {
    }

    public CacheEvent(int eventType, String content) {
        this.eventType = eventType;
        this.content = content;
        this.createTime = System.currentTimeMillis();
    }

    /**
     * One element per event: its content as a JSON object, or the raw text when it is not one.
     */
    public static JSONArray getContents(List<CacheEvent> events) {
        JSONArray array = new JSONArray();
        for (CacheEvent event : events) {
            try {
                array.put(new JSONObject(event.content));
            } catch (JSONException e) {
                array.put(event.content);
            }
        }
        return array;
    }
}

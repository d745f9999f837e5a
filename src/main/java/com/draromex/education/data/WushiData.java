/*
 * Loads the kana table from a bundled JSON asset and flattens it into one list of plain records.
 * The file is an array of groups, and each group has a data array of entries. createData walks
 * both levels in order and copies each entry's strings into a new WushiData.
 */
package com.draromex.education.data;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import util.Utils;

/**
 * One kana of assets/draromex/wushi.json: hiragana (ping), katakana (pian), romaji (yin) and the
 * optional pictures shown instead of the text.
 */
public class WushiData {
    public String ping;
    public String pian;
    public String yin;
    public String pingpic;
    public String pianpic;

    /**
     * Every entry of every group in file order (清音, 浊音, 拗音), so a learning position is an
     * index into this list.
     */
    public static List<WushiData> createData(Context context) {
        // The whole asset is read on the calling thread on every call; nothing is cached.
        String wushi = Utils.readAssetText(context, "draromex/wushi.json");
        List<WushiData> dataList = new ArrayList<>();
        // Group boundaries are not kept. With groups of 3 and 2 entries, index 3 is the second
        // group's first entry.
        for (JsonElement group : new JsonParser().parse(wushi).getAsJsonArray()) {
            JsonArray data = group.getAsJsonObject().get("data").getAsJsonArray();
            for (JsonElement element : data) {
                JsonObject object = element.getAsJsonObject();
                WushiData item = new WushiData();
                // ping, pian and yin must be present; if one is missing, get returns null and the
                // parse fails.
                item.ping = object.get("ping").getAsString();
                item.pian = object.get("pian").getAsString();
                item.yin = object.get("yin").getAsString();
                // Picture fields are optional and stay null when absent.
                if (object.has("pingpic")) {
                    item.pingpic = object.get("pingpic").getAsString();
                }
                if (object.has("pianpic")) {
                    item.pianpic = object.get("pianpic").getAsString();
                }
                dataList.add(item);
            }
        }
        return dataList;
    }
}

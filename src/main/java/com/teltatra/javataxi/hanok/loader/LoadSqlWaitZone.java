/*
 * Builds a list of wait zones from two JSON command bodies passed in at construction: zone names
 * from a PKCMD39CB and allocation counts from a PKCMD42CB. Each byte field is decoded as EUC-KR
 * text and split on commas, and the i-th name is paired with the i-th count. An error on one zone
 * is logged and only that zone is skipped, while an error before the loop returns the list as it
 * stands, which is then empty.
 */
package com.teltatra.javataxi.hanok.loader;

import android.content.Context;
import android.log.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.teltatra.javataxi.hanok.item.ItemWaitZone;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD39CB;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD42CB;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import util.UTILString;

public class LoadSqlWaitZone extends AsyncTaskLoader<List<ItemWaitZone>> {
    /**
     * Raw JSON strings, parsed only when loadInBackground runs.
     */
    String paramCmd42;
    String paramCmd39;

    public LoadSqlWaitZone(Context context, String paramCmd42, String paramCmd39) {
        super(context);
        this.paramCmd42 = paramCmd42;
        this.paramCmd39 = paramCmd39;
    }

    @Override
    public List<ItemWaitZone> loadInBackground() {
        List<ItemWaitZone> zones = new ArrayList<>();
        try {
            Log.log(getClass(), "daoCalls42.getCmdBody() " + paramCmd42);
            Log.log(getClass(), "daoCalls39.getCmdBody() " + paramCmd39);
            PKCMD42CB pkcmb42 = new Gson().fromJson(paramCmd42, PKCMD42CB.class);
            String zoneNames = UTILString.getStringEUCKR(new Gson().fromJson(paramCmd39, PKCMD39CB.class).getWaitList());
            String zoneCounts = UTILString.getStringEUCKR(pkcmb42.getAllocNumber());
            // zone names from cmd 39, matching counts from cmd 42
            String[] name39 = zoneNames.split(",");
            // split drops trailing empty pieces, so "3,5," yields two counts, not three.
            String[] count42 = zoneCounts.split(",");
            Log.log(getClass(), "waitPlace    [" + zoneNames.length() + "]" + zoneNames);
            Log.log(getClass(), "waitCountList [" + zoneCounts.length() + "]" + zoneCounts);
            // The loop follows the names, so extra counts are ignored, and a name with no matching
            // count throws on count42[i] and is skipped.
            for (int i = 0; i < name39.length; i++) {
                try {
                    String name = name39[i];
                    String countx = count42[i];
                    Log.log(getClass(), "..name --- " + name + "\tcount " + countx);
                    ItemWaitZone itemwaitzone = new ItemWaitZone(name, countx);
                    // The constructor already receives the count string; setCount runs again only
                    // when StringUtils.isNumeric accepts it, as "12" does but " 12" or an empty
                    // string doesn't.
                    if (StringUtils.isNumeric(countx)) {
                        itemwaitzone.setCount(countx);
                    }
                    // Adding at index i needs every earlier zone to be present; once one is
                    // skipped, each later add throws and is caught as well.
                    zones.add(i, itemwaitzone);
                } catch (Exception exx) {
                    Log.log(getClass(), "..err --- " + exx.getMessage());
                }
            }
        } catch (Exception ex) {
            Log.log(getClass(), "..err db " + ex.getMessage());
        }
        return zones;
    }
}

/*
 * Reads the newest stored call row with code 0x39 on a background thread and parses its JSON body
 * into a PKCMD39CB with Gson. If no row matches, the body can't be parsed or the database fails,
 * the error is logged and null is returned.
 */
package com.teltatra.javataxi.hanok.loader;

import android.content.Context;
import android.log.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOCalls;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.PKCMD39CB;
import com.google.gson.Gson;

public class LoadSqlConfig39 extends AsyncTaskLoader<PKCMD39CB> {
    public LoadSqlConfig39(Context context) {
        super(context);
    }


    @Override
    public PKCMD39CB loadInBackground() {
        DatabaseHelper databaseHelper = DatabaseHelper.getHelper(getContext());
        DAOCalls daoCalls39;
        PKCMD39CB pkcmb39 = null;
        try {
            daoCalls39 = databaseHelper.
                    getDaoCall().
                    queryBuilder().
                    orderBy("id", false).
                    where().
                    eq("code", 0x39).queryForFirst();

            // queryForFirst returns null when no row matches, so getCmdBody then throws, the catch
            // logs it and pkcmb39 stays null.
            pkcmb39 = new Gson().fromJson(daoCalls39.getCmdBody(), PKCMD39CB.class);
            Log.log(getClass(), "daoCalls39..getCmdBody db " + daoCalls39.getCmdBody());
        } catch (Exception ex) {
            Log.log(getClass(), "..err db " + ex.getMessage());
        }
        return pkcmb39;
    }
}

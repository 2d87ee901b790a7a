/*
 * Reads messages from the local database in two ways: a background loader returning up to the 50
 * newest messages by descending id, and a static count of notice messages newer than a given time.
 * Both log database errors and fall back to an empty list or zero.
 */
package com.teltatra.javataxi.hanok.loader;

import android.content.Context;
import android.log.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOMessage;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LoadSqlMsgs extends AsyncTaskLoader<List<DAOMessage>> {
    long lastTime;

    public LoadSqlMsgs(Context context) {
        super(context);
    }

    public LoadSqlMsgs(Context context, long lastTime) {
        this(context);
        this.lastTime = lastTime;
    }

    @Override
    public List<DAOMessage> loadInBackground() {
        Log.log(getClass(), "..loadingbacgroud.......");
        List<DAOMessage> daoMessage = new ArrayList<>();
        DatabaseHelper databaseHelper = DatabaseHelper.getHelper(getContext());
        try {
            // The limit applies after ordering, so only the 50 highest ids come back and older
            // rows are left out.
            daoMessage = databaseHelper.getDaoMessage().queryBuilder().limit(50L).orderBy("id", false).query();
        } catch (Exception e) {
            Log.log(getClass(), "..err db " + e.getMessage());
        }
        return daoMessage;
    }


    /**
     * lastNoticeDate is epoch milliseconds wrapped in a Date. The comparison is strict, so a
     * message stamped exactly at that time isn't counted; a later message with code 98, 100 or 101
     * counts, and code 99 never does.
     */
    public static long getNewNoticeMsgCount(Context context, long lastNoticeDate) {
        long count = 0;
        try {

            DatabaseHelper databaseHelper = DatabaseHelper.getHelper(context);
            Where where1 = databaseHelper.getDaoMessage().queryBuilder().where();
            // date > lastNoticeDate AND (code = 100 OR code = 101 OR code = 98)
            where1.and(
                    where1.gt("date", new Date(lastNoticeDate)),
                    where1.or(
                            where1.eq("code", 100),
                            where1.eq("code", 101),
                            where1.eq("code", 98)
                    )
            );
            // The statement text is built only for logging.
            String where11 = where1.getStatement();
            Log.log(LoadSqlMsgs.class, "..where" + where11);
            // Any exception before or during counting leaves count at 0.
            count = where1.countOf();
        } catch (Exception e) {
            String err = e.getMessage();
            Log.log(LoadSqlMsgs.class, "..err db " + err);
        }
        return count;
    }

}

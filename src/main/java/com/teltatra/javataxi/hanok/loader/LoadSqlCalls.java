/*
 * Loads stored call rows on a background thread, keeping those whose code is 0x68, 0x69 or the
 * byte 0xA4, newest id first. It logs the row count and each row's code along the way, and any
 * database error is logged and yields an empty list rather than an exception.
 */
package com.teltatra.javataxi.hanok.loader;

import android.content.Context;
import android.log.Log;

import androidx.loader.content.AsyncTaskLoader;

import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DAOCalls;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.dao.DatabaseHelper;
import com.j256.ormlite.stmt.Where;

import java.util.ArrayList;
import java.util.List;

public class LoadSqlCalls extends AsyncTaskLoader<List<DAOCalls>> {
    public LoadSqlCalls(Context context) {
        super(context);
    }

    @Override
    public List<DAOCalls> loadInBackground() {
        List<DAOCalls> list = new ArrayList<>();
        DatabaseHelper databaseHelper = DatabaseHelper.getHelper(getContext());
        try {
            // countOf and queryForAll each read the table only so their results can be logged.
            Log.log(getClass(), " databaseHelper.getDaoCall().countOf() " + databaseHelper.getDaoCall().countOf());
            List<DAOCalls> daoCalls = databaseHelper.getDaoCall().queryForAll();
            for (DAOCalls daoCallss : daoCalls) {
                Log.log(getClass(), "...data " + daoCallss.getCode() + "\t" + daoCallss.getCode());
            }

            // Descending id puts the newest rows first. The byte cast makes 0xA4 equal -92, so
            // that term matches a stored code of -92, not 164, unlike the two int literals.
            Where where = databaseHelper.getDaoCall().queryBuilder().orderBy("id", false).where();
            where.or(where.eq("code", 0x68), where.eq("code", (byte) 0xA4), where.eq("code", 0x69)
            );
            Log.log(getClass(), "...." + where.getStatement());
            // Replaces the empty default; if anything above throws, that empty list is returned
            // instead.
            list = where.query();
            Log.log(getClass(), "...list " + list.size());
            Log.log(getClass(), "...list " + list.size());
        } catch (Exception ex) {
            Log.log(getClass(), "..err db " + ex.getMessage());
        }
        return list;
    }
}

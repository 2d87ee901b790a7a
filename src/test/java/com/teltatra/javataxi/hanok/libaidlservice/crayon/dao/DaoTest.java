/*
 * Tests the ORMLite tables behind DAOUser and DAOCalls on a database that AppHost recreates before
 * each test. The user test stores an inactive and an active user. It checks that the static
 * queries find the active one, find any user by id, and update only the active user's car state.
 * The call test checks that LoadSqlCalls returns only the allocation rows, with the newest first.
 */
package com.teltatra.javataxi.hanok.libaidlservice.crayon.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.j256.ormlite.dao.Dao;
import com.teltatra.javataxi.hanok.AppHost;
import com.teltatra.javataxi.hanok.libaidlservice.crayon.packet.data.EnumCarState;
import com.teltatra.javataxi.hanok.loader.LoadSqlCalls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DaoTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void freshDatabase() {
        AppHost.freshDatabase();
    }

    @Test
    public void activeUserIsStoredFoundAndUpdated() throws Exception {
        Dao<DAOUser, Integer> users = DatabaseHelper.getHelper(context).getDaoUser();
        // With no rows there is no active user, and the query gives null.
        assertNull(DAOUser.queryActivateUser(context));

        // Left inactive, so its car state must stay 0 after the update below.
        DAOUser old = new DAOUser(context);
        old.setUserId(1111);
        users.create(old);
        DAOUser user = new DAOUser(context);
        user.setUserId(2222);
        user.setDriverId(77);
        user.setActive(true);
        user.setCode((byte) 0x44);
        users.create(user);

        assertEquals(77, DAOUser.queryActivateUser(context).getDriverId());
        assertEquals(1111, DAOUser.queryActivateUserByID(context, 1111).getUserId());
        // Only the active user is updated, and the updated row is returned.
        DAOUser updated = DAOUser.queryUpdateCarState(context, EnumCarState.CAR_WAIT);
        assertEquals(EnumCarState.CAR_WAIT.getCode(), (byte) updated.getCarState());
        assertEquals(0, DAOUser.queryActivateUserByID(context, 1111).getCarState());
    }

    @Test
    public void allocationsAreKeptInTheCallLogNewestFirst() throws Exception {
        Dao<DAOCalls, Integer> calls = DatabaseHelper.getHelper(context).getDaoCall();
        // Two rows with code 0xA4 and allocation indexes 5 and 6, created in that order.
        for (int allocIndex : new int[]{5, 6}) {
            DAOCalls call = new DAOCalls();
            call.setCode((byte) 0xA4);
            call.setCmdBody("{\"allocindex\":" + allocIndex + "}");
            call.setState("배차");
            call.setAllocIndex(allocIndex);
            calls.create(call);
        }
        // A row with another code, which the loader must leave out.
        DAOCalls other = new DAOCalls();
        other.setCode((byte) 0x44);
        calls.create(other);

        List<DAOCalls> log = new LoadSqlCalls(context).loadInBackground();
        // Three rows are stored and two loaded; the one created last, with index 6, comes first
        // with its body intact.
        assertEquals(2, log.size());
        assertEquals(6, log.get(0).getAllocIndex());
        assertEquals("{\"allocindex\":6}", log.get(0).getCmdBody());
    }
}

package com.eldevan.freevpn;

import com.eldevan.freevpn.data.db.AppDB;
import java.lang.reflect.Field;

/** Closes and forgets the AppDB singleton, so the next Robolectric test opens a fresh database. */
public final class TestDatabase {
    public static void close() throws Exception {
        Field field = AppDB.class.getDeclaredField("instance");
        field.setAccessible(true);
        AppDB db = (AppDB) field.get(null);
        if (db != null) db.close();
        field.set(null, null);
    }
}

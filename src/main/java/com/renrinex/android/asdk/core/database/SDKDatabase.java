/*
 * Abstract Room database, whose implementation Room supplies; purchaseDao returns the PurchaseDao
 * for purchase records.
 */
package com.renrinex.android.asdk.core.database;

import androidx.room.RoomDatabase;

import com.renrinex.android.asdk.core.database.dao.PurchaseDao;

public abstract class SDKDatabase extends RoomDatabase {
    public abstract PurchaseDao purchaseDao();
}

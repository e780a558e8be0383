package core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File

@Volatile
private var accountStore: DataStore<Preferences>? = null

/** The signed-in account's stored fields (GameSyncRepository), one store per process. */
val Context.accountDataStore: DataStore<Preferences>
    get() = accountStore ?: synchronized(AccountDataStoreLock) {
        accountStore ?: PreferenceDataStoreFactory.create(
            produceFile = { File(applicationContext.filesDir, "datastore/account.preferences_pb") }
        ).also { accountStore = it }
    }

private object AccountDataStoreLock

/*
 * Room database with Server and Notification tables, exposing two DAOs through one lazily built
 * process-wide instance. getInstance uses double-checked locking: a volatile read first, then a
 * recheck under the lock so concurrent callers build only once.
 */
package com.eldevan.freevpn.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.eldevan.freevpn.data.models.Notification
import com.eldevan.freevpn.data.models.Server
import dao.ServerDao
import dao.SettingsDao

@Database(entities = [Server::class, Notification::class], version = 1, exportSchema = false)
abstract class AppDB : RoomDatabase() {
    abstract fun serverDao(): ServerDao
    abstract fun settingsDao(): SettingsDao

    companion object {
        @Volatile
        private var instance: AppDB? = null

        fun getInstance(context: Context): AppDB {
            return instance ?: synchronized(this) {
                // Recheck inside the lock, since another thread may have built it while this one
                // waited.
                instance ?: buildDatabase(context).also {
                    instance = it
                }
            }
        }

        private fun buildDatabase(context: Context): AppDB {
            // The application context keeps the singleton from holding an activity.
            val builder = Room.databaseBuilder(
                context.applicationContext,
                AppDB::class.java,
                "servers"
            )

            // On a schema version change, tables are dropped and recreated, so stored rows are
            // lost.
            builder.fallbackToDestructiveMigration()

            return builder.build()
        }
    }
}

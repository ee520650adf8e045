/*
 * Replaces the stored servers: clear deletes every row, and insertAll then adds the new list.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.eldevan.freevpn.data.models.Server

@Dao
interface SettingsDao {
    @Query("DELETE FROM servers")
    suspend fun clear()

    @Insert
    suspend fun insertAll(servers: List<Server>)
}

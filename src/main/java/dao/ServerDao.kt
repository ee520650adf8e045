/*
 * Room access object for two tables. For notifications it gives the unread count, a newest-first
 * list, marking read by id or all at once, and insert. For servers it gives lookup by id, a
 * one-shot list and a Flow of the list. markRead passes only the row's id to markReadById.
 */
package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.eldevan.freevpn.data.models.Notification
import com.eldevan.freevpn.data.models.Server
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ServerDao {
    /**
     * read = 0 selects only rows not yet marked read.
     */
    @Query("SELECT COUNT(*) FROM notifications WHERE read = 0")
    abstract suspend fun count(): Int

    @Query("SELECT * FROM notifications ORDER BY time DESC")
    abstract suspend fun getNotifications(): List<Notification>

    @Query("UPDATE notifications SET read = 1 WHERE id = :id")
    abstract suspend fun markReadById(id: Long)

    open suspend fun markRead(n: Notification) = markReadById(n.id)

    @Query("UPDATE notifications SET read = 1")
    abstract suspend fun markAllRead()

    @Insert
    abstract suspend fun insert(n: Notification): Long

    @Query("SELECT * FROM servers WHERE id = :id")
    abstract suspend fun getServerById(id: Int): Server?

    @Query("SELECT * FROM servers")
    abstract suspend fun getServers(): List<Server>

    @Query("SELECT * FROM servers")
    abstract fun observeServers(): Flow<List<Server>>
}

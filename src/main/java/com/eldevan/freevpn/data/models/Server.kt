package com.eldevan.freevpn.data.models

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.eldevan.freevpn.R
import java.io.Serializable

@Entity(tableName = "servers")
data class Server(
    @PrimaryKey val id: Int,
    val name: String,
    val city: String,
    val host: String,
    val port: Int
) : Serializable {
    // No flag art is shipped: every server shows the placeholder.
    fun getFlagDrawable(context: Context, placeholder: Drawable): Drawable? = placeholder

    fun getLocationName(context: Context): CharSequence =
        if (id == AUTO_ID) context.getString(R.string.server_auto) else name

    companion object {
        const val AUTO_ID = -1

        @JvmStatic
        fun auto() = Server(AUTO_ID, "", "", "", 0)
    }
}

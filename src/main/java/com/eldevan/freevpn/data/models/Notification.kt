package com.eldevan.freevpn.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "notifications")
data class Notification(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val message: String,
    var read: Boolean = false,
    val time: Long
)

package app.vpn

import android.content.Intent
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.max

object VpnStatus {
    interface StateListener {
        fun onVpnStateChanged(state: String?, logMessage: String?, localizedResId: Int, level: ConnectionStatus, intent: Intent?)
    }

    interface ByteCountListener {
        fun updateByteCount(inBytes: Long, outBytes: Long, diffIn: Long, diffOut: Long)
    }

    val stateListener = CopyOnWriteArrayList<StateListener>()
    val byteCountListener = CopyOnWriteArrayList<ByteCountListener>()
    val trafficHistory = TrafficHistory()

    var lastLevel = ConnectionStatus.LEVEL_DISCONNECTED
        private set
    private var lastState: String? = null
    private var lastMessage: String? = null
    private var lastResId = 0

    /** A new listener is told the last state at once. */
    fun addStateListener(listener: StateListener) = synchronized(VpnStatus::class.java) {
        if (!stateListener.contains(listener)) {
            stateListener.add(listener)
            listener.onVpnStateChanged(lastState, lastMessage, lastResId, lastLevel, null)
        }
    }

    fun updateStateString(state: String, msg: String, resId: Int, level: ConnectionStatus) {
        synchronized(VpnStatus::class.java) {
            lastState = state
            lastMessage = msg
            lastResId = resId
            lastLevel = level
        }
        for (listener in stateListener) listener.onVpnStateChanged(state, msg, resId, level, null)
    }

    fun isVPNActive() = lastLevel == ConnectionStatus.LEVEL_CONNECTING || lastLevel == ConnectionStatus.LEVEL_CONNECTED

    /** Totals of the running tunnel, passed on with the change since the last report. */
    fun updateByteCount(inBytes: Long, outBytes: Long) {
        val diff = synchronized(VpnStatus::class.java) { trafficHistory.add(inBytes, outBytes) }
        for (listener in byteCountListener) {
            listener.updateByteCount(
                inBytes, outBytes,
                max(0L, inBytes - diff.previous.inBytes), max(0L, outBytes - diff.previous.outBytes)
            )
        }
    }

    class TrafficHistory {
        class TrafficDatapoint(val inBytes: Long, val outBytes: Long)
        class LastDiff(val previous: TrafficDatapoint, val current: TrafficDatapoint)

        private var previous = TrafficDatapoint(0, 0)
        private var current = previous

        fun add(inBytes: Long, outBytes: Long): LastDiff {
            previous = current
            current = TrafficDatapoint(inBytes, outBytes)
            return LastDiff(previous, current)
        }

        /** The last two reports, or the last one and [point]. */
        fun getLastDiff(point: TrafficDatapoint?) =
            if (point == null) LastDiff(previous, current) else LastDiff(current, point)
    }
}

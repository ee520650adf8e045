package app.extensions

import android.content.res.Resources
import android.view.View
import androidx.core.os.ConfigurationCompat
import kotlin.math.ln
import kotlin.math.pow

fun View.gone() {
    visibility = View.GONE
}

/** 1536 gives "1.5 KiB" (or "1.5 kB" for si = true and 1500). */
fun humanReadableByteCount(bytes: Long, si: Boolean, res: Resources): String {
    val unit = if (si) 1000.0 else 1024.0
    if (bytes < unit) return "$bytes B"
    val exp = (ln(bytes.toDouble()) / ln(unit)).toInt().coerceAtMost(6)
    val prefix = (if (si) "kMGTPE" else "KMGTPE")[exp - 1] + if (si) "" else "i"
    return String.format(ConfigurationCompat.getLocales(res.configuration)[0], "%.1f %sB", bytes / unit.pow(exp), prefix)
}

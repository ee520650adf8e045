package app.main

import android.content.DialogInterface

/** Cancels the credentials dialog; the request stays unanswered until the user disconnects. */
class CancelClickListener private constructor() : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) = dialog.cancel()

    companion object {
        @JvmField
        val INSTANCE = CancelClickListener()
    }
}

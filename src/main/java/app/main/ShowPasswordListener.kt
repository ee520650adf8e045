package app.main

import android.text.method.PasswordTransformationMethod
import android.widget.CompoundButton
import android.widget.EditText

class ShowPasswordListener(private val password: EditText) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        password.transformationMethod = if (checked) null else PasswordTransformationMethod()
    }
}

package lock

import app.passcode.ui.PasscodeListener

/**
 * PasscodeView's listener as TypedDelegate implements it: onSuccess with the typed code, and the
 * pad's action button, which asks for the forgotten password.
 */
interface UnlockListener : PasscodeListener {
    fun onForgotPassword()

    override fun onActionClick() = onForgotPassword()
}

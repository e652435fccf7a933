package lockscreen

import app.passcode.AnswerClickListener
import app.passcode.PasscodeDialogFragment

/** The passcode dialog that TypedDelegate serves (kind 20): its prefs, dialog and confirm listener. */
typealias LockFragment = PasscodeDialogFragment

/** The security-answer check of that dialog's "forgot password" prompt. */
typealias ResetPasswordClickListener = AnswerClickListener

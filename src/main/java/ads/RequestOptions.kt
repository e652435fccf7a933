package ads

import android.content.Context

/** What an ad request is built with: the application context. */
class RequestOptions(val context: Context)

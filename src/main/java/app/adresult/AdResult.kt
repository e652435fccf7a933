package app.adresult

import com.google.android.gms.ads.AdView

/** A loaded splash banner, as the banner loader reports it (and keeps it under "splash"). */
class AdResult(val adView: AdView)

package com.bramerel.gallery.secret.album.video.status.maker.utils

/**
 * One entry of a kind's list, as MediaHelper.buildSampleEntries builds them: its index within the
 * kind and the kind. No other member is called.
 */
class C3(val index: Int, val kind: Int) {
    companion object {
        @JvmStatic
        fun a(index: Int, kind: Int): C3 = C3(index, kind)
    }
}

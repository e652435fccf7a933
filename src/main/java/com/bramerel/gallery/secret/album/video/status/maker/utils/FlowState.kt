package com.bramerel.gallery.secret.album.video.status.maker.utils

/**
 * Where a user stands in the first-run path, stored by FlowStateStore under its key: FIRST until
 * onboarding ends, SECOND after it, THIRD once the language screen or the premium screen has been
 * passed again.
 */
enum class FlowState(val key: String) {
    FIRST("first"),
    SECOND("second"),
    THIRD("third");

    companion object {
        val all: List<FlowState> = entries
    }
}

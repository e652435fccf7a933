package app.filter

/**
 * Marks the video editor as a host of the filter dialog's tabs; its callers call no member on it.
 */
interface TabClickListener

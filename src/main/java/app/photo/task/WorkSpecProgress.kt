/*
 * Pairs a work spec id with its WorkManager progress Data.
 */
package app.photo.task

import androidx.work.Data

class WorkSpecProgress(
    val workSpecId: String,
    val progress: Data,
)

/*
 * Turns one stored source object into a value on demand, with kind choosing both how source is
 * cast and what invoke builds. Kind 0 compiles a new statement from a SharedStatement and is the
 * value SharedStatement's lazy field wraps. Other kinds build a SQLite open helper, register a
 * data store file, allocate a result array, check a preferences file's extension, produce a list,
 * or copy a TLS handshake's certificates. Kinds 2 and 4 throw IllegalStateException when their
 * check fails. Every call to invoke does the work again, so callers that need one value must cache
 * it themselves.
 */
package app.storage

import android.database.sqlite.SQLiteOpenHelper
import app.cache.ObjectHolder
import connection.TlsConnection
import datastore.FileDataStore
import flow.Source
import observers.FileSupplier
import app.work.constraints.DispatchResult
import sqlite.DatabaseOpenHelper
import sqlite.HelperConfiguration
import sqlite.useWriteAheadLogging
import app.util.hex.StringUtils
import java.io.File
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.internal.Lambda

// kind selects which deferred value invoke() produces
class DeferredProvider constructor(
    val source: kotlin.Any?,
    val kind: Int,
) : Lambda<kotlin.Any?>(0), kotlin.jvm.functions.Function0<kotlin.Any?> {

  /**
   * Wraps a bare producer as kind 5, so invoke runs it and expects a List back.
   */
  constructor(produce: kotlin.jvm.functions.Function0<*>) : this(produce, 5)

  /**
   * Each branch casts source to the type its kind needs, so pairing a kind with the wrong source
   * throws ClassCastException.
   */
  override fun invoke(): kotlin.Any {
    when (kind) {
      0 -> {
        val statement = source as SharedStatement
        // Each call compiles a new statement; SharedStatement's lazy wrapper is what makes this
        // happen only once for the shared copy.
        return statement.createStatement()
      }
      1 -> {
        val configuration = source as HelperConfiguration
        val name = configuration.name

        val context = configuration.context
        val helper: SQLiteOpenHelper
        // With a name and useNoBackupDirectory set, the name is resolved to an absolute path under
        // noBackupFilesDir; otherwise the name is passed unchanged, null included.
        if (name != null && configuration.useNoBackupDirectory) {
          val directory = context.noBackupFilesDir
          val file = File(directory, name)
          helper = DatabaseOpenHelper(context, file.absolutePath, ObjectHolder(3), configuration.callback, configuration.allowDataLossOnRecovery)
        } else {
          helper = DatabaseOpenHelper(context, name, ObjectHolder(3), configuration.callback, configuration.allowDataLossOnRecovery)
        }
        // Write-ahead logging is set on the helper before it is handed out, so the first open
        // already uses the configured mode.
        helper.setWriteAheadLoggingEnabled(configuration.useWriteAheadLogging)
        return helper
      }
      2 -> {
        val dataStore = source as FileDataStore
        val file = dataStore.produceFile.invoke() as File
        val standardizedFile = file.absolutePath
        // activeFiles is shared by every FileDataStore and guarded by activeFilesLock; the
        // absolute path is the key, so two relative spellings of one file collide, and a second
        // registration throws while the first is still listed.
        synchronized(FileDataStore.activeFilesLock) {
          val allFiles = FileDataStore.activeFiles
          if (!allFiles.contains(standardizedFile)) {
            allFiles.add(standardizedFile)
          } else {
            throw IllegalStateException("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
          }
        }
        return file
      }
      3 -> {
        // One null slot per Source, e.g. three sources give a three-element array of nulls.
        return kotlin.arrayOfNulls<DispatchResult>((source as kotlin.Array<Source>).size)
      }
      4 -> {
        val produceFile = source as FileSupplier
        val file = produceFile.invoke() as File
        val endsWith = file.name
        // The extension falls back to "" when the name has none, e.g. "settings.preferences_pb"
        // passes while "settings.pb" or "settings" throws.
        val ext = StringUtils.extension(endsWith, "")
        if (ext == "preferences_pb") {
          return file
        } else {
          throw IllegalStateException("File extension for file: " + file + " does not match required extension for Preferences file: preferences_pb")
        }
      }
      5 -> {
        val produceValues = source as kotlin.jvm.functions.Function0<*>
        try {
          return produceValues.invoke() as kotlin.collections.List<*>
        } catch (e: SSLPeerUnverifiedException) {
          return kotlin.collections.emptyList<kotlin.Any?>()
        }
      }
      else -> {
        val connection = source as TlsConnection
        // handshake!! throws NullPointerException when the connection has no handshake.
        val certificates = connection.handshake!!.certificates() as kotlin.collections.Iterable<Certificate>
        // capacity: the size of a collection, else 10
        val destination = ArrayList<X509Certificate>((certificates as? kotlin.collections.Collection<*>)?.size ?: 10)
        for (item in certificates) {
          // Each certificate is cast, so a non-X.509 certificate throws ClassCastException instead
          // of being skipped.
          destination.add(item as X509Certificate)
        }
        return destination
      }
    }
  }
}

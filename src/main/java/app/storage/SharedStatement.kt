/*
 * Lends one compiled SQL statement from a WorkDatabase to one caller at a time, compiling extra
 * statements for callers that arrive while it is in use. An AtomicBoolean marks the shared
 * statement as taken, and a lazy DeferredProvider of kind 0 compiles it on first need through
 * createStatement. Callers must pair acquire with release, passing back the statement they got.
 * The companion's set and map helpers, along with the abstract members and toArray, stand apart
 * from that flow.
 */
package app.storage

import sqlite.CompiledStatement

abstract class SharedStatement {
  /**
   * database, statementLazy and locked are typed Any? but the WorkDatabase constructor fills them
   * with a WorkDatabase, a Lazy and an AtomicBoolean.
   */
  var database: kotlin.Any? = null

  var statementLazy: kotlin.Any? = null

  var locked: kotlin.Any? = null

  /**
   * Leaves all three fields null, so acquire, createStatement and release fail on their casts
   * unless a subclass sets them.
   */
  constructor() {
  }

  constructor(database: androidx.work.impl.WorkDatabase) {
    this.database = database
    this.locked = java.util.concurrent.atomic.AtomicBoolean(false)
    this.statementLazy = kotlin.lazy(DeferredProvider(this, 0) as () -> kotlin.Any?)
  }

  // hands out the shared statement while it is free, else a new one
  fun acquire(): CompiledStatement {
    (database as androidx.work.impl.WorkDatabase).assertNotMainThread()
    // Only the caller that flips false to true gets the shared statement; concurrent callers get a
    // fresh one, which release later ignores.
    if ((locked as java.util.concurrent.atomic.AtomicBoolean).compareAndSet(false, true)) {
      return (statementLazy as kotlin.Lazy<*>).value as CompiledStatement
    } else {
      return this.createStatement()
    }
  }

  abstract fun createSql(): String

  fun createStatement(): CompiledStatement {
    val sql = createSql()
    val db = database as androidx.work.impl.WorkDatabase
    db.assertNotMainThread()
    // Compiling requires a background thread and no suspending transaction, and opens the writable
    // database if it is not already open.
    db.assertNotSuspendingTransaction()
    val helper = db.openHelper
    val openHelper = helper.writableDatabase
    return openHelper.compileStatement(sql)
  }

  fun release(statement: CompiledStatement) {
    // Identity comparison: only returning the shared statement clears the flag.
    if ((statement === (statementLazy as kotlin.Lazy<*>).value)) {
      (locked as java.util.concurrent.atomic.AtomicBoolean).set(false)
    }
  }
  companion object {
    /**
     * Same instance gives true; another Set gives true only with equal size and containsAll, e.g.
     * {1,2} vs {2,1}; NullPointerException or ClassCastException from containsAll, or a non-Set,
     * gives false.
     */
    fun setsEqual(set: MutableSet<kotlin.Any?>, any: kotlin.Any?): kotlin.Boolean {
      var result: kotlin.Boolean
      if (set === any) {
        result = true
      } else if (any is Set<*>) {
        try {
          if (set.size == any.size && set.containsAll(any)) {
            result = true
          } else  {
            result = false
          }
        } catch (e: java.lang.NullPointerException) {
          result = false
        } catch (e: java.lang.ClassCastException) {
          result = false
        }
      } else  {
        result = false
      }
      return result
    }
    /**
     * Removes keys absent from collection and reports whether any went, e.g. keys a,b,c kept
     * against [a] leave a and return true.
     */
    fun retainKeys(map: MutableMap<kotlin.Any?, kotlin.Any?>, collection: Collection<kotlin.Any?>): Boolean {
      var ret = map.size
      val iterator = map.keys.iterator()
      while (iterator.hasNext()) {
        if (iterator.next() !in collection) {
          iterator.remove()
        }
      }
      return ret != map.size
    }
  }

  abstract fun  put(
    key: kotlin.Any?,
    value: kotlin.Any?,
  ) : Unit


  abstract fun  setAt(
    index: kotlin.Int,
    value: kotlin.Any?,
  ) : kotlin.Any?


  abstract fun  getValueAt(
    index: kotlin.Int,
    offset: kotlin.Int,
  ) : kotlin.Any?


  abstract fun  removeAt(
    index: kotlin.Int,
  ) : Unit


  abstract fun  indexOf(
    key: kotlin.Any?,
  ) : kotlin.Int


  abstract fun  indexOfValue(
    value: kotlin.Any?,
  ) : kotlin.Int


  abstract fun  buildMap(
  ) : kotlin.collections.MutableMap<kotlin.Any?, kotlin.Any?>


  /**
   * Fills indices 0 until size() from getValueAt; a short array is replaced by a new one with the
   * same component type, and a longer one gets null at index size(), e.g. size 3 in a 5-slot array
   * sets slot 3 to null.
   */
  fun toArray(os: kotlin.Array<kotlin.Any?>, offset: kotlin.Int): kotlin.Array<kotlin.Any?> {
    var os = os
    val length = size()
    if (os.size < length) {
      os = java.lang.reflect.Array.newInstance(os.javaClass.componentType, length) as kotlin.Array<kotlin.Any?>
    }
    for (index in 0 until length) {
      os[index] = getValueAt(index, offset)
    }
    if (os.size > length) {
      os[length] = null
    }
    return os
  }


  abstract fun  size(
  ) : kotlin.Int


  abstract fun  invalidate(
  ) : Unit

}

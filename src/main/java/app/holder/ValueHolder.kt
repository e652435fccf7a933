package app.holder

// androidx.activity's ActivityResultContract.SynchronousResult, under the name the shrunk code uses.
typealias ValueHolder = androidx.activity.result.contract.ActivityResultContract.SynchronousResult<Any?>

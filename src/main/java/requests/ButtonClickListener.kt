package requests

// The weak reference to an active resource that TaskRunnable (task 2) takes off the reference
// queue and hands back to its holder.
typealias ButtonClickListener = engine.ResourceWeakReference

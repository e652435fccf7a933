package v

// androidx.collection's SimpleArrayMap, under its shrunk name.
typealias l<K, V> = androidx.collection.SimpleArrayMap<K, V>

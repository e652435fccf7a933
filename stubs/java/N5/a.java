package N5;

/**
 * kotlin-stdlib's KMappedMarker (kotlin.jvm.internal.markers) under its shrunk name: marks a Java
 * collection type that Kotlin sees as its read-only collection.
 */
public interface a extends kotlin.jvm.internal.markers.KMappedMarker {
}

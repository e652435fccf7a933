package app.brush.source;

/**
 * Stands in for a download manager library's logger, which the request queue of the shrunk code
 * (app.brush.EditorTools, queue role) holds. The library is not served; nothing is logged.
 */
public class BrushSource {
}

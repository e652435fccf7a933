package app.brush.source;

/**
 * Stands in for a download manager library's dispatcher thread, of which the request queue of the
 * shrunk code (app.brush.EditorTools, queue role) keeps one slot per worker. None is started here.
 */
public class BrushSourceListener {
}

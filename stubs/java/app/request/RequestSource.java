package app.request;

/** Stands in for the source half of a library request pair, under the name the shrunk code gives it. */
public class RequestSource {
}

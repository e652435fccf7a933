package base;

/** The base of the app-open ad holder (app.context.ContextDependencies); it adds no members. */
public abstract class ContextBase {
}

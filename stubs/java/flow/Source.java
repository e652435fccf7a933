/*
 * Stand-in for kotlinx.coroutines.flow.Flow, raw, as the array factory of the app's merged provider names it
 * (combine's array of source flows, of which only the length is read).
 */
package flow;

public interface Source {
}

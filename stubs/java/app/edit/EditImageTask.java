/*
 * Stand-in for a library lambda that the shrinker merged into app.config.ModuleSetupLambda (case 1,
 * which nothing in the app runs): only the member that case names.
 */
package app.edit;

import kotlin.jvm.functions.Function0;

public final class EditImageTask {
    public static Function0<Object> provider = () -> null;

    private EditImageTask() {
    }
}

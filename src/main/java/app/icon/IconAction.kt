package app.icon

/** Declared in the remote config module (ModuleSetupLambda case 7); nothing resolves or reads it. */
class IconAction

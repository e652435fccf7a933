/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which the registry does not serve.
 * Only the members the app names. No fetch ever reaches a server: every step fails, and values keep their defaults.
 */
package com.google.firebase.remoteconfig.internal;

public class ConfigContainer {
}

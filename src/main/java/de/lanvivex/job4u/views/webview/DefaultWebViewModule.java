/*
 * A Dagger module that declares no bindings of its own.
 */
package de.lanvivex.job4u.views.webview;

import dagger.Module;

@Module
public class DefaultWebViewModule {
}

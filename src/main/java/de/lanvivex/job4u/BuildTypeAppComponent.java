/*
 * Dagger component that supplies the Logger from ReleaseLogModule; AppComponent lists it as a
 * dependency, and Initializer.create builds it with the default module.
 */
package de.lanvivex.job4u;

import android.support.annotation.NonNull;

import dagger.Component;

import de.lanvivex.job4u.controllers.logger.Logger;
import de.lanvivex.job4u.controllers.logger.ReleaseLogModule;

@Component(modules = ReleaseLogModule.class)
interface BuildTypeAppComponent {

    @NonNull
    Logger logger();

    final class Initializer {
        static BuildTypeAppComponent create() {
            return DaggerBuildTypeAppComponent.builder().build();
        }
    }
}

/*
 * Dagger module that binds RxSchedulers to a new RealSchedulers for each request.
 */
package de.lanvivex.job4u.controllers.rx;

import dagger.Provides;

@dagger.Module
public class RxModule {

    @Provides
    public RxSchedulers provideSchedulers() {
        return new RealSchedulers();
    }
}

/*
 * Exposes to callers of this interface an activity's UI-thread executor, hosting container object,
 * and whether it is changing configurations or finishing.
 */
package net.grandcentrix.thirtyinch.internal;

import java.util.concurrent.Executor;

public interface DelegatedTiActivity<P> {

    Executor getUiThreadExecutor();

    boolean isActivityChangingConfigurations();

    Object getHostingContainer();

    boolean isActivityFinishing();
}

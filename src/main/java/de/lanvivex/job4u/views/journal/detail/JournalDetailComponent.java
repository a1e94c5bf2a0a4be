/*
 * Dagger component, built on AppComponent and JournalDetailModule, that exposes the journal detail
 * presenter.
 */
package de.lanvivex.job4u.views.journal.detail;

import dagger.Component;

import de.lanvivex.job4u.AppComponent;

@Component(
    dependencies = AppComponent.class,
    modules = JournalDetailModule.class
)
public interface JournalDetailComponent {

  JournalDetailPresenter presenter();

}

/*
 * Declares an AndroidInjector whose nested Builder is its AndroidInjector.Factory, with no members
 * of its own.
 */
package curriculum.viewmodel;

import dagger.android.AndroidInjector;

/**
 * Injects the CurriculumPickerTeamList it is built for; the graph keeps one Builder for it.
 */
public interface CurriculumPickerTeamListSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}

/*
 * An AndroidInjector declaring a nested Builder that extends AndroidInjector.Factory; neither
 * interface adds members.
 */
package curriculum.viewmodel;

import dagger.android.AndroidInjector;

/**
 * Injects the CurriculumPickerSessionList it is built for; the graph keeps one Builder for it.
 */
public interface CurriculumPickerSessionListSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}

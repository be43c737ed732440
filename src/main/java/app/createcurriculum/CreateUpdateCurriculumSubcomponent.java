/*
 * A Dagger Android subcomponent; its nested Builder is the AndroidInjector factory that creates
 * it.
 */
package app.createcurriculum;

import dagger.android.AndroidInjector;

/**
 * Injects the CreateUpdateCurriculum it is built for; the graph keeps one Builder for it.
 */
public interface CreateUpdateCurriculumSubcomponent extends AndroidInjector {
    interface Builder extends AndroidInjector.Factory {
    }
}

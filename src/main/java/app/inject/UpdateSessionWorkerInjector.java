package app.inject;

import com.mibeno.footballforschools.workmanaging.UpdateSessionWorker;

import app.dao.CurriculumDao;

public abstract class UpdateSessionWorkerInjector {

    /**
     * Assigns the given CurriculumDao to the worker's curriculumDao field.
     */
    public static void injectSessionStore(UpdateSessionWorker instance, CurriculumDao dependency) {
        instance.curriculumDao = dependency;
    }
}

/*
 * Holds one static setter that gives an UpdateSessionWorker its curriculumDao; the worker keeps
 * the reference exactly as passed, null included.
 */
package app.inject;

import com.mibeno.footballforschools.workmanaging.UpdateSessionWorker;

import app.dao.CurriculumDao;

public abstract class UpdateSessionWorkerMembersInjector {

    /**
     * Assigns the given CurriculumDao to the worker's curriculumDao field.
     */
    public static void injectCurriculumDao(UpdateSessionWorker instance, CurriculumDao curriculumDao) {
        instance.curriculumDao = curriculumDao;
    }
}

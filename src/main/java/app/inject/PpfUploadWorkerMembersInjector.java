/*
 * Sets the ppfApi and sessionsDao fields declared on BaseUploadWorker, so any subclass of it can
 * be filled through these two static calls without a setter of its own.
 */
package app.inject;

import com.mibeno.footballforschools.data.remote.api.PpfApi;
import com.mibeno.footballforschools.workmanaging.BaseUploadWorker;

import app.dao.SessionDao;

public abstract class PpfUploadWorkerMembersInjector {

    /**
     * Writes straight into the worker's field. A null argument is stored as is.
     */
    public static void injectPpfApi(BaseUploadWorker instance, PpfApi ppfApi) {
        instance.ppfApi = ppfApi;
    }

    public static void injectSessionRepository(BaseUploadWorker instance, SessionDao repository) {
        instance.sessionsDao = repository;
    }
}

/*
 * Static setters that fill a DeleteSessionWorker's contentApi and sessionsDao fields; the two are
 * independent, so calling only one leaves the other field at whatever value it already held.
 */
package app.inject;

import com.mibeno.footballforschools.data.remote.api.ContentApi;
import com.mibeno.footballforschools.workmanaging.DeleteSessionWorker;

import app.dao.SessionDao;

public abstract class DeleteSessionWorkerMembersInjector {

    /**
     * Direct field assignment with no null check. The worker holds whatever reference is passed.
     */
    public static void injectContentApi(DeleteSessionWorker instance, ContentApi contentApi) {
        instance.contentApi = contentApi;
    }

    public static void injectSessionRepository(DeleteSessionWorker instance, SessionDao repository) {
        instance.sessionsDao = repository;
    }
}

/*
 * Fills the four dependency fields of a DownloadSessionWorker from outside it: the content API,
 * the device settings, the download client and the session DAO.
 */
package app.inject;

import com.mibeno.footballforschools.data.remote.api.ContentApi;
import com.mibeno.footballforschools.workmanaging.DownloadSessionWorker;

import app.dao.SessionDao;
import app.download.DownloadClient;
import app.settings.DeviceSettings;

/**
 * Each method assigns one field directly, with no null check. All four must run before the worker
 * uses these dependencies.
 */
public abstract class DownloadSessionWorkerMembersInjector {

    /**
     * Overwrites any earlier value, so a second call replaces the ContentApi the worker already
     * holds.
     */
    public static void injectContentApi(DownloadSessionWorker instance, ContentApi contentApi) {
        instance.contentApi = contentApi;
    }

    /**
     * The DeviceSettings is stored in the field devicePreferences.
     */
    public static void injectAppPreferences(DownloadSessionWorker instance, DeviceSettings devicePreferences) {
        instance.devicePreferences = devicePreferences;
    }

    public static void injectDownloader(DownloadSessionWorker instance, DownloadClient downloadClient) {
        instance.downloadClient = downloadClient;
    }

    /**
     * Sets the worker's sessionsDao field to the given SessionDao.
     */
    public static void injectSessionRepository(DownloadSessionWorker instance, SessionDao repository) {
        instance.sessionsDao = repository;
    }
}

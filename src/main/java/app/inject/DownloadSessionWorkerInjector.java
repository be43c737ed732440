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
public abstract class DownloadSessionWorkerInjector {

    public static void injectContentApi(DownloadSessionWorker instance, ContentApi contentApi) {
        instance.contentApi = contentApi;
    }

    public static void injectDevicePreferences(DownloadSessionWorker instance, DeviceSettings devicePreferences) {
        instance.devicePreferences = devicePreferences;
    }

    public static void injectDownloadClient(DownloadSessionWorker instance, DownloadClient downloadClient) {
        instance.downloadClient = downloadClient;
    }

    /**
     * Sets the worker's sessionsDao field to the given SessionDao.
     */
    public static void injectRepository(DownloadSessionWorker instance, SessionDao repository) {
        instance.sessionsDao = repository;
    }
}

/*
 * Declares session storage operations and, in SessionDaoDefaults, read-modify-write logic built on
 * them. Most single-session defaults load a session with getSession, change its status, a download
 * map or its track keys, and write it back with updateSession. They do nothing when no session has
 * that id. saveSessions loads the stored copies of incoming sessions by id, copies local download
 * state onto the incoming objects, and passes the merged list to insertAll.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.entity.SessionEntity;

import com.mibeno.footballforschools.data.model.content.DownloadStatus;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public interface SessionDao {
   void deleteAll();

   void deleteById(int sessionId);

   void insertAll(List<SessionEntity> sessions);

   void setTrackKey(int sessionId, int stepId, int variantIndex, int bitrate);

   void setPreviewImage(int sessionId, int stepId, String path);

   void setTemplate(int sessionId, int stepId, String templateKey, String path);

   void addLifeSkillsImageIfAbsent(int sessionId, int stepId, int imageIndex, String path);

   LiveData<SessionEntity> get(int sessionId);

   LiveData<List<SessionEntity>> observeSessionsByIds(List<Integer> sessionIds);

   SessionEntity getSession(int sessionId);

   void saveSessions(List<SessionEntity> sessions);

   void updateDownloadStatus(int sessionId, DownloadStatus status, Long timestamp);

   void saveSession(SessionEntity sessionEntity);

   LiveData<List<SessionEntity>> observeAll();

   List<SessionEntity> getAll();

   void updateSession(SessionEntity sessionEntity);

   List<SessionEntity> getSessionsByIds(List<Integer> sessionIds);

   /**
    * Static bodies for compound operations. Each takes the DAO explicitly and calls back into it
    * rather than preparing SQL itself.
    */
   abstract class SessionDaoDefaults {
      /**
       * Collects the incoming session ids in order, duplicates included, and loads the stored rows
       * for them. The id list is sized to the input up front.
       */
      private static List fetchSessions(SessionDao sessionDao, List sessions) {
         ArrayList sessionIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sessions, 10));
         Iterator iterator = sessions.iterator();
         while (iterator.hasNext()) {
            sessionIds.add(((SessionEntity) iterator.next()).getSessionId());
         }
         return sessionDao.getSessionsByIds(sessionIds);
      }

      /**
       * A null merge result is skipped. mergeSessions returns null only when the stored lookup
       * gave null.
       */
      private static void insertNonNull(SessionDao sessionDao, List sessions) {
         if (sessions != null) {
            sessionDao.insertAll(sessions);
         }
      }

      /**
       * The status is always overwritten. A null timestamp keeps the stored last-change time.
       */
      public static void updateDownloadStatus(SessionDao sessionDao, int sessionId, DownloadStatus status, Long timestamp) {
         Intrinsics.checkNotNullParameter(status, "status");
         SessionEntity session = sessionDao.getSession(sessionId);
         if (session != null) {
            session.setDownloadStatus(status);
            if (timestamp != null) {
               session.setTimestampOfLastChange(timestamp.longValue());
            }

            sessionDao.updateSession(session);
         }
      }

      public static void addLifeSkillsImageIfAbsent(SessionDao sessionDao, int sessionId, int stepId, int imageIndex, String path) {
         SessionEntity session = sessionDao.getSession(sessionId);
         if (session != null) {
            // The step's image map is created on first use; an image already stored under
            // imageIndex is kept.
            Map<Integer, String> images = session.getDownloadedLifeSkillsImages().get(stepId);
            if (images == null) {
               session.getDownloadedLifeSkillsImages().put(stepId, MapsKt.mutableMapOf(TuplesKt.to(imageIndex, path)));
            } else if (!images.containsKey(imageIndex)) {
               images.put(imageIndex, path);
            }

            // The session is written back even when the image was already present.
            sessionDao.updateSession(session);
         }
      }

      public static void setPreviewImage(SessionDao sessionDao, int sessionId, int stepId, String path) {
         SessionEntity session = sessionDao.getSession(sessionId);
         if (session != null) {
            // Any earlier preview image for stepId is replaced.
            session.getDownloadedPreviewImages().put(stepId, path);
            sessionDao.updateSession(session);
         }
      }

      public static void setTemplate(SessionDao sessionDao, int sessionId, int stepId, String templateKey, String path) {
         Intrinsics.checkNotNullParameter(templateKey, "templateKey");
         SessionEntity session = sessionDao.getSession(sessionId);
         if (session != null) {
            Map<String, String> templates = session.getDownloadedTemplates().get(stepId);
            if (templates == null) {
               session.getDownloadedTemplates().put(stepId, MapsKt.mutableMapOf(TuplesKt.to(templateKey, path)));
            } else {
               // An existing path under the same template key is overwritten.
               templates.put(templateKey, path);
            }

            sessionDao.updateSession(session);
         }
      }

      // Copies locally stored download state onto incoming sessions that already exist in the database;
      // incoming sessions that are not stored yet are kept as they are.
      private static List mergeSessions(SessionDao sessionDao, List storedSessions, List sessions) {
         if (storedSessions != null) {
            ArrayList merged = new ArrayList<>();
            Set<Integer> storedIds = new HashSet<>();
            // The result follows the order of storedSessions, then the new sessions in their incoming
            // order. For each stored row, and each new id, the first incoming session with that id is
            // taken.
            for (SessionEntity stored : (List<SessionEntity>) storedSessions) {
               storedIds.add(stored.getSessionId());
               Iterator iterator = sessions.iterator();
               Object candidate;
               do {
                  if (!iterator.hasNext()) {
                     candidate = null;
                     break;
                  }
                  candidate = iterator.next();
               } while (((SessionEntity) candidate).getSessionId() != stored.getSessionId());
               SessionEntity session = (SessionEntity) candidate;
               // A stored row with no matching incoming session leaves candidate null and adds
               // nothing to the result. The incoming objects themselves are changed in place.
               if (session != null) {
                  // Download status always comes from the stored row, whatever the incoming value.
                  // Objectives and steps come from the stored row only to fill in nulls.
                  session.setDownloadStatus(stored.getDownloadStatus());
                  String objectives = session.getObjectives();
                  if (objectives == null) {
                     objectives = stored.getObjectives();
                  }
                  session.setObjectives(objectives);
                  List steps = session.getSteps();
                  if (steps == null) {
                     steps = stored.getSteps();
                  }
                  session.setSteps(steps);
                  // A timestamp below 1 counts as unset: incoming 0 with stored 1700 gives 1700,
                  // while incoming 5 stays 5.
                  session.setTimestampOfLastChange(session.getTimestampOfLastChange() < 1L ? stored.getTimestampOfLastChange() : session.getTimestampOfLastChange());
                  // Each download map, and the track key map below, is taken from the stored row
                  // only when the incoming one is empty. A non-empty incoming map replaces the
                  // stored entries whole instead of merging with them.
                  session.setDownloadedPreviewImages(session.getDownloadedPreviewImages().isEmpty() ? stored.getDownloadedPreviewImages() : session.getDownloadedPreviewImages());
                  session.setDownloadedTemplates(session.getDownloadedTemplates().isEmpty() ? stored.getDownloadedTemplates() : session.getDownloadedTemplates());
                  session.setDownloadedLifeSkillsImages(session.getDownloadedLifeSkillsImages().isEmpty() ? stored.getDownloadedLifeSkillsImages() : session.getDownloadedLifeSkillsImages());
                  session.setTrackKey(session.getTrackKey().isEmpty() ? stored.getTrackKey() : session.getTrackKey());
               } else {
                  session = null;
               }
               if (session != null) {
                  merged.add(session);
               }
            }
            for (SessionEntity incoming : (List<SessionEntity>) sessions) {
               // Set.add returns false for ids already seen, so stored ids and repeated new ids
               // are skipped. For example, stored [2] with incoming [1, 2, 1] gives [merged 2,
               // first 1].
               if (storedIds.add(incoming.getSessionId())) {
                  merged.add(incoming);
               }
            }
            return merged;
         }
         return null;
      }

      public static void setTrackKey(SessionDao sessionDao, int sessionId, int stepId, int variantIndex, int bitrate) {
         SessionEntity session = sessionDao.getSession(sessionId);
         if (session != null) {
            // Any earlier value under stepId is replaced, so only the latest variant index and
            // bitrate per step remain.
            session.getTrackKey().put(stepId, CollectionsKt.listOf(new Integer[]{variantIndex, bitrate}));
            sessionDao.updateSession(session);
         }
      }

      public static void saveSessions(SessionDao sessionDao, List sessions) {
         Intrinsics.checkNotNullParameter(sessions, "sessions");
         // Order matters: stored rows are read first, then the merge changes the incoming objects,
         // then the result is inserted.
         insertNonNull(sessionDao, mergeSessions(sessionDao, fetchSessions(sessionDao, sessions), sessions));
      }

      public static void saveSession(SessionDao sessionDao, SessionEntity sessionEntity) {
         Intrinsics.checkNotNullParameter(sessionEntity, "sessionEntity");
         // The incoming session keeps the stored download status; a new one is inserted as is.
         SessionEntity session = sessionDao.getSession(sessionEntity.getSessionId());
         if (session != null) {
            sessionEntity.setDownloadStatus(session.getDownloadStatus());
         }
         sessionDao.updateSession(sessionEntity);
      }
   }
}

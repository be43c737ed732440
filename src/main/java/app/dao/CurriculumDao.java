/*
 * Declares the stored-curriculum calls, keyed by the account-API id. CurriculumDaoDefaults holds
 * the bodies of updateSessions and updateStatus as static methods that take the DAO; both read the
 * entity with getCurriculum, change it in memory and write it back with insert.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.entity.CurriculumEntity;

import com.mibeno.footballforschools.data.model.ppf.SessionDataPpf;
import com.mibeno.footballforschools.data.model.ppf.SessionStatus;

import java.util.List;

/**
 * Curricula as stored for the teams, keyed by their account-API id.
 */
public interface CurriculumDao {
   void deleteAll();

   void deleteById(int curriculumId);

   void insert(CurriculumEntity curriculum);

   CurriculumEntity getCurriculum(int curriculumId);

   LiveData<CurriculumEntity> get(int curriculumId);

   void updateSessions(int curriculumId, List<SessionDataPpf> sessions);

   void updateStatus(int curriculumId, int sessionId, SessionStatus sessionStatus);

   abstract class CurriculumDaoDefaults {
      /**
       * Replaces the stored curriculum's sessions; an unknown id changes nothing.
       */
      public static void updateSessions(CurriculumDao curriculumDao, int curriculumId, List<SessionDataPpf> sessions) {
         // A null from getCurriculum ends the call without writing; otherwise the whole entity,
         // carrying the new list, is written back by insert.
         CurriculumEntity curriculum = curriculumDao.getCurriculum(curriculumId);
         if (curriculum != null) {
            curriculum.setSessions(sessions);
            curriculumDao.insert(curriculum);
         }
      }

      /**
       * Sets the status of the curriculum's session with sessionId, if both exist.
       */
      public static void updateStatus(CurriculumDao curriculumDao, int curriculumId, int sessionId, SessionStatus sessionStatus) {
         CurriculumEntity curriculum = curriculumDao.getCurriculum(curriculumId);
         if (curriculum == null || curriculum.getSessions() == null) {
            return;
         }
         // Only the first session with a matching id changes; the return stops the loop, so insert
         // runs once and later duplicates keep their status.
         for (SessionDataPpf session : curriculum.getSessions()) {
            if (session.getSessionId() == sessionId) {
               session.setStatus(sessionStatus);
               curriculumDao.insert(curriculum);
               return;
            }
         }
      }
   }
}

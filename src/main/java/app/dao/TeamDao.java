/*
 * Declares team storage and, in TeamDaoDefaults, compound writes built on findTeamById,
 * insertTeam, deleteAll and insertAll. setCurriculumId and upsertTeam read the stored team first
 * and write through insertTeam. replaceAll clears the table before inserting the new list.
 */
package app.dao;

import androidx.lifecycle.LiveData;

import app.entity.Team;
import app.entity.TeamEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface TeamDao {
   void insertTeam(TeamEntity teamEntity);

   void insertAll(List<TeamEntity> teams);

   void upsertTeam(TeamEntity teamEntity);

   void deleteAll();

   void deleteById(int teamId);

   void replaceAll(List<TeamEntity> teams);

   TeamEntity findTeamById(int teamId);

   LiveData<TeamEntity> get(int teamId);

   LiveData<List<Team>> observeAllTeams();

   LiveData<Team> observeTeamCurriculum(int teamId);

   Team getTeamCurriculum(int teamId);

   void setCurriculumId(int teamId, Integer curriculumId);

   abstract class TeamDaoDefaults {
      /**
       * Does nothing when no team has that id. A null curriculumId is written as given.
       */
      public static void setCurriculumId(TeamDao teamDao, int teamId, Integer curriculumId) {
         TeamEntity team = teamDao.findTeamById(teamId);
         if (team != null) {
            team.setCurriculumId(curriculumId);
            teamDao.insertTeam(team);
         }
      }

      public static void replaceAll(TeamDao teamDao, List<TeamEntity> teams) {
         Intrinsics.checkNotNullParameter(teams, "teams");
         // Deleting first means teams missing from the new list are gone afterwards. An empty list
         // leaves no teams.
         teamDao.deleteAll();
         teamDao.insertAll(teams);
      }

      // Keeps the curriculum already assigned to a stored team.
      public static void upsertTeam(TeamDao teamDao, TeamEntity teamEntity) {
         Intrinsics.checkNotNullParameter(teamEntity, "teamEntity");
         // For a team that is not yet stored, the incoming curriculum id is written unchanged.
         TeamEntity teamExisting = teamDao.findTeamById(teamEntity.getTeamId());
         if (teamExisting != null) {
            teamEntity.setCurriculumId(teamExisting.getCurriculumId());
            teamDao.insertTeam(teamEntity);
         } else {
            teamDao.insertTeam(teamEntity);
         }

      }
   }
}

/*
 * Lists the session pages with their position, the category string that step data is matched on,
 * and their icon and title resources.
 */
package app.session.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.mibeno.footballforschools.R

/**
 * The pages of a session in the order they are trained. category is the step's category in the
 * content feed; rating is the app's own last page and matches no step.
 */
enum class SessionStep(
    val order: Int,
    val category: String,
    @DrawableRes val iconResId: Int,
    @StringRes val titleResId: Int
) {
    /**
     * order runs from 1 to 5 in declaration order, so it equals ordinal + 1; keep the two aligned
     * when adding a page.
     */
    WARMUP(1, "warmup", R.drawable.ico_step_warmup, R.string.session_step_warmup),
    SKILL_DEVELOPMENT(2, "skill_development", R.drawable.ico_step_skill, R.string.session_step_skill_development),
    GAME_APPLICATION(3, "game_application", R.drawable.ico_step_game, R.string.session_step_game_application),
    LIFE_SKILLS(4, "life_skills", R.drawable.ico_step_life_skills, R.string.session_step_life_skills),
    RATING(5, "rating", R.drawable.ico_step_rating, R.string.session_step_rating);
}

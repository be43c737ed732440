/*
 * Builds each step's folder paths under SessionsFolder as sessionId/stepId/kind. For example,
 * session 12, step 3 templates gives 12/3/templates inside that folder. Only paths are built;
 * nothing is created or checked on disk.
 */
package files

import android.content.Context
import session.SessionsFolder
import java.io.File

/**
 * Where a downloaded session keeps each step's files: the preview image (preview.jpg), the
 * template graphics and the life-skills images (0.png, 1.png, ... in their list order).
 */
object StepFiles {
    fun previewImages(context: Context, sessionId: Int, stepId: Int): File = stepFolder(context, sessionId, stepId, "preview")

    fun templates(context: Context, sessionId: Int, stepId: Int): File = stepFolder(context, sessionId, stepId, "templates")

    fun lifeSkillsImages(context: Context, sessionId: Int, stepId: Int): File = stepFolder(context, sessionId, stepId, "life_skills")

    /**
     * The kind string becomes the last path part. Other code in this module may pass its own kind.
     */
    internal fun stepFolder(context: Context, sessionId: Int, stepId: Int, kind: String) =
        File(SessionsFolder.get(context), "$sessionId/$stepId/$kind")
}

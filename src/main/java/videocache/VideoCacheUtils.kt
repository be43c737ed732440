/*
 * Returns the folder StepFiles names "video" for the given session and step ids.
 */
package videocache

import android.content.Context
import files.StepFiles
import java.io.File

/**
 * The cache folder of a step's downloaded video, beside the step's other files.
 */
object VideoCacheUtils {
    fun getLocalVideoPath(context: Context, sessionId: Int, stepId: Int): File =
        StepFiles.stepFolder(context, sessionId, stepId, "video")
}

/*
 * Gives the fixed "sessions" directory under the app's private files directory; building the File
 * does not create it.
 */
package session

import android.content.Context
import java.io.File

/**
 * The folder that holds what was downloaded for the signed-in user: the sessions' step files and
 * videos. It is deleted with the account and when the content language changes.
 */
object SessionsFolder {
    @JvmStatic
    fun get(context: Context): File = File(context.filesDir, "sessions")
}

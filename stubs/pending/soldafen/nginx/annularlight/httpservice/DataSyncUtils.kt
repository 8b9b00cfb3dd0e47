// Placeholder for the cloud sync (httpservice/DataSyncUtils.kt), used only while the real one is out of the build: it syncs nothing.
package soldafen.nginx.annularlight.httpservice

object DataSyncUtils {
    fun startDataSync() {}

    fun syncSceneSilently() {}

    fun syncSilently() {}

    /** The scene the AI assistant sent back (its JSON); none while the assistant is a placeholder. */
    fun directBack(data: String): Any? = null
}

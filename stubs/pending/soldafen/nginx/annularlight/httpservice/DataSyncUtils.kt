// Placeholder for the cloud sync (httpservice/DataSyncUtils.kt), used only while the real one is out of the build: it syncs nothing.
package soldafen.nginx.annularlight.httpservice

object DataSyncUtils {
    fun startDataSync() {}

    fun syncSceneSilently() {}

    fun syncSilently() {}
}

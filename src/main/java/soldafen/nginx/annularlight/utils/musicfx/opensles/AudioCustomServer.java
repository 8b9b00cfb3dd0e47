/*
 * Runs a service that cannot be bound and promotes itself to the foreground as soon as it is
 * created. onCreate must register the "microphone" notification channel before it posts the
 * foreground notification, because on Android O and later that notification is attached to the
 * channel. On Android Q and later the notification also declares the microphone foreground-service
 * type. onStartCommand asks the system to recreate the service after it is killed, and onTimeout
 * stops it.
 */
package soldafen.nginx.annularlight.utils.musicfx.opensles;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import soldafen.nginx.annularlight.R;

public class AudioCustomServer extends Service {
    /**
     * Notification channels only exist from API 26, so older versions skip this and
     * NotificationCompat ignores the channel id there.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    "microphone",
                    getResources().getString(R.string.microphone),
                    NotificationManager.IMPORTANCE_LOW
            );
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    @SuppressLint("ForegroundServiceType")
    private void startForegroundService() {
        Notification notification = new NotificationCompat.Builder(this, "microphone")
                .setContentTitle(getResources().getString(R.string.microphone_desc))
                .setSmallIcon(R.drawable.ic_launcher)
                .build();
        // 判断android版本，要根据不同安卓版本传参startForeground
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Only Q and later accept the three-argument form that declares the microphone type;
            // both branches use notification id 1.
            startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
        } else {
            startForeground(1, notification);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null rejects every bind request, so the service can only be started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        createNotificationChannel();
        startForegroundService();
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY makes the system recreate the service after it is killed, possibly with a
        // null intent, which this method never reads.
        return START_STICKY;
    }

    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTimeout(int startId) {
        super.onTimeout(startId);
        // The system calls this when the foreground service reaches its time limit, and stopSelf
        // ends the service in response.
        stopSelf(); // 超时后停止服务
    }
}

package set.service;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;

import set.helper.AuthInforHelper;

/**
 * Started service that submits the stored file ids after a delay, and stops once the run of its
 * latest start has sent them (at once on a restart with no intent). Binding is not supported.
 */
public class AuthService extends Service{

    private String fileIds;

    /**
     * The activity handed to startAuth. Static, because the instance that startAuth runs on is
     * not the one the system starts.
     */
    public static Activity activity;

    public AuthService(){
    }

    public void startAuth(Activity activity, String fileIds){
        AuthService.activity = activity;
        Intent authIntent = new Intent(activity, AuthService.class);
        authIntent.putExtra("fileIds", fileIds);
        activity.startService(authIntent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf(startId);
            return super.onStartCommand(intent, flags, startId);
        }
        fileIds = intent.getStringExtra("fileIds");
        scheduleAuth(startId);
        return super.onStartCommand(intent, flags, startId);
    }

    // Submits the file ids after ten minutes. The ids are captured when the run is posted, so
    // each pending run submits the ids of its own start; the run of the latest start stops the
    // service.
    private void scheduleAuth(final int startId){
        final String ids = fileIds;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AuthInforHelper.submitFileIds((Activity) activity, ids);
                stopSelf(startId);
            }
        }, 10 * 60 * 1000);
    }
}

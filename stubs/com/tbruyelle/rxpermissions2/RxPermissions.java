// Stand-in for RxPermissions: Android runtime permissions as RxJava 2 streams. Requests go through
// a headless fragment added to the activity, which receives onRequestPermissionsResult.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    static final String TAG = "RxPermissions";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Below API 23 every permission is granted at install time.
     */
    public boolean isGranted(String permission) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Emits one Permission for each name, then completes. Granted ones are answered at once; the
     * rest are asked in one system request when subscribed to (on the main thread).
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                PermissionsFragment fragment = getFragment();
                List<Observable<Permission>> list = new ArrayList<>(permissions.length);
                List<String> unrequested = new ArrayList<>();
                for (String permission : permissions) {
                    if (isGranted(permission)) {
                        list.add(Observable.just(new Permission(permission, true, false)));
                        continue;
                    }
                    PublishSubject<Permission> subject = fragment.subjects.get(permission);
                    if (subject == null) {
                        unrequested.add(permission);
                        subject = PublishSubject.create();
                        fragment.subjects.put(permission, subject);
                    }
                    list.add(subject);
                }
                if (!unrequested.isEmpty()) {
                    fragment.requestPermissions(unrequested.toArray(new String[unrequested.size()]),
                            PermissionsFragment.REQUEST_CODE);
                }
                return Observable.concat(Observable.fromIterable(list));
            }
        });
    }

    private PermissionsFragment getFragment() {
        FragmentManager fm = activity.getFragmentManager();
        PermissionsFragment fragment = (PermissionsFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PermissionsFragment();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        return fragment;
    }

    /**
     * Headless fragment that turns the system's answer into the waiting subjects' events.
     */
    public static class PermissionsFragment extends Fragment {
        static final int REQUEST_CODE = 42;

        /**
         * RxPermissions' fragment keeps its instance across configuration changes; this one does
         * not, so a recreated fragment starts with an empty map, and subscribers still waiting
         * never get an answer.
         */
        final Map<String, PublishSubject<Permission>> subjects = new HashMap<>();

        public PermissionsFragment() {
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            for (int i = 0; i < permissions.length; i++) {
                PublishSubject<Permission> subject = subjects.remove(permissions[i]);
                if (subject == null) {
                    continue;
                }
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                subject.onNext(new Permission(permissions[i], granted,
                        shouldShowRequestPermissionRationale(permissions[i])));
                subject.onComplete();
            }
        }
    }
}

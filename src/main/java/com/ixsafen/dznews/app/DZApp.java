/*
 * Application entry point that sets up app-wide services once per process and records the device
 * location for later requests. startLbsLocation picks an enabled provider and takes either its
 * cached fix or one fresh fix delivered on the main looper. saveLocation stores the coordinates at
 * once, then, on a background thread, fills in address fields on that same LocationInfo and stores
 * it a second time.
 */
package com.ixsafen.dznews.app;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.intelligentspeech.speechSynthesizer.SpeechSynthesizerManage;
import com.dravator.xinhuasdk.base.HBaseApplication;
import com.dravator.xinhuasdk.integration.ConfigModule;
import com.dravator.xinhuasdk.utils.HToast;
import com.ixsafen.dznews.app.config.ActivityLifecycleCallbacksImpl;
import com.ixsafen.dznews.app.config.GlobalConfiguration;
import com.ixsafen.dznews.mvp.model.entity.core.LocationInfo;

import java.io.IOException;
import java.util.List;

import timber.log.Timber;

/**
 * The app's Application: builds the framework's AppComponent from {@link GlobalConfiguration},
 * then sets up logging, routing, stored data, toasts, the read-aloud player and the night mode of
 * every activity.
 */
public class DZApp extends HBaseApplication {

    /**
     * The cast holds only while the instance kept by the base class is a DZApp.
     */
    public static DZApp getInstance() {
        return (DZApp) HBaseApplication.getInstance();
    }

    @Override
    public void onCreate() {
        // Kept first so the base class finishes its setup before the helpers below are initialised
        // with this context.
        super.onCreate();
        // Sends every Timber call, including the geocoding warning below, to Logcat.
        Timber.plant(new Timber.DebugTree());
        ARouter.init(this);
        DUtils.init(this);
        HToast.init(this);
        SpeechSynthesizerManage.instance().init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImpl());
    }

    @Override
    protected ConfigModule getConfigModule() {
        // The base class calls this for the settings it builds the AppComponent from.
        return new GlobalConfiguration();
    }

    /**
     * Stores the device location (see DUtils.getLocationInfo), which the next init request
     * reports: the last known fix of the best enabled provider, or else its next fix. Called once
     * the location permissions are granted.
     */
    @SuppressLint("MissingPermission")
    public void startLbsLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // With an empty Criteria and enabledOnly set to true, any enabled provider qualifies. Null
        // means no provider is enabled or there is no location service, and then nothing is
        // stored.
        String provider = manager == null ? null : manager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            return;
        }
        // A cached fix is used however old it is, and no fresh update is requested.
        Location location = manager.getLastKnownLocation(provider);
        if (location != null) {
            saveLocation(location);
            return;
        }
        // Delivers a single fix on the main thread and then drops the listener. If no fix ever
        // arrives, nothing is stored.
        manager.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                saveLocation(location);
            }

            // These callbacks are empty because only the fix matters, but the interface still
            // requires them.
            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }

    /**
     * Saves the coordinates at once; where a geocoder exists, the address follows from a
     * background thread.
     */
    private void saveLocation(Location location) {
        final LocationInfo info = new LocationInfo();
        info.setLongitude(location.getLongitude());
        info.setLatitude(location.getLatitude());
        // Stored before geocoding, so the coordinates remain available if the address lookup
        // fails.
        DUtils.setLocationInfo(this, info);
        if (!Geocoder.isPresent()) {
            return;
        }
        // getFromLocation blocks on I/O, so it runs off the main thread, where requestSingleUpdate
        // delivers its fix.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    List<Address> addresses = new Geocoder(DZApp.this).getFromLocation(info.getLatitude(), info.getLongitude(), 1);
                    if (addresses == null || addresses.isEmpty()) {
                        return;
                    }
                    Address address = addresses.get(0);
                    info.setProvince(address.getAdminArea());
                    info.setCity(address.getLocality());
                    info.setDistrict(address.getSubLocality());
                    info.setAddrStr(address.getAddressLine(0));
                    // Stores the same object again, now with the address. A field the geocoder
                    // lacks stays null.
                    DUtils.setLocationInfo(DZApp.this, info);
                } catch (IOException e) {
                    // After a failed lookup, the coordinates stored earlier stay without an
                    // address.
                    Timber.w(e, "geocoding failed");
                }
            }
        }).start();
    }
}

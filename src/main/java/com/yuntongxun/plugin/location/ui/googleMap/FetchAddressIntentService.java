/*
 * Background job that reverse-geocodes one coordinate with the platform Geocoder and reports the
 * outcome to a ResultReceiver. The caller's intent must carry a LatLng under LATLNG_DATA_EXTRA and
 * a receiver under RECEIVER. The work asks for up to five addresses and always sends exactly one
 * result, either SUCCESS_RESULT with the addresses or FAILURE_RESULT with an empty list. Error
 * text is only logged, never sent.
 */
package com.yuntongxun.plugin.location.ui.googleMap;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.util.Log;

import androidx.core.app.SafeJobIntentService;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.Logger6;

public class FetchAddressIntentService extends SafeJobIntentService {


    /**
     * The receiver where results are forwarded from this service.
     */
    protected ResultReceiver mReceiver;
    /**
     * The result codes passed to the receiver: 1 means no addresses, and 0 (SUCCESS_RESULT) means
     * at least one.
     */
    public static final int FAILURE_RESULT = 1;
    public static final String PACKAGE_NAME = "com.example.mylocationdemo";
    /**
     * Intent extra and bundle keys are all built by appending a suffix to PACKAGE_NAME, so sender
     * and receiver must use these constants.
     */
    public static final String RECEIVER = PACKAGE_NAME + ".RECEIVER";
    public static final String RESULT_DATA_KEY = PACKAGE_NAME + ".RESULT_DATA_KEY";
    public static final String LATLNG_DATA_EXTRA = PACKAGE_NAME + ".LATLNG_DATA_EXTRA";
    private final String TAG = "FetchAddress";
    public static final int SUCCESS_RESULT = 0;
    /**
     * The job id under which work for this service is queued.
     */
    public static final int JOB_ID = 48;

    @Override
    public void onHandleWork(Intent intent) {
        String errorMessage = "";
        Logger6.logInfoTagged("MapsActivity", "--onHandleIntent--");
        Geocoder geocoder = new Geocoder(this, Locale.getDefault());

        // A missing location extra leaves this null, and the getFromLocation call below then
        // throws NullPointerException, which neither catch block handles.
        LatLng location = intent.getParcelableExtra(LATLNG_DATA_EXTRA);

        mReceiver = intent.getParcelableExtra(RECEIVER);

        List<Address> addresses = null;
        List<Address> addressList = new ArrayList<>();

        try {
            // Asks for at most 5 matches near the point. Either exception leaves addresses null,
            // which leads to the failure branch.
            addresses = geocoder.getFromLocation(
                    location.latitude, location.longitude,
                    5);
        } catch (IOException ioException) {
            // Catch network or other I/O problems.
            errorMessage = "service_not_available";
            Log.e(TAG, errorMessage);
        } catch (IllegalArgumentException illegalArgumentException) {
            // Catch invalid latitude or longitude values.
            errorMessage = "invalid_lat_long_used";
            Log.e(TAG, errorMessage);
        }

        // Handle case where no address was found.
        if (addresses == null || addresses.size() == 0) {
            // A message already set by a caught exception is kept, so "no_address_found" is logged
            // only when the lookup succeeded but matched nothing.
            if (errorMessage.isEmpty()) {
                errorMessage = "no_address_found" ;
                Log.e(TAG, errorMessage);
            }
            deliverResultToReceiver(FAILURE_RESULT, addressList);
        } else {
            // Copying into addressList guarantees an ArrayList, which the cast in
            // deliverResultToReceiver relies on.
            for (int i = 0; i < addresses.size(); i++) {
                addressList.add(addresses.get(i));
            }
            Log.i(TAG, "address_found");

            deliverResultToReceiver(SUCCESS_RESULT, addressList);
        }
    }


    /**
     * Sends a resultCode and message to the receiver.
     */
    private void deliverResultToReceiver(int resultCode, List<Address> message) {
        Bundle bundle = new Bundle();
        // The cast succeeds because both call sites pass addressList, an ArrayList of Address,
        // which is Parcelable.
        bundle.putParcelableArrayList(RESULT_DATA_KEY, (ArrayList<? extends Parcelable>) message);
        // The receiver must have been supplied in the intent; a null one makes this throw after
        // the lookup finished.
        mReceiver.send(resultCode, bundle);
        Log.i("MapsActivity", "--deliverResultToReceiver--");
    }

}

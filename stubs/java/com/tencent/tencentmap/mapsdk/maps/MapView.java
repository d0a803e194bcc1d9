/*
 * Stand-in for the map SDK's map view (its native engine can't run here): a plain FrameLayout
 * whose map keeps a camera, markers, circles and listeners in memory. Camera updates are applied
 * to the current position (pan, zoom, new target), animations finish on the next main-loop turn
 * and tell the camera listener and the callback, the my-location layer asks the location source
 * for fixes, and a snapshot draws the view into a bitmap. Methods that the app does not use
 * return their type's default value.
 */
package com.tencent.tencentmap.mapsdk.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.tencentmap.mapsdk.maps.model.CamerParameter;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.Circle;
import com.tencent.tencentmap.mapsdk.maps.model.CircleOptions;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;
import com.tencent.tencentmap.mapsdk.maps.model.MarkerOptions;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final MapState state = new MapState();
    private TencentMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TencentMap getMap() {
        if (map == null) {
            map = (TencentMap) Proxy.newProxyInstance(TencentMap.class.getClassLoader(),
                    new Class<?>[]{TencentMap.class}, state);
        }
        return map;
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        state.deactivateSource();
        state.markers.clear();
    }

    /** The camera after every update applied so far. */
    public CameraPosition getCameraPosition() {
        return state.camera;
    }

    /** The markers on the map now, in the order they were added. */
    public List<Marker> getMarkers() {
        return new ArrayList<>(state.markers);
    }

    /** The last position that the location source reported to the my-location layer. */
    public Location getMyLocation() {
        return state.myLocation;
    }

    /** Clicks a marker as a tap on it would: the marker listener gets it. */
    public boolean performMarkerClick(Marker marker) {
        return state.markerClickListener != null && state.markerClickListener.onMarkerClick(marker);
    }

    static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == float.class) {
            return 0f;
        }
        if (type == double.class) {
            return 0d;
        }
        if (type == long.class) {
            return 0L;
        }
        if (type == char.class) {
            return (char) 0;
        }
        if (type == byte.class) {
            return (byte) 0;
        }
        if (type == short.class) {
            return (short) 0;
        }
        return 0;
    }

    private final class MapState implements InvocationHandler {
        private final Handler handler = new Handler(Looper.getMainLooper());
        CameraPosition camera = new CameraPosition(new LatLng(0, 0), 10f, 0f, 0f);
        final List<Marker> markers = new ArrayList<>();
        TencentMap.OnCameraChangeListener cameraListener;
        TencentMap.OnMarkerClickListener markerClickListener;
        LocationSource locationSource;
        boolean myLocationEnabled;
        Location myLocation;

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            switch (name) {
                case "getCameraPosition":
                    return camera;
                case "moveCamera":
                    apply((CameraUpdate) args[0]);
                    notifyCamera();
                    return null;
                case "animateCamera":
                    animate((CameraUpdate) args[0], args.length > 1 ? (TencentMap.CancelableCallback) args[args.length - 1] : null);
                    return null;
                case "setOnCameraChangeListener":
                    cameraListener = (TencentMap.OnCameraChangeListener) args[0];
                    return null;
                case "setOnMarkerClickListener":
                    markerClickListener = (TencentMap.OnMarkerClickListener) args[0];
                    return null;
                case "setLocationSource":
                    deactivateSource();
                    locationSource = (LocationSource) args[0];
                    if (myLocationEnabled) {
                        activateSource();
                    }
                    return null;
                case "setMyLocationEnabled":
                    myLocationEnabled = (Boolean) args[0];
                    if (myLocationEnabled) {
                        activateSource();
                    } else {
                        deactivateSource();
                    }
                    return null;
                case "isMyLocationEnabled":
                    return myLocationEnabled;
                case "addMarker":
                    return addMarker((MarkerOptions) args[0]);
                case "addCircle":
                    return addCircle((CircleOptions) args[0]);
                case "snapshot":
                    snapshot((TencentMap.SnapshotReadyCallback) args[0]);
                    return null;
                case "clear":
                    markers.clear();
                    return null;
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "toString":
                    return "TencentMap(stand-in) " + camera;
                default:
                    return defaultValue(method.getReturnType());
            }
        }

        void apply(CameraUpdate update) {
            CamerParameter p = update.getParams();
            LatLng target = camera.target;
            float zoom = camera.zoom;
            int type = p.iCamerType;
            if (type == CamerParameter.NEWLATLNG) {
                target = p.newLatLng_latLng;
            } else if (type == CamerParameter.NEWLATLNG_ZOOM) {
                target = p.newLatLngZoom_latLng;
                zoom = p.newLatLngZoom_zoom;
            } else if (type == CamerParameter.NEWCAMER_POSITION) {
                camera = p.newCameraPosition_cameraPosition;
                return;
            } else if (type == CamerParameter.ZOOMIN) {
                zoom += 1;
            } else if (type == CamerParameter.ZOOMOUT) {
                zoom -= 1;
            } else if (type == CamerParameter.ZOOMTO) {
                zoom = p.zoomTo_zoom;
            } else if (type == CamerParameter.ZOOMBY) {
                zoom += p.zoomBy_amount;
            } else if (type == CamerParameter.SCROLLBY) {
                // One pixel moves the centre by 360 / (256 * 2^zoom) degrees, as on a web
                // mercator map; y grows downwards, so it moves the latitude the other way.
                double degPerPx = 360d / (256d * Math.pow(2, zoom));
                target = new LatLng(target.latitude - p.scrollBy_yPixel * degPerPx,
                        target.longitude + p.scrollBy_xPixel * degPerPx);
            }
            camera = new CameraPosition(target, Math.max(3f, Math.min(20f, zoom)), camera.tilt, camera.bearing);
        }

        void animate(final CameraUpdate update, final TencentMap.CancelableCallback callback) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    apply(update);
                    notifyCamera();
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            });
        }

        void notifyCamera() {
            if (cameraListener != null) {
                cameraListener.onCameraChange(camera);
                cameraListener.onCameraChangeFinished(camera);
            }
        }

        void activateSource() {
            if (locationSource != null) {
                locationSource.activate(new LocationSource.OnLocationChangedListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        myLocation = location;
                    }
                });
            }
        }

        void deactivateSource() {
            if (locationSource != null) {
                locationSource.deactivate();
            }
        }

        Marker addMarker(MarkerOptions options) {
            final Object[] tag = new Object[1];
            final LatLng[] position = {options.getPosition()};
            final Marker[] self = new Marker[1];
            self[0] = (Marker) Proxy.newProxyInstance(Marker.class.getClassLoader(), new Class<?>[]{Marker.class},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            switch (method.getName()) {
                                case "remove":
                                    markers.remove(self[0]);
                                    return null;
                                case "getPosition":
                                    return position[0];
                                case "setPosition":
                                    position[0] = (LatLng) args[0];
                                    return null;
                                case "setTag":
                                    tag[0] = args[0];
                                    return null;
                                case "getTag":
                                    return tag[0];
                                case "isVisible":
                                    return markers.contains(self[0]);
                                case "equals":
                                    return proxy == args[0];
                                case "hashCode":
                                    return System.identityHashCode(proxy);
                                case "toString":
                                    return "Marker(stand-in) " + position[0] + " " + tag[0];
                                default:
                                    return defaultValue(method.getReturnType());
                            }
                        }
                    });
            markers.add(self[0]);
            return self[0];
        }

        Circle addCircle(CircleOptions options) {
            final LatLng[] center = {options.getCenter()};
            final double[] radius = {options.getRadius()};
            return (Circle) Proxy.newProxyInstance(Circle.class.getClassLoader(), new Class<?>[]{Circle.class},
                    new InvocationHandler() {
                        @Override
                        public Object invoke(Object proxy, Method method, Object[] args) {
                            switch (method.getName()) {
                                case "getCenter":
                                    return center[0];
                                case "setCenter":
                                    center[0] = (LatLng) args[0];
                                    return null;
                                case "getRadius":
                                    return radius[0];
                                case "setRadius":
                                    radius[0] = (Double) args[0];
                                    return null;
                                case "contains": {
                                    LatLng p = (LatLng) args[0];
                                    float[] d = new float[1];
                                    Location.distanceBetween(center[0].latitude, center[0].longitude, p.latitude, p.longitude, d);
                                    return d[0] <= radius[0];
                                }
                                case "equals":
                                    return proxy == args[0];
                                case "hashCode":
                                    return System.identityHashCode(proxy);
                                default:
                                    return defaultValue(method.getReturnType());
                            }
                        }
                    });
        }

        void snapshot(final TencentMap.SnapshotReadyCallback callback) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
                    draw(new Canvas(bitmap));
                    callback.onSnapshotReady(bitmap);
                }
            });
        }
    }
}

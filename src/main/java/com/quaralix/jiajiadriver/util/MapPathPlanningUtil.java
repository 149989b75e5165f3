/*
 * Asks the AMap route service for driving routes between two points and draws the result on the
 * map passed in, replacing every overlay with a start marker, an end marker and route polylines.
 * The search runs asynchronously: each call builds its own RouteSearch whose listener does all
 * drawing when the drive result arrives, and only the drive callback has any code.
 * onDriveRouteMore draws every returned path and keeps up to three of them in the polyline fields,
 * so the shared click listener can bring one to the front. onDriveRoute draws only the first path
 * and reports its totals through OnDriveRouteListener. The remaining methods format distances in
 * metres or kilometres and durations in days, hours and minutes.
 */
package com.quaralix.jiajiadriver.util;

import android.content.Context;
import android.util.Log;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.TMC;
import com.amap.api.services.route.WalkRouteResult;
import com.quaralix.jiajiadriver.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class MapPathPlanningUtil {
    private Context context;
    private AMap aMap;
    /**
     * Read when a drive result arrives in onDriveRoute; if it is null, the callback and the toll
     * and traffic-light logging are skipped.
     */
    public OnDriveRouteListener onDriveRouteListener;
    /**
     * Holds the paths of the latest successful onDriveRouteMore result; onDriveRoute does not
     * update it.
     */
    private List<DrivePath> paths;
    /**
     * Reassigned on each successful search to the marker added after the map was cleared, so an
     * earlier reference points at a marker no longer shown.
     */
    public  Marker startMarker;
    public Marker endMarker;
    /**
     * Every overlay and the polyline click listener go to this one map; context is used only to
     * build RouteSearch objects.
     */
    public MapPathPlanningUtil(Context context, AMap aMap) {
        this.context=context;
        this.aMap=aMap;
    }

    /**
     * Nothing is drawn until the asynchronous callback fires; on a failed error code the map is
     * left as it was, though the click listener is still installed.
     */
    public void onDriveRouteMore(final LatLng startPoint, final LatLng endPoint,final int markerStartIcon,final int markerEndIcon) {
        try {
            final RouteSearch routeSearch = new RouteSearch(context);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult result, int errorCode) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                    if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                        // Saved before drawing, so the field reflects the last successful result
                        // of this method.
                        paths = result.getPaths();
                        //清除地图上所有覆盖物
                        aMap.clear();
                        //添加Maker
                        startMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(markerStartIcon)).position(startPoint));
                        endMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(markerEndIcon)).position(endPoint));
                        // For each path, the step polylines are concatenated in order into one
                        // point list, so that path is drawn as a single line.
                        for (int i = 0; i < paths.size(); i++) {
                            List<LatLng> latLngs = new ArrayList<>();
                            List<DriveStep> steps = paths.get(i).getSteps();
                            for (DriveStep step : steps) {
                                //查看所有路线信息
                                Log.e("DriveStep: ", "=============开始=============");
                                Log.e("DriveStep: ", step.getAction() + "===");
                                Log.e("DriveStep: ", step.getAssistantAction() + "===");
                                Log.e("DriveStep: ", step.getDistance() + "===");
                                Log.e("DriveStep: ", step.getDuration() + "===");
                                Log.e("DriveStep: ", step.getInstruction() + "===");
                                Log.e("DriveStep: ", step.getOrientation() + "===");
                                Log.e("DriveStep: ", step.getRoad() + "===");
                                Log.e("DriveStep: ", step.getTollDistance() + "===");
                                Log.e("DriveStep: ", step.getTollRoad() + "===");
                                Log.e("DriveStep: ", step.getTolls() + "===");
                                // Traffic segments are only logged here; they do not change the
                                // drawn line.
                                List<TMC> tmcs = step.getTMCs();
                                for (TMC tmc: tmcs) {
                                    Log.e("TMC: ", "=============开始=============");
                                    Log.e("TMC: ", tmc.getStatus()+"");
                                    Log.e("TMC: ", tmc.getDistance()+"");
                                }
                                Log.e("DriveStep: ", step.getRoad() + "");
                                List<LatLonPoint> polyline = step.getPolyline();
                                for (LatLonPoint latLonPoint : polyline) {
                                    latLngs.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                                    Log.e("路线点: ", latLonPoint.getLatitude() + "====" + latLonPoint.getLongitude());
                                }
                            }
                            Log.e("onDriveRouteSearched: ", "=============" + i + "=============");
                            Log.e("onDriveRouteSearched: ", paths.get(i).getRestriction() + "====");
                            Log.e("onDriveRouteSearched: ", paths.get(i).getStrategy());
                            Log.e("onDriveRouteSearched: ", paths.get(i).getTollDistance() + "=====");
                            Log.e("onDriveRouteSearched: ", paths.get(i).getTolls() + "=-==");
                            Log.e("onDriveRouteSearched: ", paths.get(i).getTotalTrafficlights() + "-----=-==");
                            // Only indexes 0 to 2 get a polyline stored in a field; a later path
                            // is still iterated and still moves the camera, but draws no line. The
                            // first is drawn opaque at zIndex 1 and the others half transparent at
                            // zIndex 0, the same look the click listener restores when the first
                            // line is tapped.
                            switch (i) {
                                case 0:
                                    //路程最短
                                    polylineDistance = aMap.addPolyline(new PolylineOptions()
                                            .addAll(latLngs)
                                            .width(30)
                                            .transparency(1f)
                                            .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.wenli_lv)));
                                    polylineDistance.setZIndex(1f);
                                    break;
                                case 1:
                                    //时间最短
                                    polylineShowtime = aMap.addPolyline(new PolylineOptions()
                                            .addAll(latLngs)
                                            .width(30)
                                            .transparency(0.5f)
                                            .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.wenli_lv)));
                                    polylineShowtime.setZIndex(0);
                                    break;
                                case 2:
                                    //拥堵最少
                                    polylineCongestion = aMap.addPolyline(new PolylineOptions()
                                            .addAll(latLngs)
                                            .width(30)
                                            .transparency(0.5f)
                                            .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.wenli_lv)));
                                    polylineCongestion.setZIndex(0);
                                    break;
                            }
                            //使地图线移动到屏幕中央
                            LatLngBounds.Builder builder = new LatLngBounds.Builder();
                            // The bounds are rebuilt for each path, and each iteration starts its
                            // own camera animation with 200 of padding, so each animation frames a
                            // single path rather than all alternatives together.
                            for (int j = 0; j < latLngs.size(); j++) {
                                builder.include(latLngs.get(j));
                            }
                            //设置可视区域
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 200);
                            //动画显示区域
                            aMap.animateCamera(cameraUpdate);
                        }
                    }
                    // This is set outside the success branch, so the listener is installed even
                    // when the search fails.
                    aMap.setOnPolylineClickListener(onPolylineClickListener);
                }

                @Override
                public void onRideRouteSearched(RideRouteResult result, int errorCode) {

                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

                }
            });

            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(startPoint.latitude, startPoint.longitude), new LatLonPoint(endPoint.latitude, endPoint.longitude));

            // The two nulls and the empty string pass no waypoints, no areas to avoid and no road
            // to avoid to the DriveRouteQuery constructor.
            RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 10, null, null, "");
            // Returns at once and the listener above runs when the result arrives, so callers
            // cannot rely on markers or polylines existing when this method returns.
            routeSearch.calculateDriveRouteAsyn(driveRouteQuery);

        } catch (AMapException e) {
            // An AMapException raised while setting up the search is only printed; no callback
            // follows and nothing is drawn.
            e.printStackTrace();
        }
    }
    /**
     * Draws only the first returned path and hands its totals to onDriveRouteListener; isStartShow
     * and isEndShow decide whether each marker's info window is opened and left enabled.
     */
    public void onDriveRoute(final LatLng start, final LatLng end, final int markerStartIcon, final int markerEndIcon,final boolean isStartShow,final boolean isEndShow) {
        try {
            final RouteSearch routeSearch = new RouteSearch(context);
            routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
                @Override
                public void onBusRouteSearched(BusRouteResult result, int errorCode) {

                }

                @Override
                public void onDriveRouteSearched(DriveRouteResult result, int errorCode) {
                    if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                        //清除地图上所有覆盖物
                        aMap.clear();
                        //添加Maker
                        startMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(markerStartIcon)).position(start));
                        endMarker = aMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(markerEndIcon)).position(end));
                        List<LatLng> latLngs = new ArrayList<>();
                        // Only the first path is used; the paths field and the other two polyline
                        // fields keep whatever earlier calls left in them.
                        List<DriveStep> steps = result.getPaths().get(0).getSteps();
                        int duration=0;
                        int distance=0;
                        for (DriveStep step : steps) {
                            // Each step's duration and distance are truncated to int before they
                            // are added, so steps of 10.6 and 20.7 sum to 30, not 31.
                            duration+=(int) step.getDuration();
                            distance+=(int) step.getDistance();
                            Log.e("预计驾车时长: ===", step.getDuration() + " ");
                            Log.e("预计驾车路程: ===", step.getDistance() + " ");
                            List<LatLonPoint> polyline = step.getPolyline();
                            for (LatLonPoint latLonPoint : polyline) {
                                latLngs.add(new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude()));
                                Log.e("路线点: ", latLonPoint.getLatitude() + "====" + latLonPoint.getLongitude());
                            }
                        }
                        Log.e("预计驾车时长: ===", duration + " ");
                        Log.e("预计驾车路程: ===", distance + " ");
                        if (onDriveRouteListener!=null) {
                            Log.e("预计驾车收费路程: ", result.getPaths().get(0).getTollDistance()+" ");
                            Log.e("预计驾车收费金额: ", result.getPaths().get(0).getTolls()+" ");
                            Log.e("预计驾车红绿灯: ", result.getPaths().get(0).getTotalTrafficlights()+" ");
                            // The arguments are the toll distance truncated to int, the tolls as
                            // returned, the traffic-light count, and then the duration and
                            // distance summed in the loop above.
                            onDriveRouteListener.setOnDriveRouteResultListener((int) result.getPaths().get(0).getTollDistance(),result.getPaths().get(0).getTolls(), result.getPaths().get(0).getTotalTrafficlights(),duration,distance);
                        }
                        // With the flag set, the window is shown and stays enabled; with it false,
                        // the marker's info window is disabled instead.
                        if (isStartShow) {
                            startMarker.showInfoWindow();
                            startMarker.setInfoWindowEnable(true);
                        }else{
                            startMarker.setInfoWindowEnable(false);
                        }
                        if (isEndShow) {
                            endMarker.showInfoWindow();
                            endMarker.setInfoWindowEnable(true);
                        }else{
                            endMarker.setInfoWindowEnable(false);
                        }
                        // Reusing polylineDistance lets the click listener treat this single line
                        // as the distance route; it is drawn opaque at zIndex 1.
                        polylineDistance = aMap.addPolyline(new PolylineOptions()
                                .addAll(latLngs)
                                .width(30)
                                .transparency(1f)
                                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.wenli_lv)));
                        polylineDistance.setZIndex(1f);
                          // Framing uses showLineCenter's uneven padding instead of the uniform
                          // 200 used by onDriveRouteMore.
                          showLineCenter(latLngs, aMap);
                    }
                    aMap.setOnPolylineClickListener(onPolylineClickListener);
                }

                @Override
                public void onRideRouteSearched(RideRouteResult result, int errorCode) {

                }

                @Override
                public void onWalkRouteSearched(WalkRouteResult result, int errorCode) {

                }
            });

            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(start.latitude, start.longitude), new LatLonPoint(end.latitude, end.longitude));

            RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null, null, "");
            routeSearch.calculateDriveRouteAsyn(driveRouteQuery);

        } catch (AMapException e) {
            e.printStackTrace();
        }
    }
    /**
     * onDriveRouteMore sets the three lines for path indexes 2, 1 and 0, and onDriveRoute also
     * sets polylineDistance. aMap.clear() removes the drawn lines but leaves these references in
     * place, and nothing sets them back to null.
     */
    private Polyline polylineCongestion;
    private Polyline polylineShowtime;
    private Polyline polylineDistance;
    /**
     * Highlights the clicked route line by moving it to zIndex 1 at full opacity. The others drawn
     * (a search may draw one, two or three) drop to zIndex 0 at half transparency. Lines are
     * matched by id.
     */
    private AMap.OnPolylineClickListener onPolylineClickListener = new AMap.OnPolylineClickListener() {
        @Override
        public void onPolylineClick(Polyline polyline) {
            // A non-null polylineCongestion was set at index 2 of the onDriveRouteMore loop, after
            // indexes 0 and 1 set the other two fields, so this branch uses them directly.
            if (polylineCongestion != null && polyline.getId().equals(polylineCongestion.getId())) {
                polylineCongestion.setZIndex(1f);
                polylineCongestion.setTransparency(1f);
                polylineShowtime.setZIndex(0);
                polylineShowtime.setTransparency(0.5f);
                polylineDistance.setZIndex(0);
                polylineDistance.setTransparency(0.5f);
            } else if (polylineShowtime != null && polyline.getId().equals(polylineShowtime.getId())) {
                if (polylineCongestion != null) {
                    polylineCongestion.setZIndex(0);
                    polylineCongestion.setTransparency(0.5f);
                }
                polylineShowtime.setZIndex(1f);
                polylineShowtime.setTransparency(1f);
                polylineDistance.setZIndex(0);
                polylineDistance.setTransparency(0.5f);
            } else if (polylineDistance != null && polyline.getId().equals(polylineDistance.getId())) {
                if (polylineCongestion != null) {
                    polylineCongestion.setZIndex(0);
                    polylineCongestion.setTransparency(0.5f);
                }
                if (polylineShowtime != null) {
                    polylineShowtime.setZIndex(0);
                    polylineShowtime.setTransparency(0.5f);
                }
                polylineDistance.setZIndex(1f);
                polylineDistance.setTransparency(1f);
            }
        }
    };

    /**
     * 可视区域缩放至合适级别
     *
     * @param list
     * @param aMap
     */
    public static void showLineCenter(List<LatLng> list, AMap aMap) {
        // The bounds grow to include every point, and the camera then animates to them with
        // padding of 200 on the left and right and 500 on the top and bottom.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < list.size(); i++) {
            //LatLng是经纬度点对象，LatLngBounds可以通过该对象进行一系列操作
            builder.include(list.get(i));
        }
        //设置可视区域
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(builder.build(), 200, 200, 500, 500);
        //动画显示区域
        aMap.animateCamera(cameraUpdate);
    }
    /**
     * Works the same as assigning the public field, and takes effect for any result that arrives
     * afterwards, including one from a search already started.
     */
    public void setOnDriveRouteListener( OnDriveRouteListener onDriveRouteListener) {
        this.onDriveRouteListener = onDriveRouteListener;
    }
    /**
     * Called once for each successful onDriveRoute result, and only if a listener is set at that
     * moment; duration and distance are the truncated sums of the steps.
     */
    public interface OnDriveRouteListener{
       void setOnDriveRouteResultListener(int tollDistance, float tolls, int totalTrafficlights,int duration,int distance);
    }
    /**
     * From 1000 up, the value is divided by 1000 and shown with two decimals and "公里", so 1500
     * gives "1.50公里"; below that, the float is appended unchanged with "米", so 500 gives "500.0米".
     */
    public String distanceAddUnit(float distance) {
        StringBuilder stringBuilder = new StringBuilder();
        if (distance >=1000) {
            DecimalFormat df = new DecimalFormat("######0.00");
            String str = df.format(distance/1000);
            stringBuilder.append(str);
            stringBuilder.append("公里");
        }else{
            stringBuilder.append(distance);
            stringBuilder.append("米");
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * The value is split using 86400, 3600 and 60, and leftover seconds are dropped; for example
     * 90061 gives "1天1小时1分钟". The day branch needs more than 86400, so exactly 86400 falls to the
     * hour branch as "24小时0分钟", and 3600 gives "1小时0分钟".
     */
    public static String formatTimeChineseS(long time){

        StringBuilder stringBuilder = new StringBuilder();
        try {
            if (time > 86400) {
                int dayTime=(int)(time/86400);
                int hourTime=(int)(time%86400/3600);
                int minuteTime=(int)(time%3600/60);
                stringBuilder.append(dayTime);
                stringBuilder.append("天");
                stringBuilder.append(hourTime);
                stringBuilder.append("小时");
                stringBuilder.append(minuteTime);
                stringBuilder.append("分钟");
            }else if (time>=3600) {
                int hourTime = (int) (time / 3600);
                int minuteTime = (int) (time % 3600 / 60);
                stringBuilder.append(hourTime);
                stringBuilder.append("小时");
                stringBuilder.append(minuteTime);
                stringBuilder.append("分钟");
            }else{
                // Below an hour, only whole minutes count, and 0 is shown as 1, so 30 gives "1分钟"
                // and 125 gives "2分钟".
                int minuteTime = (int) (time % 3600 / 60);
                if (minuteTime==0) {
                    stringBuilder.append(1);
                    stringBuilder.append("分钟");
                }else {
                    stringBuilder.append(minuteTime);
                    stringBuilder.append("分钟");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}

/*
 * Turns a location result into province, city and district on one line and longitude,latitude on
 * the next, and stores the city name in Appl. A null or failed result gives null, and a failure's
 * code and message are logged.
 */
package com.example.bdf.utils;

import com.amap.api.location.AMapLocation;
import com.example.bdf.Appl;

/**
 * Reads a location result: on success the city name goes to Appl and a text of the place is
 * returned; an error is logged and gives null.
 */
public class LocationUtils {
	public static String getLocationStr(AMapLocation location) {
		if (location == null) {
			return null;
		}
		if (location.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
			LogUtils.e("AMapLocation error", location.getErrorCode() + ": " + location.getErrorInfo());
			return null;
		}
		Appl.getAppIns().setCityName(location.getCity());
		return location.getProvince() + location.getCity() + location.getDistrict() + "\n"
				+ location.getLongitude() + "," + location.getLatitude();
	}
}

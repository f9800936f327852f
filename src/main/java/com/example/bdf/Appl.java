/*
 * Makes the running application reachable through getAppIns once onCreate has run. It keeps the
 * chosen city's name and code and the device id as plain fields that screens read and write.
 */
package com.example.bdf;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: holds the chosen city (name and area code) and the device id, and sets up the
 * image loader.
 */
public class Appl extends Application {
	private static Appl appIns;
	private String city;
	private String cityName;
	private String device_id;

	@Override
	public void onCreate() {
		super.onCreate();
		appIns = this;
		// The image loader's shared instance must be initialized here, before any displayImage
		// call elsewhere in the app.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static Appl getAppIns() {
		return appIns;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}
}

/*
 * Displays a picture from an address through the shared image loader, which must be initialized
 * first, and caches it in memory and on disk so later requests can be served from cache.
 */
package com.example.bdf.imageloader;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Shows a picture by its address, with defaultRes while it loads, when the address is empty and
 * when it fails.
 */
public class UniversalImageLoadTool {
	public static void disPlay(String uri, ImageAware imageAware, int defaultRes) {
		DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(defaultRes)
				.showImageForEmptyUri(defaultRes).showImageOnFail(defaultRes).cacheInMemory(true)
				.cacheOnDisk(true).build();
		ImageLoader.getInstance().displayImage(uri, imageAware, options);
	}
}

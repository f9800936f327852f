/*
 * Wraps an ImageView as a target that the image loader can display a picture into.
 */
package com.example.bdf.imageloader;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * The ImageView that the picture at path is shown in.
 */
public class RotateImageViewAware extends ImageViewAware {
	public RotateImageViewAware(ImageView imageView, String path) {
		super(imageView);
	}
}

/*
 * Supplies the gallery's thumbnails from an array of drawable resource ids. Each position gets a
 * new ImageView showing that drawable, stretched to 120 by 100, inside a grey layout padded by one
 * pixel so the grey shows as a border. Both the item and the id of a position are the position
 * itself.
 */
package com.elbera.gun.sounds;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageAdapter extends BaseAdapter {
	private Context ctx;
	int imageBackground;
	int[] pics;
	public ImageAdapter(Context c, int[] p) {
		ctx = c;
		pics=p;
		// The styled attributes must be read before recycle returns the TypedArray; 1 is the
		// fallback id if the theme has no gallery item background.
		TypedArray ta = c.obtainStyledAttributes(R.styleable.Gallery1);
		imageBackground = ta.getResourceId(R.styleable.Gallery1_android_galleryItemBackground, 1);
		ta.recycle();
	}

	
	public int getCount() {
		return pics.length;
	}
	 
	public Object getItem(int position) {
		return position;
	}
	 
	public long getItemId(int position) {
		return position;
	}
 
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView = new ImageView(ctx);
		imageView.setImageResource(pics[position]);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		imageView.setLayoutParams(new Gallery.LayoutParams(120, 100));
		RelativeLayout borderImg = new RelativeLayout(ctx);
		borderImg.setPadding(1 , 1, 1, 1);
		borderImg.setBackgroundColor(0xff808080);
		borderImg.addView(imageView);
		return borderImg;
	}
}

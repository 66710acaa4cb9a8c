/*
 * Plays gun sounds picked from a horizontal gallery. Tapping a thumbnail stores its position in
 * value, shows the matching name and large image, and pauses and resets the shared player. Tapping
 * the large image then releases that player and creates a new one for the sound mapped to value,
 * and may request an interstitial ad. The last player made is released in onDestroy, and the back
 * key finishes the activity only when a network is present.
 */
package com.elbera.gun.sounds;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	private InterstitialAd interstitial;
	AdRequest adRequesti;

	
	ImageView imageView;
	
	Context ct;
	ImageButton moreApss, ifobtn;
	MediaPlayer mPlayer;
	/**
	 * Returns true whenever the connectivity service reports a non-null active network, without
	 * checking whether it is connected.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if (activeNetInfo != null) {

			return true;
		}
		return false;
	}
	/**
	 * Called from the ad listener's onAdLoaded, so the loaded check normally passes there.
	 */
	public void displayInterstitial() {
		// If Ads are loaded, show Interstitial else show nothing.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}
	
	/**
	 * Counts taps on the large image; taps 1, 6, 12, 18 and so on trigger an ad load.
	 */
	public int adscount=0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		interstitial = new InterstitialAd(this);

		// Insert the Ad Unit ID

		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		adRequesti = new AdRequest.Builder().build();

		
		// Hides the status bar for the whole activity window.
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		final Gallery gal = findViewById(R.id.Gallery01); 
		// pics is an instance field initialised before onCreate runs, so the adapter receives the
		// filled array here.
		gal.setAdapter(new ImageAdapter(this,pics));
		
		ct = this;
		// The click handlers call pause and reset or release on mPlayer, so it must exist before they run.
		mPlayer = MediaPlayer.create(ct, R.raw.shotgun);
		// Starting then pausing leaves the player paused, a state from which the pause and reset
		// calls in the item click handler are valid.
		mPlayer.start(); 
		mPlayer.pause();
		
		
		imageView = findViewById(R.id.ImageView01);
		
		
		
		gal.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView parent, View v, int position,
					long id) {
				// Stored in a field because the large image's click handler reads it later to
				// choose the sound.
				value = position;
				TextView tvName=findViewById(R.id.txtName);
				// names is indexed by the same gallery position as pics, so the two arrays must
				// keep the same order.
				tvName.setText(names[value]);	
				
				gal.setGravity(Gravity.CENTER);
				imageView.setImageResource(pics[position]);
				mPlayer.pause();
				// Reset stops the previous sound; the player object stays until the next image tap
				// releases it.
				mPlayer.reset();
				
			}
		});
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				adscount = adscount+1;
				
				// With adscount at 6, 6 % 6 is 0, so a load starts; at 7 it is 1 and nothing is
				// requested.
				if (adscount ==1 || adscount % 6 == 0) {

					interstitial.loadAd(adRequesti);
					// Each load registers a fresh listener that shows the ad as soon as loading
					// finishes.
					interstitial.setAdListener(new AdListener() {
						public void onAdLoaded() {
							displayInterstitial();
						}
					});
				}
			
				// Every case releases the current player before creating the next one, so at most
				// one player is held at a time; a value with no case leaves the current player as
				// it is.
				switch (value) {
				case 0:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.shotgun);
					mPlayer.start();
					break;
				case 1:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.ak47);
					mPlayer.start();
					break;
				case 2:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.aa_12_single);
					mPlayer.start();
					break;
				case 3:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.g36cringtone);
					mPlayer.start();
					break;
				case 4:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.glock);
					mPlayer.start();
					break;
				case 5:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.howa_type_89_ringtone);
					mPlayer.start();
					break;
				case 6:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.lasershot_ringtone);
					mPlayer.start();
					break;
				case 7:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.m14_signle_fire);
					mPlayer.start();
					break;
				case 8:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.m16a4);
					mPlayer.start();
					break;
				case 9:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.steyr_aug);
					mPlayer.start();
					break;
				case 10:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.acr);
					mPlayer.start();
					break;
				case 11:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.fn_browning_hi_power_ringtone);
					mPlayer.start();
					break;
				case 12:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.hk_g3a3_ringtone);
					mPlayer.start();
					break;
				case 13:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.mp5ksinglefire);
					mPlayer.start();
					break;
				case 14:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.m14);
					mPlayer.start();
					break;
				case 15:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.m16);
					mPlayer.start();
					break;
				case 16:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.m93_r_ringtone);
					mPlayer.start();
					break;
				case 17:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.barrett50);
					mPlayer.start();
					break;
				case 18:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.colt_45);
					mPlayer.start();
					break;
				case 19:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.remington_m24_ringtone);
					mPlayer.start();
					break;
				case 20:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.s_and_w_m10_m_and_p_ringtone);
					mPlayer.start();
					break;
				case 21:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.vectorsinglereload);
					mPlayer.start();
					break;
				case 22:
					mPlayer.pause();
					mPlayer.release();
					mPlayer = MediaPlayer.create(ct, R.raw.shotgun);
					mPlayer.start();
					break;

				default:
					break;
				}
			}
		});
	}
	/**
	 * Gallery position last tapped; it starts at 0, so tapping the large image before choosing
	 * plays the shotgun sound.
	 */
	int value;
	String[] names = { "Shotgun","AK47" , "AA-12", "G-36C", "G-3",
			"Howa Type 89", "Laser Riffle", "M 14", "M 16", "Steyr AUG", "ACR",
			"FN-75", "HK G3A3", "M-5", "M-9", "M-19", "MC-96", "Beretta M9",
			"Colt 380", "Remington M24", "Silencer",  };
	/**
	 * Its length sets the gallery's item count through ImageAdapter.getCount.
	 */
	int[] pics = new int[]{R.drawable.shotgun_m3, R.drawable.ak_47, R.drawable.aa_12, R.drawable.g_36c, R.drawable.g3, R.drawable.howa_type89, R.drawable.laser_riffle, R.drawable.m14, R.drawable.m16, R.drawable.styer_aug, R.drawable.acr_1, R.drawable.fn75, R.drawable.hk, R.drawable.m5, R.drawable.m9, R.drawable.m19, R.drawable.mc_96,
			R.drawable.pberetta_92, R.drawable.pcolt380, R.drawable.remingtonderringer, R.drawable.silencer};
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A repeat count of 0 limits this to the first press, ignoring auto-repeats while the key
		// is held.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {

			if (isNetworkAvailable()) {
				
				MainActivity.this.finish();
				
			}

		}
		// Whether or not finish was called, the event still goes to the superclass for the default
		// back handling.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onDestroy() {
		// Releases whichever player the handlers created last.
		mPlayer.release();
		super.onDestroy();
	}

}

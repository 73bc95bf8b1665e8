/*
 * Runs the main screen: one button plays the chosen sound, and another opens a dialog that lists
 * every raw resource as a button. Picking an entry in the dialog sets SongID, relabels the main
 * button, saves the entry's name to shared preferences and closes the dialog. At start-up the
 * saved name is read back into SongID. The activity also loads an adaptive banner ad and follows
 * the lifecycle to pause, resume and destroy it.
 */
package com.ixlefen.bigfailbutton;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TableRow;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.lang.reflect.Field;

public class MainActivity extends AppCompatActivity {
	private static long back_pressed;
	public Button WybierzSong;
	public int SongID;
	public Button AlertByton;
	/**
	 * The field is static, so one player is shared by every instance of this activity. play()
	 * replaces it each time.
	 */
	public static MediaPlayer mediaPlayer;
	public Animation animation;
	public Animation animationduo;
	AlertDialog dialog=null;
	private static final int WRITE_SETTINGS=1;

	private static final String AD_UNIT_ID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private AdView adView;
	private FrameLayout adContainerView;



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// This has to run before the button label is set below, because that label is derived from
		// SongID.
		Odczytulubionych();


		WybierzSong=findViewById(R.id.buttonWyburDzwienku);
		AlertByton=findViewById(R.id.buttonAlert);
		animation= AnimationUtils.loadAnimation(this, R.anim.animbutton);
		animationduo=AnimationUtils.loadAnimation(this,R.anim.animbytonduo);
		mediaPlayer=MediaPlayer.create(this, R.raw.sadtrombone);
		Dekryptor dekryptor=new Dekryptor();
		// for a raw resource this yields its path, e.g. "res/raw/<name>.mp3"
		String nazwa=getResources().getString(SongID);


		WybierzSong.setText(dekryptor.Dekryp(nazwa));

		MobileAds.initialize(this, new OnInitializationCompleteListener()
		{
			@Override
			public void onInitializationComplete(InitializationStatus initializationStatus)
			{        }
		});
		adContainerView=findViewById(R.id.adconMenu);
		// Posting defers loadBanner until after onCreate has returned and the container is
		// attached.
		adContainerView.post(new Runnable()
		{
			@Override
			public void run()
			{
				loadBanner();
			}
		});

	}
	// wybor dzwienku
	public void WybierzDzwienk(View view) {

		view.startAnimation(animation);
		view.startAnimation(animationduo);
		gen();
	}


	public void Alert(View view) {

		view.startAnimation(animation);
		view.startAnimation(animationduo);
		play(SongID);
	}

	/**
	 * Any playing sound is stopped and the old player released before a new one is built for the
	 * given resource. Repeated taps therefore restart the sound instead of layering copies.
	 */
	public void play(int id){
		if (mediaPlayer.isPlaying()){
			mediaPlayer.stop();

		}
		mediaPlayer.release();
		mediaPlayer =MediaPlayer.create(this,id);
		mediaPlayer.start();
	}

	/**
	 * Builds the picker dialog in code. The layers are a padded vertical layout, then a
	 * ScrollView, then a vertical list with one button for each public field of R.raw.
	 */
	public void gen(){
		LinearLayout mainLayout=new LinearLayout(this);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
		mainLayout.setLayoutParams(lp);
		mainLayout.setPadding(10,10,10,10);

		ScrollView scrollView=new ScrollView(this);
		LinearLayout linearLayout=new LinearLayout(this);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setLayoutParams(lp);
		linearLayout.setPadding(8,0,8,0);

		for(final Field field:R.raw.class.getFields()){
			Log.d("appname", field.getName()+":"+getResources().getIdentifier(field.getName(),"string", getPackageName()));
			// The lowercased field name is used twice: as the button label (through Dekryp) and,
			// in the click handler, to look up the field again by reflection.
			final String nazwa=field.getName().toLowerCase();
			Button tempButton= new Button(this);
			final Dekryptor dekryptor=new Dekryptor();
			tempButton.setText(dekryptor.Dekryp(nazwa));

			tempButton.setBackground(getResources().getDrawable(R.drawable.select_button));
			tempButton.setLayoutParams(new TableRow.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT,1));
			tempButton.setPadding(0,10,0,5);
			tempButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v){

					try{
						// The resource id is read from the static field, so the instance argument
						// is null.
						SongID=R.raw.class.getField(nazwa).getInt(null);
						WybierzSong.setText(dekryptor.Dekryp(nazwa));
						// The save happens before the dialog closes. ZamknijAlert relies on
						// dialog, which is assigned further down when the dialog is shown.
						Zapisulubionych(SongID);
						ZamknijAlert();

					}catch( NoSuchFieldException noSuchFieldException ){

					}
					catch(IllegalAccessException illegalAccessException){
						illegalAccessException.printStackTrace();
					}
				}
			});
			linearLayout.addView(tempButton);
		}



		scrollView.addView(linearLayout);
		mainLayout.addView(scrollView);
		AlertDialog.Builder builder=new AlertDialog.Builder(this);
		builder.setView(mainLayout);

		dialog=builder.create();
		dialog.show();

	}
	void ZamknijAlert(){
		dialog.cancel();
	}
	void Zapisulubionych(int id)
	{
		Context context=getApplicationContext();
		SharedPreferences preferences=context.getSharedPreferences("PREFERENCJE_ULUBIONE_BIG_FAIL_BUTTON",android.content.Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=preferences.edit();
		// The entry name is stored rather than the numeric id, which is the form that
		// Odczytulubionych resolves back to an id.
		editor.putString("songName",getResources().getResourceEntryName(id));
		editor.commit();
	}
	void Odczytulubionych()
	{
		SharedPreferences preferences=getSharedPreferences("PREFERENCJE_ULUBIONE_BIG_FAIL_BUTTON",android.content.Context.MODE_PRIVATE);
		// The name is stored, as IDs may change between builds. On first run nothing is stored,
		// and an unknown name finds no ID, so the sad trombone is the default.
		SongID=getResources().getIdentifier(preferences.getString("songName","sadtrombone"),"raw",getPackageName());
		// getIdentifier returns 0 when no raw resource has the stored name.
		if (SongID==0)
		{
			SongID=R.raw.sadtrombone;
		}
	}

	@Override
	public void onBackPressed() {


		// A second press within 4000 ms of the previous one closes the screen. For example,
		// presses at t and t+3000 exit, but a press at t+5000 only shows the toast again. The
		// timestamp is updated on every press.
		if (back_pressed + 4000 > System.currentTimeMillis()) {
			super.onBackPressed();
		}

		else {
			Toast.makeText(getBaseContext(),"Wciśnij jeszcze raz, aby zamknąć!", Toast.LENGTH_SHORT).show();}
		back_pressed = System.currentTimeMillis();
	}

	//_______________________reklamy__________________________
	@Override public void onResume()
	{
		super.onResume();
		if (adView!=null)
		{
			adView.resume();
		}
	}
	@Override public void onPause()
	{
		if (adView!=null)
		{
			adView.pause();
		}
		super.onPause();
	}
	@Override public void onDestroy()
	{
		if (adView!=null)
		{
			adView.destroy();
		}
		if (mediaPlayer!=null)
		{
			mediaPlayer.release();
		}
		super.onDestroy();
	}
	private void loadBanner()
	{
		// A new AdView replaces whatever the container held before.
		adView= new AdView(this);
		adView.setAdUnitId(AD_UNIT_ID);
		adContainerView.removeAllViews();
		adContainerView.addView(adView);
		AdSize adsize= getAdSize();
		adView.setAdSize(adsize);
		AdRequest request=new AdRequest.Builder().build();
		adView.loadAd(request);

	}
	private AdSize getAdSize()
	{
		Display display=getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics= new DisplayMetrics();
		display.getMetrics(outMetrics);

		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// This converts pixels to dp. For example, 1080 px at density 3.0 gives 360 dp, which is
		// the width passed to the adaptive banner size.
		int adWidth =(int)(widthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this,adWidth);

	}

}

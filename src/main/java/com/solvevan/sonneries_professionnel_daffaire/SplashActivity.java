/*
 * Shows a splash screen whose logo animation is picked from an integer resource and starts loading
 * an interstitial ad as soon as the activity is created. The logo is a two-stage button: the first
 * tap stops the animation and tries the ad, and every later tap opens MainActivity. Three small
 * buttons open two store URIs taken from string resources, or a share chooser, in each case
 * through implicit intents. The ad object is created and its load started once in onCreate, and
 * the logo's first tap reads it.
 */
package com.solvevan.sonneries_professionnel_daffaire;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends AppCompatActivity {

    private ImageButton iv_logo;
    private ImageButton ib_help, ib_other_apps, ib_share;
    private Animation rotate, shake_hor, shake_ver;
    private InterstitialAd mInterstitialAd;
    /**
     * Set on the first logo tap and never cleared, so every tap after the first one only
     * navigates, even when no ad was shown.
     */
    private boolean mIsButtonPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);

        iv_logo = findViewById(R.id.iv_logo);
        ib_help = findViewById(R.id.ib_help);
        ib_other_apps = findViewById(R.id.ib_other_apps);
        ib_share = findViewById(R.id.ib_share);
        rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        shake_hor = AnimationUtils.loadAnimation(this, R.anim.shake_horizontal);
        shake_ver = AnimationUtils.loadAnimation(this, R.anim.shake_vertical);
        // The value 1 rotates, 2 shakes horizontally and 3 shakes vertically; with any other value
        // the logo keeps no animation.
        if( getResources().getInteger(R.integer.animation_in_splash) == 2){
            iv_logo.setAnimation(shake_hor);
        } else if( getResources().getInteger(R.integer.animation_in_splash) == 3){
            iv_logo.setAnimation(shake_ver);
        } else if(getResources().getInteger(R.integer.animation_in_splash) == 1){
            iv_logo.setAnimation(rotate);
        }

        // The ad must be assigned before loadInterstitial runs, because that method calls loadAd
        // on the field without a null check.
        mInterstitialAd = newInterstitialAd();
        loadInterstitial();

        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the ad has not finished loading at the first tap, only the animation stops,
                // and the user has to tap again to move on.
                if (!mIsButtonPressed) {
                    // First press: stop the logo animation and show the interstitial if it is ready.
                    iv_logo.setAnimation(null);
                    mIsButtonPressed = true;
                    showInterstitial();
                } else {
                    // Later presses go to the main activity.
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                }
            }
        });

        ib_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ouvrir la page de l'app
                String appUrl = getString(R.string.package_app);

                Intent intentAbout = new Intent(Intent.ACTION_VIEW);
                intentAbout.setData(Uri.parse(appUrl));

                // Checking that some activity resolves the intent keeps startActivity from
                // throwing when nothing on the device can open the URI.
                if (getPackageManager().queryIntentActivities(intentAbout, 0).size() > 0) {
                    // Un navigateur ou google Play est présent sur l'appareil
                    startActivity(intentAbout);
                } else {
                    //Un navigateur n'est pas présent sur l'appareil!
                    Toast.makeText(SplashActivity.this, getResources().getString(R.string.error),
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        ib_other_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //ouvrir google play pour voir les autres app du developpeur
                String appsUrl = getString(R.string.other_app);

                Intent intentApps = new Intent(Intent.ACTION_VIEW);
                intentApps.setData(Uri.parse(appsUrl));

                if (getPackageManager().queryIntentActivities(intentApps, 0).size() > 0) {
                    // Un navigateur ou google Play est présent sur l'appareil
                    startActivity(intentApps);
                } else {
                    //Un navigateur n'est pas présent sur l'appareil!
                    Toast.makeText(SplashActivity.this, getResources().getString(R.string.error),
                            Toast.LENGTH_LONG).show();
                }
            }
        });

        ib_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The share text is the shar_this_app format with the app name filled in, then a
                // space, then the package_app URI, so a format of "Try %s" yields "Try <app name>
                // <package_app>".
                shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.shar_this_app)
                        , getString(R.string.app_name)) + " " + getString(R.string.package_app));

                Intent chooser = Intent.createChooser(shareIntent, getResources().getString(R.string.share_chooser_title));
                startActivity(chooser);
            }
        });

    }

    @Override
    public void onBackPressed() {
        // Only the default behaviour runs, which finishes this activity.
        super.onBackPressed();

    }

                /*****  MES METHODES  **********/
    //============ Les Interstitials ===========
    private InterstitialAd newInterstitialAd() {
        // The ad is tied to this activity and to the unit id held in the string resources.
        InterstitialAd interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));
        // All three callbacks are empty, so a load failure is silent and closing the ad does not
        // navigate; the user must tap the logo again.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdClosed() {
            }
        });
        return interstitialAd;
    }

    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        }
    }

    private void loadInterstitial() {
        // Load the ad.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

}

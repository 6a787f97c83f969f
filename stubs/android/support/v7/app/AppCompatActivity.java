// Stand-in for the support library's AppCompatActivity, whose dependencies are not served here:
// every member that the app calls is the framework Activity's own.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}

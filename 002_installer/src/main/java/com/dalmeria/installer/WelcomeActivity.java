/*
 * Shows the first entry of R.array.steps in the step view. While the activity exists, it receives
 * package added, removed and replaced broadcasts through a PackageReceiver that is given this
 * activity. packageName and installing are package-private, so PackageReceiver and tests in the
 * package can reach them.
 */
package com.dalmeria.installer;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Walks the user through installing one package, following its package broadcasts while it lives.
 */
public class WelcomeActivity extends Activity {
    String packageName;
    boolean installing;
    private PackageReceiver receiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        packageName = getString(R.string.game_package);
        // Steps count from 1: showStep(this, 1) shows steps[0].
        showStep(this, 1);
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry a package: data URI, and a filter without this scheme would
        // match none of them.
        filter.addDataScheme("package");
        receiver = new PackageReceiver(this);
        registerReceiver(receiver, filter);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, which is where receiver gets its value.
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    static void showToast(Activity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    static void showStep(Activity activity, int step) {
        // step must run from 1 to the array length; 0 or anything larger throws
        // ArrayIndexOutOfBoundsException.
        String[] steps = activity.getResources().getStringArray(R.array.steps);
        ((TextView) activity.findViewById(R.id.step)).setText(steps[step - 1]);
    }
}

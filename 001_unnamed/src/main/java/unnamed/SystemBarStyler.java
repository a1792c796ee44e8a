package unnamed;

import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public abstract class SystemBarStyler {

    public abstract void applyWindowStyle(Window window);

    public void applyStyles(BarStyle lightScrim, BarStyle darkScrim, Window window, View view, boolean activityResolver, boolean contentView) {

        // Lets content draw behind the system bars, which are made fully transparent below.
        WindowSupport.setFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);

        InsetsTarget initialPadding = new InsetsTarget(view);
        SessionManager controller;
        // The bar controller is chosen by API level: 35 and up, 30 to 34, or older.
        int version = Build.VERSION.SDK_INT;
        if (version >= 35) {
            controller = new WindowBarControllerApi35(window, initialPadding);
        } else if (version >= 30) {
            controller = new LegacyWindowInsetsController(window, initialPadding);
        } else {
            controller = new WindowBarControllerBase(window, initialPadding);
        }
        // Each bar's light appearance is the inverse of its flag.
        controller.setLightStatusBars(!activityResolver);
        controller.setLightNavigationBars(!contentView);
    }
}

// Stand-in for the Compose runtime/UI: AndroidView: a view made by the factory once per position, the update run on it after each composition.
package unnamed;

import android.view.View;

public final class AndroidView_androidKt {
    public static void AndroidView(OneArgFunction factory, Object modifier, OneArgFunction update, Object composer, int changed, int defaults) {
        Widgets.composer(composer).leaf(context -> (View) factory.invoke(context), factory.getClass(), modifier, view -> {
            if (update != null) {
                update.invoke(view);
            }
        });
    }
}

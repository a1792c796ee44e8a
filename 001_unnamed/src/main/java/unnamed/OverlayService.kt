package unnamed

import kotlin.Unit
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.overflow65537.maafw.punish.R
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.DefaultMonotonicFrameClock
import com.petterp.floatingx.view.FxBasicContainerView
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The overlay control (OverlayControlMode.FLOAT_BALL) over other apps while the overlay is
 * enabled: a ball that shows or hides its panel, which runs and stops the tasks, hides the overlay
 * (disabling it) and, while the run mode is background, shows the run's virtual display (PreviewView).
 */
class OverlayService : Service() {
    private val scope = MainScope()

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        val koin = GlobalContext.get()
        val viewModel = koin.get<AutomationViewModel>()
        val settings = koin.get<SettingsStore>()
        val density = resources.displayMetrics.density
        val panel = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL; visibility = View.GONE }
        val buttons = LinearLayout(this)
        fun button(text: Int, action: () -> Unit) = buttons.addView(Button(this).apply { setText(text); setOnClickListener { action() } })
        button(R.string.overlay_run) { viewModel.onAction(StartTasks(RunnerTarget.Overlay)) }
        button(R.string.overlay_stop) { viewModel.onAction(StopTasks) }
        button(R.string.overlay_hide) { viewModel.onAction(SetOverlayEnabled(false)) }
        panel.addView(buttons)
        // The picture in the shape of the run's display (720p, landscape), in the panel while the run mode is background.
        val preview = PreviewView(this, viewModel, koin.get(), 1280, 720).apply { id = R.id.preview }
        scope.launch {
            settings.inputMode.collect {
                panel.removeView(preview)
                if (it == RunMode.BACKGROUND) panel.addView(preview, LinearLayout.LayoutParams((320 * density).toInt(), (180 * density).toInt()))
            }
        }
        scope.launch { koin.get<PreviewController>().frames.collect { preview.invalidate(); preview.postInvalidateDelayed(PreviewController.MARKER_MILLIS) } }
        val ball = TextView(this).apply {
            setText(R.string.overlay_ball)
            setTextColor(Color.WHITE)
            gravity = Gravity.CENTER
            background = GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.rgb(0x3F, 0x51, 0xB5)) }
            // The panel fades in or out (OverlayToggleTask); a tap while it fades is left alone.
            val host = ViewHost(panel)
            setOnClickListener {
                if (!host.isAnimating()) {
                    host.setAnimating(true)
                    val show = panel.visibility != View.VISIBLE
                    panel.visibility = View.VISIBLE
                    scope.launch(DefaultMonotonicFrameClock) {
                        OverlayToggleTask(true, host, tween(FADE_MILLIS, easing = LinearEasing)) { shown, value ->
                            shown.view.alpha = if (show) value else 1 - value
                            if (!show && value == 1f) shown.view.visibility = View.GONE
                        }
                    }
                }
            }
        }
        val content = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        content.addView(ball, LinearLayout.LayoutParams((56 * density).toInt(), (56 * density).toInt()))
        content.addView(panel)
        FloatingRegistry.install(TAG, FloatingControlImpl(this, content))
        scope.launch {
            settings.overlayEnabled.collect {
                if (!it) {
                    FloatingRegistry.remove(TAG)
                    stopSelf()
                }
            }
        }
    }

    override fun onDestroy() {
        FloatingRegistry.remove(TAG)
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        const val TAG = "overlay"
        const val FADE_MILLIS = 200
    }
}

/** A view that shows or hides by animatable's run from 0 to 1, and whether that run goes on. */
class ViewHost(val view: View) {
    val animatable = Animatable(0f)
    private var animating = false

    fun isAnimating() = animating

    fun setAnimating(animating: Boolean) {
        this.animating = animating
    }
}

/** Told each frame of a ViewHost's run. */
fun interface ProgressListener {
    fun onFrame(host: ViewHost, value: Float)
}

/** A floating control over other apps. */
interface FloatingControl {
    fun cancel()
}

/** The floating controls shown, by tag. */
object FloatingRegistry {
    private val controls = mutableMapOf<String, FloatingControl>()

    @JvmStatic
    fun control(tag: String): FloatingControl? = controls[tag]

    fun install(tag: String, control: FloatingControl) {
        controls.remove(tag)?.cancel()
        controls[tag] = control
    }

    fun remove(tag: String) = controls.remove(tag)?.cancel()
}

/** Shows its content in a window of its own over other apps, until cancelled; it takes no keys until asked to. */
class FloatingControlImpl(context: Context, content: View) : FloatingControl {
    private val windows = context.getSystemService(WindowManager::class.java)!!
    val view = FxBasicContainerView(context)

    init {
        view.addView(content)
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT,
        )
        params.gravity = Gravity.TOP or Gravity.START
        windows.addView(view, params)
    }

    /** What holds the view: the control itself. */
    fun provider() = this

    override fun cancel() = windows.removeView(view)
}

/** Kind 0: brings up the keyboard for the view touched in a floating control that now takes keys. */
class ViewRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        view.requestFocus()
        view.context.getSystemService(InputMethodManager::class.java)!!.showSoftInput(view, 0)
    }
}

/** A list in a popup window: a press held inside it runs pendingRunnable (see FloatingTouchListener). */
class PopupListWindow(@JvmField val popupWindow: PopupWindow?, @JvmField val pendingRunnable: PopupRunnable) {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}

/** What a popup runs after a held press. */
class PopupRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}

package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.widget.FrameLayout

/**
 * The virtual display's picture: its surface is handed to the view model (AttachSurface and
 * DetachSurface) and so to the display; a touch on it goes through to the display (PreviewTouch),
 * scaled from the view's size to the display's, and the markers of the touches that landed are
 * drawn over it.
 */
class PreviewView(
    context: Context,
    private val viewModel: AutomationViewModel,
    private val preview: PreviewController,
    private val displayWidth: Int,
    private val displayHeight: Int,
) : FrameLayout(context), SurfaceHolder.Callback {
    val surfaceView = SurfaceView(context)
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.argb(160, 255, 64, 64) }

    init {
        surfaceView.holder.addCallback(this)
        addView(surfaceView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        setWillNotDraw(false)
    }

    override fun surfaceCreated(holder: SurfaceHolder) = viewModel.onAction(AttachSurface(holder.surface))

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

    override fun surfaceDestroyed(holder: SurfaceHolder) = viewModel.onAction(DetachSurface)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> TouchAction.Down
            MotionEvent.ACTION_MOVE -> TouchAction.Move
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> TouchAction.Up
            else -> return true
        }
        viewModel.onAction(PreviewTouch(action, event.x * displayWidth / width, event.y * displayHeight / height))
        return true
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        val now = System.currentTimeMillis()
        for (marker in preview.frames.value) {
            marker as PreviewTouchMarker
            if (now - marker.createdAtMillis >= PreviewController.MARKER_MILLIS) continue
            canvas.drawCircle(marker.touchX.toFloat() * width / displayWidth, marker.touchY.toFloat() * height / displayHeight, 12 * resources.displayMetrics.density, markerPaint)
        }
    }
}

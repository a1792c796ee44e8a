/*
 * Suspending helpers for Compose animations and press interactions: OverlayToggleTask animates a
 * host's animatable to 1 with per-frame callbacks, animateToggle animates to 1 or 0 and then calls
 * onFinished, and finishPress ends a stored press.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState

suspend fun OverlayToggleTask(
    resetFirst: Boolean,
    host: ViewHost,
    spec: AnimationSpec<Float>,
    listener: ProgressListener,
) {
    try {
        if (resetFirst) {
            host.animatable.snapTo(0f)
        }
        host.animatable.animateTo(1f, spec) {
            listener.onFrame(host, value)
        }
    } finally {
        // Runs in finally, so the animating flag is cleared even when the animation is cancelled
        // or throws.
        host.setAnimating(false)
    }
}

suspend fun animateToggle(
    animatable: Animatable<Float, AnimationVector1D>,
    visible: Boolean,
    spec: AnimationSpec<Float>,
    onFinished: () -> Unit,
) {
    animatable.animateTo(if (visible) 1f else 0f, spec)
    onFinished()
}

suspend fun finishPress(
    pressState: MutableState<PressInteraction.Press?>,
    released: Boolean,
    interactionSource: MutableInteractionSource?,
) {
    val press = pressState.value ?: return
    // A release reports the press as completed; otherwise it is reported as cancelled.
    val interaction: Interaction = if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
    if (interactionSource != null) {
        interactionSource.emit(interaction)
    }
    // Cleared even when there is no source, so a repeated call finds no press and returns early.
    pressState.value = null
}

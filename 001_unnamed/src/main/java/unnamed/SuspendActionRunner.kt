package unnamed

import androidx.compose.foundation.interaction.PressInteraction.Cancel as ActionCancelEvent
import androidx.compose.foundation.interaction.PressInteraction.Press as ActionEvent
import androidx.compose.foundation.interaction.PressInteraction.Release as ActionReleaseEvent

private suspend fun SuspendActionRunner(owner: InteractionOwner, action: ActionEvent, variant: Int) {
    // Without an events sink nothing is emitted; variants 0 and 1 both emit a release.
    val v = owner.events ?: return
    when (variant) {
        0 -> v.emit(ActionReleaseEvent(action))
        1 -> v.emit(ActionReleaseEvent(action))
        2 -> v.emit(action)
        else -> v.emit(ActionCancelEvent(action))
    }
}

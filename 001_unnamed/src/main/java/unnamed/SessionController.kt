package unnamed

import kotlinx.coroutines.launch

class SessionController : ModifierNode(), PointerInputNode {

    lateinit var sink: InteractionSink

    var session: HoverEnter? = null

    suspend fun openSession() {
        // A second open while a session exists does nothing, so only one session is sent to the
        // sink; it is kept before the send suspends, so an open during the send sees it too.
        if (session == null) {
            val action = HoverEnter()
            session = action
            sink.a(action)
        }
    }

    suspend fun closeSessionAsync() {
        session?.let {
            session = null
            sink.a(HoverExit(it))
        }
    }

    override fun I0() {
        closeSession()
    }

    override fun K(e: PointerEvent, f: PointerPass, l: Long) {
        if (f == PointerPass.Main) {
            // Event types 4 and 5 open and close the session.
            when (e.f) {
                4 -> D0().launch { openSession() }
                5 -> D0().launch { closeSessionAsync() }
            }
        }
    }

    /**
     * Not suspending, so I0 and n0, which are plain overrides, can end the session directly.
     */
    fun closeSession() {
        session?.let {
            sink.b(HoverExit(it))
            session = null
        }
    }

    override fun n0() {
        closeSession()
    }
}

package unnamed

import kotlinx.coroutines.launch

class SessionController : xb2(), o23 {

    lateinit var sink: qd2

    var session: bf1? = null

    suspend fun openSession() {
        // A second open while a session exists does nothing, so only one session is sent to the
        // sink; it is kept before the send suspends, so an open during the send sees it too.
        if (session == null) {
            val action = bf1()
            session = action
            sink.a(action)
        }
    }

    suspend fun closeSessionAsync() {
        session?.let {
            session = null
            sink.a(cf1(it))
        }
    }

    override fun I0() {
        closeSession()
    }

    override fun K(e: e23, f: f23, l: Long) {
        if (f == f23.Main) {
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
            sink.b(cf1(it))
            session = null
        }
    }

    override fun n0() {
        closeSession()
    }
}

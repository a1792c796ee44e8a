/*
 * Runs one of eleven suspend bodies chosen by kind, each written as a resumable state machine over
 * label. h makes a fresh instance through q and starts it with s(Unit); q copies the captured
 * slots into a new instance for a given completion; s dispatches first on kind and then on label.
 * Across a suspension, every value a body still needs is parked in first, second or third, so a
 * resumed call rebuilds its locals from those slots. The bodies cover scroll-capture bounds, flow
 * collection, task submission, content loading, text-classifier setup, focus-body text,
 * root-service binding, single-active-session jobs and a worker receive loop. Each body sets label
 * before its suspending call, so the value later passed to s is read as that call's result.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.os.IBinder
import android.view.ScrollCaptureSession
import android.view.textclassifier.TextClassifier
import com.cyrelio.maafw.root.RootServiceBootstrapRegistry
import java.io.File
import java.util.Objects
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.Dispatchers

/**
 * Suspend lambda whose body is selected by [kind]; [label] holds the resume point
 * and [first]..[fourth] hold the captured values of the selected body.
 */
class StatefulCoroutineLambda : CompiledSuspendLambda, q81 {
    /**
     * Resume point within the body chosen by kind. A value of 0 starts a body, and each branch
     * stores the next value just before a call that can return COROUTINE_SUSPENDED. Any value that
     * a branch's when does not list goes to the resume-before-invoke path.
     */
    @JvmField
    var label: Int = 0

    /**
     * Chooses the body in q and s. Values 0 to 9 select their own branch, and any other value,
     * such as the 10 set by the Worker constructor, selects the worker loop. It is fixed at
     * construction, and q passes it on unchanged.
     */
    @JvmField
    val kind: Int

    /**
     * Read-only captured slot. Depending on kind, it holds the scoped target, the consumer, the
     * collect state, the task name, the UiValue, a block, the resolver, the awaited binder or the
     * Worker.
     */
    @JvmField
    val fourth: Any?

    @JvmField
    var first: Any? = null

    /**
     * Holds a captured value for some kinds, such as kind 3's block and kind 8's launch key, which
     * is compared with the pending launch token. Kinds 6 and 7 also use it to park a value across
     * a suspension.
     */
    @JvmField
    var second: Any? = null

    /**
     * Captured slot for kinds 0 to 9. Kind 10 also parks the work target here across a receive and
     * clears it before Worker.d.
     */
    @JvmField
    var third: Any? = null

    /**
     * Worker-loop form with kind 10 and the Worker in fourth. q fills first with the receiving
     * scope.
     */
    constructor(worker: Worker, completion: Continuation<Any?>) : super(2, completion) {
        kind = 10
        fourth = worker
    }

    /**
     * Two-value form whose values land in third and fourth. This is where kinds 6 and 7 read their
     * holder or text and their block or resolver.
     */
    constructor(third: Any?, fourth: Any?, completion: Continuation<Any?>, kind: Int) : super(2, completion) {
        this.kind = kind
        this.third = third
        this.fourth = fourth
    }

    /**
     * Three-value form filling second, third and fourth. Kinds 0, 4, 8 and 9 are built with it,
     * and for kinds 0, 8 and 9 q then stores the receiver in first.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, completion: Continuation<Any?>, kind: Int) : super(2, completion) {
        this.kind = kind
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Task form for kind 3. The runner goes in third and the block in second, matching where s
     * reads them, and the name in fourth labels the failure log.
     */
    constructor(runner: TaskRunner, block: m81, name: String, completion: Continuation<Any?>) : super(2, completion) {
        kind = 3
        third = runner
        second = block
        fourth = name
    }

    /**
     * Full form for kinds 1, 2 and 5, whose four inputs are all captured and which take no
     * receiver.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, completion: Continuation<Any?>, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Starts one run: q makes a fresh instance bound to continuation, and s(Unit) drives it from
     * label 0. The receiver must cast to BodyScope for kind 0 and to a non-null ContextScope for
     * every other kind. This holds even for kinds whose q ignores the receiver, so a null or
     * mismatched receiver throws before any body runs.
     */
    override fun h(receiver: Any?, continuation: Any?): Any? {
        val unit = Unit
        return when (kind) {
            0 -> {
                (q(continuation as Continuation<Any?>, receiver as BodyScope) as StatefulCoroutineLambda).s(unit)
                COROUTINE_SUSPENDED
            }
            else -> (q(continuation as Continuation<Any?>, receiver as ContextScope) as StatefulCoroutineLambda).s(unit)
        }
    }

    /**
     * Builds a new instance per call with the same kind, the same captured slots and the given
     * completion, so this instance acts as a template and is not itself advanced. Kinds 0, 3, 8, 9
     * and 10 keep value in first as their receiver; the other kinds drop it. The casts check each
     * slot's type at copy time, so a mismatched capture fails here rather than on resumption.
     */
    override fun q(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        val captured = fourth
        when (kind) {
            0 -> {
                val lambda = StatefulCoroutineLambda(second as m81, third as ScopedBodySettings, captured as ScopedBodyTarget, completion, 0)
                lambda.first = value
                return lambda
            }
            1 -> return StatefulCoroutineLambda(
                first as ScrollCaptureHandler,
                second as ScrollCaptureSession,
                third as Rect,
                captured as Consumer<*>,
                completion,
                1,
            )
            2 -> return StatefulCoroutineLambda(first as SourceFlow, second as m81, third as CollectTarget, captured as CollectState, completion, 2)
            3 -> {
                val lambda = StatefulCoroutineLambda(third as TaskRunner, second as m81, captured as String, completion)
                lambda.first = value
                return lambda
            }
            4 -> return StatefulCoroutineLambda(second as Context, third as String, captured as UiValue, completion, 4)
            5 -> return StatefulCoroutineLambda(first as ValueTransfer, second as ValueSource, third as ValueTarget, captured as q81, completion, 5)
            6 -> return StatefulCoroutineLambda(third as ClassifierHolder, captured as q81, completion, 6)
            7 -> return StatefulCoroutineLambda(third as String, captured as FocusBodyResolver, completion, 7)
            8 -> {
                val lambda = StatefulCoroutineLambda(
                    second as String,
                    third as ServiceConnectionListener,
                    captured as AwaitedBinder,
                    completion,
                    8,
                )
                lambda.first = value
                return lambda
            }
            9 -> {
                val lambda = StatefulCoroutineLambda(second as m81, third as AtomicReference<*>, captured as q81, completion, 9)
                lambda.first = value
                return lambda
            }
            else -> {
                val lambda = StatefulCoroutineLambda(captured as Worker, completion)
                lambda.first = value
                return lambda
            }
        }
    }

    /**
     * Advances the body chosen by kind from the stored label, taking result as the value of the
     * call that suspended. It returns COROUTINE_SUSPENDED when the body pauses again and the
     * body's result once it completes. A label that a kind does not expect goes to
     * CompiledThrows.s with the resume-before-invoke message, and s then returns null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun s(result: Any?): Any? {
        var current = result
        when (kind) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureRethrow.l(current)
                        val scope = first as BodyScope
                        val body = ScopedBody(scope, second as m81, third as ScopedBodySettings, fourth as ScopedBodyTarget, null, 0)
                        label = 1
                        // label becomes 1 before ScopeRunner.v, so a resumption takes branch 1,
                        // which only checks the resumed value.
                        if (ScopeRunner.v(body, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureRethrow.l(current)
                    else -> {
                        CompiledThrows.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                CompiledThrows.b()
                return null
            }
            1 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureRethrow.l(current)
                        val callback = first as ScrollCaptureHandler
                        val session = second as ScrollCaptureSession
                        val rect = third as Rect
                        // The Rect's four edges are copied into PixelRect for the callback, and the
                        // returned PixelRect is converted back for the consumer.
                        val bounds = PixelRect(rect.left, rect.top, rect.right, rect.bottom)
                        label = 1
                        // Example: a Rect of (0, 0, 100, 50) is passed as PixelRect(0, 0, 100,
                        // 50). The resulting PixelRect arrives either directly here or, after a
                        // pause, as branch 1's resumed value, so both paths meet at the cast
                        // below.
                        current = ScrollCaptureHandler.a(callback, session, bounds, this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureRethrow.l(current)
                    else -> {
                        CompiledThrows.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val bounds = current as PixelRect
                (fourth as Consumer<Any?>).accept(PixelRects.I(bounds))
                return Unit
            }
            2 -> {
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureRethrow.l(current)
                        val source = first as SourceFlow
                        val block = second as m81
                        val target = third as CollectTarget
                        val state = fourth as CollectState
                        label = 1
                        // The source is wrapped in PassThroughFlow with 0 and handed to
                        // TimeLimits.v. The MappingCollector receives all four captured values and
                        // 1. The body ends with Unit after this call returns, or after branch 1 on
                        // resumption.
                        val collected = TimeLimits.v(PassThroughFlow(source, 0)).a(MappingCollector(source, block, target, state, 1), this)
                        if (collected === suspended) {
                            return suspended
                        }
                    }
                    1 -> FailureRethrow.l(current)
                    else -> {
                        CompiledThrows.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return unit
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureRethrow.l(current)
                        val runner = third as TaskRunner
                        val block = second as m81
                        // A failing submit is wrapped as a Failure instead of thrown, so it reaches the
                        // logging below.
                        current = try {
                            val queue = runner.queue
                            val task = TaskBlockLambda(12, null, block)
                            // The receiver slot is cleared before suspending, because nothing
                            // after the submit reads it.
                            first = null
                            label = 1
                            val outcome = queue.submit(task, this)
                            if (outcome === suspended) {
                                return suspended
                            }
                            outcome
                        } catch (e: Throwable) {
                            Failure(e)
                        }
                    }
                    1 -> {
                        // The resumed value is checked inside try, so anything thrown by that
                        // check becomes a Failure, just like a throw from submit in branch 0.
                        current = try {
                            FailureRethrow.l(current)
                            current
                        } catch (e: Throwable) {
                            Failure(e)
                        }
                    }
                    else -> {
                        CompiledThrows.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val name = fourth as String
                // If Results.exceptionOrNull finds an error, it is logged as '<name> failed'. For
                // example, a task named sync logs 'sync failed'. The return value is null for a
                // Failure and otherwise the result itself.
                val error = Results.exceptionOrNull(current)
                if (error != null) {
                    LogForest.a.k(error, "%s failed", name)
                }
                return if (current !is Failure) current else null
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val state: UiValue
                when (label) {
                    0 -> {
                        FailureRethrow.l(current)
                        state = fourth as UiValue
                        val companion = ContentStore.Companion
                        val context = second as Context
                        // Lazily creates the process-wide store with double-checked locking
                        var store = ContentStore.instance
                        if (store == null) {
                            synchronized(companion) {
                                store = ContentStore.instance
                                if (store == null) {
                                    // requireNonNull makes a null applicationContext throw
                                    // NullPointerException before anything is stored in
                                    // ContentStore.instance.
                                    store = ContentStore(Objects.requireNonNull(context.applicationContext))
                                    ContentStore.instance = store
                                }
                            }
                        }
                        val key = third as String
                        // state is parked in first just before the load, because branch 1 gets it
                        // back from there.
                        first = state
                        label = 1
                        // The load runs as TaskBlockLambda kind 11 on Dispatchers.IO with the
                        // store and key. Its result is the value written to state.value.
                        val loaded = ContextSwitch.x0(Dispatchers.IO, TaskBlockLambda(store, key, null, 11), this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        current = loaded
                    }
                    1 -> {
                        state = first as UiValue
                        FailureRethrow.l(current)
                    }
                    else -> {
                        CompiledThrows.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A loaded value that is not a String throws ClassCastException here, and
                // state.value is left unchanged.
                state.value = current as String
                return Unit
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureRethrow.l(current)
                        val owner = first as ValueTransfer
                        val source = second as ValueSource
                        val target = third as ValueTarget
                        val block = fourth as q81
                        label = 1
                        // The result of ValueTransfer.a is returned as is, COROUTINE_SUSPENDED
                        // included. On resumption, branch 1 returns the value it was resumed with.
                        current = ValueTransfer.a(owner, source, target, block, this)
                        if (current === suspended) {
                            current = suspended
                        }
                    }
                    1 -> FailureRethrow.l(current)
                    else -> {
                        CompiledThrows.s("call to 'resume' before 'invoke' with coroutine")
                        current = null
                    }
                }
                return current
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val mutex: SuspendMutex
                var classifier: TextClassifier? = null
                when (label) {
                    0, 1 -> {
                        val holder: ClassifierHolder
                        if (label == 0) {
                            FailureRethrow.l(current)
                            holder = third as ClassifierHolder
                            // holder.e is parked in first and the holder in second, so that branch
                            // 1 can carry on after mutex.e pauses.
                            mutex = holder.e
                            first = mutex
                            second = holder
                            label = 1
                            if (mutex.e(this) === suspended) {
                                return suspended
                            }
                        } else {
                            holder = second as ClassifierHolder
                            mutex = first as SuspendMutex
                            FailureRethrow.l(current)
                        }
                        val created: Any?
                        try {
                            val existing = holder.f
                            // An existing classifier is reused only while it is not destroyed.
                            // Otherwise, a ClassifierFactory built with 3 and the holder is passed
                            // with 300L to TimeLimits.y.
                            if (existing != null && !existing.isDestroyed) {
                                classifier = existing
                                created = null
                            } else {
                                val factory = ClassifierFactory(3, null, holder)
                                // Only the mutex is kept for branch 2. The holder slot is cleared
                                // because nothing after creation reads it.
                                first = mutex
                                second = null
                                label = 2
                                created = TimeLimits.y(300L, factory, this)
                            }
                        } catch (e: Throwable) {
                            // This handler and the ones below call mutex.h(null) before
                            // rethrowing, matching the call made on the normal path once a
                            // classifier is in hand.
                            mutex.h(null)
                            throw e
                        }
                        // classifier is still null only on the creation path, so created is
                        // examined just then. A null created value passes the nullable cast and
                        // goes on as a null classifier.
                        if (classifier == null) {
                            if (created === suspended) {
                                return suspended
                            }
                            try {
                                classifier = created as TextClassifier?
                            } catch (e: Throwable) {
                                mutex.h(null)
                                throw e
                            }
                        }
                    }
                    2 -> {
                        mutex = first as SuspendMutex
                        try {
                            FailureRethrow.l(current)
                            classifier = current as TextClassifier?
                        } catch (e: Throwable) {
                            mutex.h(null)
                            throw e
                        }
                    }
                    3 -> {
                        FailureRethrow.l(current)
                        return current
                    }
                    else -> {
                        CompiledThrows.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // mutex.h(null) is called before the final step, so the call below runs after the
                // section entered through mutex.e has been left.
                mutex.h(null)
                // The value from o with the classifier, the captured q81, null and 26 is passed
                // with 200L to TimeLimits.y. Label 3 makes a resumption return that call's result
                // directly.
                val block = o(classifier, fourth as q81, null, 26)
                first = null
                second = null
                label = 3
                return TimeLimits.y(200L, block, this)
            }
            7 -> {
                val resolver = fourth as FocusBodyResolver
                var placeholder = "{image}"
                var body = third as String
                val suspended = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        FailureRethrow.l(current)
                        // The placeholder check is case-sensitive, so a body containing {IMAGE}
                        // takes the file-path route.
                        if (!body.contains("{image}", false)) {
                            // Without an image placeholder the body may be a path to a file holding the text
                            val read: Any? = try {
                                val dir = resolver.storage.baseDir()
                                // A leading ./ is removed once, so ./notes.txt and notes.txt both
                                // resolve to notes.txt under baseDir. A body that names no regular
                                // file is returned unchanged.
                                val file = File(dir, body.removePrefix("./"))
                                if (file.isFile) {
                                    file.readText(Charsets.UTF_8)
                                } else {
                                    body
                                }
                            } catch (e: Throwable) {
                                Failure(e)
                            }
                            val error = Results.exceptionOrNull(read)
                            if (error == null) {
                                return read as String
                            }
                            // An error from baseDir or from the read is logged with the body, and
                            // the body itself is then returned as the text.
                            LogForest.a.k(error, "focus body read failed for file path: %s", body)
                            return body
                        }
                        // body and placeholder are parked for branch 1, which passes them to replace
                        // with the resolved value.
                        first = body
                        second = "{image}"
                        label = 1
                        current = FocusBodyResolver.resolveImage(resolver, this)
                        if (current === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        placeholder = second as String
                        body = first as String
                        FailureRethrow.l(current)
                    }
                    else -> {
                        CompiledThrows.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Every occurrence is replaced: 'A {image} B {image}' with a resolved value of 'x'
                // becomes 'A x B x'. A resolved value that is not a String throws
                // ClassCastException.
                return body.replace(placeholder, current as String)
            }
            8 -> {
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                val outcome: Any?
                when (label) {
                    0, 1 -> {
                        if (label == 0) {
                            FailureRethrow.l(current)
                            // The launch for this key runs on Dispatchers.IO as
                            // BootstrapLaunchLambda mode 1. Label 1 routes a resumption into the
                            // shared code after this if.
                            val launch = BootstrapLaunchLambda(second as String, null, 1)
                            label = 1
                            current = ContextSwitch.x0(Dispatchers.IO, launch, this)
                            if (current === suspended) {
                                return suspended
                            }
                        } else {
                            FailureRethrow.l(current)
                        }
                        val key = second as String
                        // The launch result is read from ResultBox's f field. Its failure is checked
                        // only after the token check, so a replaced launch exits quietly.
                        val launchResult = (current as ResultBox).f
                        // A newer launch replaced this one; drop the stale bootstrap registration
                        if (RootServiceConnector.pendingLaunch?.token != key) {
                            RootServiceBootstrapRegistry.unregister(key)
                            return unit
                        }
                        val launchError = Results.exceptionOrNull(launchResult)
                        if (launchError != null) {
                            // This launch is still the pending one, so it is cleared before the
                            // key is unregistered and the failure is reported through onFailed.
                            RootServiceConnector.pendingLaunch = null
                            RootServiceBootstrapRegistry.unregister(key)
                            (third as ServiceConnectionHandler).onFailed(RootServiceConnector.serviceKey, launchError)
                            return unit
                        }
                        val deferred = fourth as AwaitedBinder
                        // Failures of the wait, including a thrown one, are wrapped as a Failure and
                        // take the error path below instead of propagating.
                        outcome = try {
                            val await = BinderAwaitLambda(deferred, null, 1)
                            // The receiver slot is cleared before the wait; only second, third and
                            // fourth are read after it.
                            first = null
                            label = 2
                            // BinderAwaitLambda mode 1 over the captured deferred is passed with
                            // 15000L to TimeLimits.x. Branch 2 applies the same Failure wrapping
                            // to a resumed result.
                            current = TimeLimits.x(15000L, await, this)
                            if (current === suspended) {
                                return suspended
                            }
                            current as IBinder
                        } catch (e: Throwable) {
                            Failure(e)
                        }
                    }
                    2 -> {
                        outcome = try {
                            FailureRethrow.l(current)
                            current as IBinder
                        } catch (e: Throwable) {
                            Failure(e)
                        }
                    }
                    else -> {
                        CompiledThrows.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val key = second as String
                // The listener must also be a ServiceConnectionHandler, because onConnected and
                // onFailed are reached through that cast.
                val listener = third as ServiceConnectionListener
                if (outcome !is Failure) {
                    val binder = outcome as IBinder
                    // The token is checked again after the wait, because the pending launch may
                    // have changed meanwhile. A binder from a replaced launch is dropped without
                    // any callback.
                    if (RootServiceConnector.pendingLaunch?.token != key) {
                        RootServiceBootstrapRegistry.unregister(key)
                    } else {
                        try {
                            // A failure to link the death handler is only logged, and the
                            // connection is still reported through onConnected.
                            binder.linkToDeath(BinderDeathHandler(0, listener), 0)
                        } catch (e: Exception) {
                            LogForest.a.k(e, "Failed to link to death for root binder")
                        }
                        LogForest.a.e("RemoteService connected by root bootstrap")
                        (listener as ServiceConnectionHandler).onConnected(RootServiceConnector.serviceKey, binder)
                    }
                }
                // Example: if the wait throws, outcome becomes a Failure and the success block is
                // skipped. When an error is found, the key is unregistered, and onFailed and the
                // debug-log dump follow only if the key is still the pending token.
                val error = Results.exceptionOrNull(outcome)
                if (error != null) {
                    RootServiceBootstrapRegistry.unregister(key)
                    if (RootServiceConnector.pendingLaunch?.token == key) {
                        RootServiceConnector.pendingLaunch = null
                        val debugDir = AppPaths.DEBUG_DIR
                        // mkdirs runs before the file check, so a missing debug directory leads
                        // only to the not-found message.
                        debugDir.mkdirs()
                        val logFile = File(debugDir, "root_launch_debug.log")
                        // A missing file, an unreadable file and a blank file each log a different
                        // message. A read failure is wrapped as a Failure and treated like an empty
                        // file.
                        if (!logFile.exists()) {
                            LogForest.a.b("Root launch debug log not found: %s", logFile.absolutePath)
                        } else {
                            val text: Any? = try {
                                logFile.readText(Charsets.UTF_8).trim()
                            } catch (e: Throwable) {
                                Failure(e)
                            }
                            val content = (if (text !is Failure) text else null) as String?
                            if (content != null && !content.isBlank()) {
                                LogForest.a.b("Root launch debug log (%s):\n%s", logFile.absolutePath, content)
                            } else {
                                LogForest.a.b("Root launch debug log is empty (launcher may have crashed before opening it)")
                            }
                        }
                        (listener as ServiceConnectionHandler).onFailed(RootServiceConnector.serviceKey, error)
                    }
                }
                return unit
            }
            9 -> {
                val sessionRef = third as AtomicReference<JobSession?>
                val suspended = COROUTINE_SUSPENDED
                val session: JobSession
                when (label) {
                    0 -> {
                        FailureRethrow.l(current)
                        val scope = first as ContextScope
                        // The session takes Jobs.C of the scope's l() and the captured block's
                        // k(scope). A later run passes its a field to Jobs.n, and its b field
                        // becomes the block's receiver.
                        session = JobSession(Jobs.C(scope.l()), (second as m81).k(scope))
                        // Cancel the previous session before running the new one
                        val previous = sessionRef.getAndSet(session)
                        if (previous != null) {
                            val job = previous.a
                            first = session
                            label = 1
                            // The new session is already published. The previous job is awaited
                            // through Jobs.n before the block runs, with the session parked in
                            // first for branch 1.
                            if (Jobs.n(job, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    // Resumed after the previous session's job was handed to Jobs.n; the session
                    // comes back from first.
                    1 -> {
                        session = first as JobSession
                        FailureRethrow.l(current)
                    }
                    2 -> {
                        session = first as JobSession
                        try {
                            FailureRethrow.l(current)
                        } catch (e: Throwable) {
                            // The loop clears the reference only while it still holds this
                            // session. If a newer run has replaced it, compareAndSet fails, get no
                            // longer matches, and the loop ends with the newer session left in
                            // place.
                            while (!sessionRef.compareAndSet(session, null) && sessionRef.get() === session) {
                            }
                            throw e
                        }
                        while (!sessionRef.compareAndSet(session, null) && sessionRef.get() === session) {
                        }
                        return current
                    }
                    else -> {
                        CompiledThrows.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Example: with runs A and then B, B's getAndSet returns A, A's job goes to
                // Jobs.n, and then B's block runs. When B finishes, the reference is reset to null
                // unless a run C has already replaced B.
                try {
                    val block = fourth as q81
                    val value = session.b
                    first = session
                    label = 2
                    // first keeps the session for branch 2, which clears the reference on
                    // resumption whether the block ended with a value or threw.
                    current = block.h(value, this)
                } catch (e: Throwable) {
                    while (!sessionRef.compareAndSet(session, null) && sessionRef.get() === session) {
                    }
                    throw e
                }
                if (current === suspended) {
                    return suspended
                }
                while (!sessionRef.compareAndSet(session, null) && sessionRef.get() === session) {
                }
                return current
            }
            else -> {
                val worker = fourth as Worker
                val suspended = COROUTINE_SUSPENDED
                val scope: ContextScope
                when (label) {
                    0 -> {
                        FailureRethrow.l(current)
                        // A fresh run goes straight to the receive loop with the scope that q
                        // stored in first.
                        scope = first as ContextScope
                    }
                    1 -> {
                        // Resumed after a receive: the item goes to the target and owner parked at
                        // receive time, not to a fresh read of worker.a.
                        val target = third as WorkHandler
                        val owner = second as Worker
                        scope = first as ContextScope
                        try {
                            FailureRethrow.l(current)
                            val item = current as WorkItem
                            first = scope
                            // second and third are cleared before the hand-off, so only the scope
                            // is held while Worker.d runs.
                            second = null
                            third = null
                            label = 2
                            if (Worker.d(owner, target, item, this) === suspended) {
                                return suspended
                            }
                        } catch (e: Throwable) {
                            // Each handler sets worker.g to null before rethrowing, as the normal
                            // exit after the loop does.
                            worker.g = null
                            throw e
                        }
                    }
                    2 -> {
                        scope = first as ContextScope
                        try {
                            FailureRethrow.l(current)
                        } catch (e: Throwable) {
                            worker.g = null
                            throw e
                        }
                    }
                    else -> {
                        CompiledThrows.s("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Receive and handle items until the scope is no longer active
                try {
                    // Jobs.G over scope.l() is checked before each receive; once it returns false,
                    // the loop ends and s returns Unit.
                    while (Jobs.G(scope.l())) {
                        val target = worker.a
                        val channel = worker.f
                        // scope, worker and target are parked across the receive so branch 1 can
                        // hand the item to Worker.d.
                        first = scope
                        second = worker
                        third = target
                        label = 1
                        val received = ChannelReceive.H(channel, this)
                        if (received === suspended) {
                            return suspended
                        }
                        // A received value that is not a WorkItem throws ClassCastException, which
                        // goes through the handler below.
                        val item = received as WorkItem
                        first = scope
                        second = null
                        third = null
                        label = 2
                        if (Worker.d(worker, target, item, this) === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    worker.g = null
                    throw e
                }
                worker.g = null
                return Unit
            }
        }
    }
}

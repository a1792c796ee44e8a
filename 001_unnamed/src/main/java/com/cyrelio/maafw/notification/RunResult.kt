package com.cyrelio.maafw.notification

import unnamed.RunNotificationKind

/** A run's notification: its title and body (messages or text), whether it tells of an error, and its kind. */
class RunResult(val title: Any, val body: Any, val isError: Boolean, val category: RunNotificationKind)

package com.cyrelio.maafw.service

import android.app.NotificationManager

/**
 * NotificationManager.canPostPromotedNotifications of API 36, which the SDK the app compiles
 * against lacks: called on such a system only.
 */
fun NotificationManager.canPostPromotedNotifications(): Boolean =
    javaClass.getMethod("canPostPromotedNotifications").invoke(this) as Boolean

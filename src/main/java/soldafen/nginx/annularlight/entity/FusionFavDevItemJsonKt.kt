/*
 * Open-status codes, 0 closed and 1 open, exposed to Java as static fields of
 * FusionFavDevItemJsonKt.
 */
@file:JvmName("FusionFavDevItemJsonKt")

package soldafen.nginx.annularlight.entity

const val OPEN_STATUS_CLOSE = 0

const val OPEN_STATUS_OPEN = 1

/*
 * Associates each paper type with a fixed integer code; the codes are not consecutive.
 */
package com.common.sdk.constant

enum class PaperTypeEnum(val value: Int) {
    CONTINUOUS(0),
    LABEL(2),
    TWO_FORMER_BLACK_LABEL(7),
    THREE_FORMER_BLACK_LABEL(8),
    TWO_AFTER_BLACK_LABEL(13),
    THREE_AFTER_BLACK_LABEL(14)
}

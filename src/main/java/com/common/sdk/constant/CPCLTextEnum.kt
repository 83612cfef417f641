/*
 * Maps each text rotation option to its command string; TEXT and TEXT90 carry short forms.
 */
package com.common.sdk.constant

enum class CPCLTextEnum(val value: String) {
    TEXT("T"),
    TEXT90("T90"),
    TEXT180("TEXT180"),
    TEXT270("TEXT270")
}

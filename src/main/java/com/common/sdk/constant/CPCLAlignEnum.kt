/*
 * Maps each alignment choice to the CPCL command word held in align.
 */
package com.common.sdk.constant

enum class CPCLAlignEnum(val align: String) {

    CENTER("CENTER"),
    LEFT("LEFT"),
    RIGHT("RIGHT")
}

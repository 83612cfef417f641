/*
 * Lists the image processing modes, which carry no value beyond name and ordinal.
 */
package com.common.sdk.constant

enum class ImageTypeEnum {
    THRESHOLD,
    RASTERMONO,
    POLYMERIZATION

}

/*
 * Pairs each barcode option with the CPCL keyword carried in value.
 */
package com.common.sdk.constant

enum class CPCLBarcodeEnum(val value: String) {
    BARCODE("BARCODE"),
    VBARCODE("VBARCODE")

}

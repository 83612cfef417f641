/*
 * Bundles number, size and offset as strings, compared by value as a data class.
 */
package com.common.sdk.data

data class BarcodeUnderText(val number: String, val size: String, val offset: String) {

}

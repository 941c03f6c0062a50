package com.twilio.conversations.util

import ne.p_2

// Splits a PEM bundle into separate certificates, each wrapped in its BEGIN/END markers.
internal fun splitCertificates(certificatesString: String): Array<String> =
    certificatesString.trim().split("-----END CERTIFICATE-----")
        .map { it.substringAfter("-----BEGIN CERTIFICATE-----") }
        .filter { it.isNotEmpty() }
        .map { "-----BEGIN CERTIFICATE-----$it-----END CERTIFICATE-----" }
        .toTypedArray()

/**
 * Wraps this input in a ListenableInput that reports progress to onProgress as a count of bytes
 * copied.
 */
internal fun p_2.toListenableInput(onProgress: (bytesCopied: Long) -> Unit): p_2 {
    return ListenableInput(
        this,
        onProgress,
    )
}

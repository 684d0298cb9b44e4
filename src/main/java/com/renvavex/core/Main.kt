/*
 * Standalone entry point that only prints a fixed greeting to standard output.
 */
package com.renvavex.core

fun main() {
    println("Hello from core")
}

/*
 * Defines two compile-time string constants, visible only within this file.
 */
package com.jalvivio.app.singx.Fragments

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/*
 * Empty checked exception subclass; catch blocks tell it apart solely by type.
 */
package com.jalvivio.app.singx.Exceptions;

public class SessionException extends Exception {
}

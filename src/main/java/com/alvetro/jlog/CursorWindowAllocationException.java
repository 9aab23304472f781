/*
 * Unchecked exception that carries only a message, passed unchanged to RuntimeException.
 */
package com.alvetro.jlog;

public class CursorWindowAllocationException extends RuntimeException {
  public CursorWindowAllocationException(String message) {
    super(message);
  }
}

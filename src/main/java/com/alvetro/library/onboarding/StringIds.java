/*
 * Holds one string id given as a literal int.
 */
package com.alvetro.library.onboarding;

public final class StringIds {
  public static final int stringId = 2131886080;
}

package com.alvetro.library.onboarding;

/**
 * These are dimension resource ids held as compile-time constants, which are copied into callers
 * when those callers compile.
 */
public final class DimenIds {
  public static final int dimenId7f0700da = 2131165402;

  public static final int dimenId7f07018c = 2131165580;

  public static final int dimenId7f0701d5 = 2131165653;

  public static final int dimenId7f0701df = 2131165663;
}

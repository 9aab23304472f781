package com.alipay.sdk.m.identity;

/**
 * Empty final class with no fields or methods; it cannot be subclassed.
 */
public final class e_2 {}

package com.google.android.gms.common;

/** Stand-in for the Play services exception of that name (stubs/). */
public class GooglePlayServicesRepairableException extends Exception {
}

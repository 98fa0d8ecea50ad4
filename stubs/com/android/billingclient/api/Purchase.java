// Stand-in for the Play billing client's Purchase (com.android.billingclient.api), which the app
// only names as a type: no purchase is ever made by the billing stand-in.
package com.android.billingclient.api;

/**
 * Empty here; the billing library's Purchase is built from purchase JSON and a signature.
 */
public class Purchase {
}

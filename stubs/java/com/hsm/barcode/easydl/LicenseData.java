/* Stand-in for the HONNEY decoder SDK's licence data type (com.hsm.barcode), only declared by the app. */
package com.hsm.barcode.easydl;

public class LicenseData {
}

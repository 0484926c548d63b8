/*
 * Properties subclass holding the SDK settings that JalnoVel.init loads from its asset.
 */
package com.jalnovel;

import java.util.Properties;

public class SDKParams extends Properties {
}

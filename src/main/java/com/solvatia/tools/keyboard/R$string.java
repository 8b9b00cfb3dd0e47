/*
 * Holds the integer resource id for the app_name string; the private constructor blocks instances.
 */
package com.solvatia.tools.keyboard;

public final class R$string
{
    public static final int app_name = 2131755095;
    
    private R$string() {
    }
}

/*
 * Offers a static init hook that takes a Context; its body does nothing.
 */
package com.zenbevio.ah;

import android.content.Context;

public class ExitUtil{
    public static void init(final Context context) {}
}

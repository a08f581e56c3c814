/*
 * A FileProvider subclass that adds nothing, so it behaves exactly like FileProvider.
 */
package com.xiaomi.fytmu.phone.tvassistant.ad.provider;

import android.support.v4.content.FileProvider;

public class GdtProvider extends FileProvider {

}

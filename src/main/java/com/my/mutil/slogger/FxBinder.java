/*
 * Binder returned from onBind that gives bound clients the running FxService.
 */
package com.my.mutil.slogger;

import android.os.Binder;

class FxBinder extends Binder {
	final FxService service;

	FxBinder(FxService service) {
		this.service = service;
	}

}
